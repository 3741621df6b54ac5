/*
 * Holds a doctor's schedule-facing profile: platform code, organization, department and the
 * doctor's portrait, specialty, title and introduction. Lombok's @Data supplies the accessors,
 * equals, hashCode and toString.
 */
package com.tormeria.family.doctor.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DoctorSchedVo {

    @ApiModelProperty(value = "平台code")
    private String appCode;

    @ApiModelProperty(value = "组织id")
    private Long organId;

    @ApiModelProperty(value = "组织名称")
    private String organName;

    /**
     * Typed Long here, while DoctorListVo holds doctorId as String and organId and deptId as
     * Integer, so copying values between the two needs explicit conversion.
     */
    @ApiModelProperty(value = "医生id")
    private Long doctorId;

    @ApiModelProperty(value = "医生名称")
    private String doctorName;

    @ApiModelProperty(value = "部门id")
    private Long deptId;

    @ApiModelProperty(value = "部门名称")
    private String deptName;

    @ApiModelProperty(value = "医生头像")
    private String doctorPortrait;

    @ApiModelProperty(value = "医生擅长")
    private String doctorProfession;

    @ApiModelProperty(value = "医生职称")
    private String doctorTitle;

    @ApiModelProperty(value = "医生简介")
    private String introduction;
}
