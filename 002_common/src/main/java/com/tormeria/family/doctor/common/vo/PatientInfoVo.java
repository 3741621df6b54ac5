/*
 * Carries the patient details returned to callers. Lombok generates the accessors, equality and
 * toString, and Swagger annotations describe each field for the API docs.
 */
package com.tormeria.family.doctor.common.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @Description 患者详情返回
 */
@Data
public class PatientInfoVo {
    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("患者性别 1.男 2.女")
    private Integer gender;

    @ApiModelProperty("患者年龄")
    private Integer age;

    @ApiModelProperty("患者身份证")
    private String idCard;

    @ApiModelProperty("患者头像")
    private String portrait;
    @ApiModelProperty("患者用户id")
    private String patientUserId;
    @ApiModelProperty("身份证号码")
    private String credNo;
    /**
     * Type code for the document whose number is stored in credNo.
     */
    @ApiModelProperty("证件类型")
    private String credTypeCode;
}
