/*
 * Holds the doctor-side detail of an IM consultation (doctor, patient, visit, department and
 * order), with Lombok generating the accessors.
 */
package com.tormeria.family.doctor.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class ImInfoDetailDocResVo {

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "医生姓名")
    private String doctorName;

    @ApiModelProperty(value = "医生头像")
    private String doctorPortrait;

    @ApiModelProperty(value = "患者头像")
    private String patientImageUrl;

    @ApiModelProperty(value = "患者信息")
    private PatientInfoVo patientInfo;

    @ApiModelProperty(value = "就诊id")
    private String admId;

    /**
     * The visit date is text while signEndTime is a Date, so the two are serialized differently.
     */
    @ApiModelProperty(value = "就诊日期")
    private String admTime;

    /**
     * Status is a nullable Integer; only 2 (in progress) and 3 (completed) are documented values.
     */
    @ApiModelProperty(value = "订单状态 2.进行中 3.已完成")
    private Integer status;

    @ApiModelProperty(value = "科室id")
    private String deptId;

    @ApiModelProperty(value = "科室名称")
    private String deptName;

    private Date signEndTime;

    @ApiModelProperty(value = "订单id")
    private String orderId;
}
