/*
 * Carries one doctor's listing data (identity, title, hospital, department, contact details,
 * profile text, signing and online status) as a plain data holder. Lombok's @Data generates its
 * getters, setters, equals, hashCode and toString. Swagger annotations describe most fields in the
 * generated API documentation.
 */
package com.tormeria.family.doctor.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DoctorListVo {

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "医生名称")
    private String doctorName;

    @ApiModelProperty(value = "医生code")
    private String doctorCode;

    /**
     * Has no Swagger description, unlike the title text next to it; servConfig and doctorLabelName
     * are also undocumented.
     */
    private Long titleId;

    @ApiModelProperty(value = "医生title")
    private String title;

    @ApiModelProperty(value = "医院编码")
    private Integer organId;

    @ApiModelProperty(value = "医院名称")
    private String organName;

    @ApiModelProperty(value = "部门Id")
    private Integer deptId;

    @ApiModelProperty(value = "部门名称")
    private String deptName;

    @ApiModelProperty(value = "二级部门编码")
    private Long stdSecondDeptId;

    @ApiModelProperty(value = "手机号码")
    private String phoneNum;

    @ApiModelProperty(value = "肖像")
    private String portrait;

    @ApiModelProperty(value = "性别")
    private Integer gender;

    @ApiModelProperty(value = "医生职业")
    private String profession;

    @ApiModelProperty(value = "医生简介")
    private String introduction;

    private String servConfig;

    /**
     * Has the same description as organId but is a separate field, so setting one leaves the other
     * unchanged.
     */
    @ApiModelProperty(value = "医院编码")
    private Integer organCode;

    @ApiModelProperty(value = "是否是上次签名  1是，0不是")
    private Integer lastSign;

    private String doctorLabelName;

    @ApiModelProperty(value = "医生是否在线 1在线 -1下线")
    private Integer officeStatus;
}
