/*
 * Plain bean grouping patient, doctor and member fields; Lombok's @Data generates accessors,
 * equals, hashCode and toString over every field, so any added field also affects equality.
 */
package com.tormeria.family.doctor.common.bo;

import lombok.Data;

import java.util.List;

@Data
public class PatientSignInfo {

    private String admId;
    private String appCode;
    private Long organId;
    private Integer serviceType;
    private String patientUserId;
    private String patientName;
    private String patientPhone;
    private String doctorId;
    private String doctorName;
    private String doctorUserId;
    /**
     * Has no initializer, so it stays null until a setter assigns it.
     */
    private List<MemberInfo> memberInfos;
    private String doctorHeadPortrait;
    private String doctorProfessional;
    private Long signedId;
    private String clinicCode;
}
