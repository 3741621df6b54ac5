/*
 * Groups patient, doctor, department, order and HIS identifiers as plain strings keyed by admId,
 * with Lombok @Data generating getters, setters, equals, hashCode and toString.
 */
package com.tormeria.family.doctor.common.vo;

import lombok.Data;

@Data
public class BaseInfoByAdmIdVO {

    /**
     * No field has a validation constraint, so any of them may be null.
     */
    private String admId;

    private String patientId;

    private String patientUserId;

    private String patientName;

    private String patientNo;

    private String patientGender;

    private String patientPhone;

    /**
     * Both a doctorId and a doctorUserId are kept, just as patients have both patientId and
     * patientUserId.
     */
    private String doctorId;

    private String doctorUserId;

    private String doctorName;

    private String deptId;

    private String deptName;

    private String orderId;

    private String icdNames;

    private String mainSuit;

    // HIS问诊码
    private String clinicCode;
    // HIS科室编码
    private String hisDeptCode;
    // HIS医生编码
    private String hisDoctorCode;

    // HIS科室名称
    private String hisDeptName;
    // HIS医生名称
    private String hisDoctorName;
}
