/*
 * Row of the patient table: a String id with the patient's name, gender, ID-card number and phone.
 */
package com.tormeria.family.doctor.server.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * The Table patient.
 */
@TableName(value = "patient")
@Data
public class PatientEntity {

    /**
     * The key is a String and no id type is given here, unlike the auto-increment keys of the
     * other tables.
     */
    @ApiModelProperty("患者id")
    @TableId
    private String id;

    @ApiModelProperty("患者名称")
    private String patientName;

    @ApiModelProperty("性别")
    private Integer gender;

    @ApiModelProperty("身份证号码")
    private String credNo;

    @ApiModelProperty("手机号码")
    private String phone;
}
