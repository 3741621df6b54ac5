/*
 * Carries a patient's medical record: identifiers, timestamps, free-text complaint, diagnosis and
 * history fields, an integer status, and a nested InfoVo with doctor, department and patient
 * details. Lombok's @Data generates accessors, equals, hashCode and toString for both classes.
 */
package com.tormeria.family.doctor.common.vo;

import java.util.Date;

import lombok.Data;

@Data
public class PatientMedicalRecordVO {

    private String id;
    private Date createTime;
    private Date updateTime;

    private String admId;
    private String patientId;

    /**
     * 主诉
     */
    private String mainSuit;

    /**
     * 初步诊断
     */
    private String diagnosis;
    /**
     * 现病史
     */
    private String currentHistory;
    /**
     * 既往史
     */
    private String pastHistory;
    /**
     * 过敏史
     */
    private String allergyHistory;
    /**
     * 其他病史
     */
    private String othersHistory;
    /**
     * 建议/备注信息
     */
    private String remark;

    /**
     * 病历状态
     */
    private Integer recordStatus;


    /**
     * Starts as null until a caller sets it, so readers must check it before reading its fields.
     */
    private InfoVo infoVo;

    /**
     * Being static, it can be built without an outer instance; every field, including gender, is a
     * string.
     */
    @Data
    public static class InfoVo {
        /**
         * 医生id
         */
        private String doctorId;
        /**
         * 医生姓名
         */
        private String doctorName;

        /**
         * 科室id
         */
        private String deptId;

        /**
         * 科室名称
         */
        private String deptName;

        /**
         * 患者信息userId
         */
        private String patientUserId;

        /**
         * 患者信息 名称
         */
        private String patientName;
        /**
         * 患者信息 编号
         */
        private String patientNo;
        /**
         * 患者信息 性别
         */
        private String patientGender;
        /**
         * 患者信息 手机号
         */
        private String patientPhone;
        /**
         * 患者信息 身份证
         */
        private String patientCredNo;
    }

}
