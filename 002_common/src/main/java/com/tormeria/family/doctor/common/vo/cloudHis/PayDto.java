/*
 * Carries the input of a payment request: operator, tenant, patient details, order number, amounts
 * and payment choices. Lombok @Data generates the accessors, and the Swagger annotations describe
 * each field in the API docs.
 */
package com.tormeria.family.doctor.common.vo.cloudHis;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 支付入参
 */
@Data
public class PayDto {

    @ApiModelProperty("当前操作人ID【自动获取】")
    private Integer operatorId;

    @ApiModelProperty("当前操作人名称【自动获取】")
    private String operatorName;

    @ApiModelProperty("所属租户ID【自动获取】")
    private Integer tenantId;

    /**
     * Fields tagged [挂账] in their descriptions belong to the charge-to-account case.
     */
    @ApiModelProperty("项目编号[挂账]")
    private String projectNo;

    @ApiModelProperty("病历号[挂账]")
    private String medicalRecordNo;

    @ApiModelProperty("性别[挂账]")
    private Integer patientSex;

    @ApiModelProperty("患者证件号[挂账]")
    private String patientCardNo;

    @ApiModelProperty("手机号[挂账]")
    private String phone;

    @ApiModelProperty("支付单号")
    private String payOrderNo;

    /**
     * The amounts use BigDecimal so decimal values stay exact.
     */
    @ApiModelProperty("总金额【最大金额，所有总数】")
    private BigDecimal amount;

    @ApiModelProperty("应付总金额")
    private BigDecimal totalAmount;

    @ApiModelProperty("挂账金额")
    private BigDecimal pendingAmount;

    /**
     * Coded 1 for online and 2 for offline, the reverse of source, which is also a String rather
     * than an Integer.
     */
    @ApiModelProperty("支付类型 1.在线支付 2.线下支付")
    private Integer paymentType;

    @ApiModelProperty("支付方式 PaymentMethodEnum")
    private Integer paymentMethod;

    @ApiModelProperty(name = "用户付款码, 非必传")
    private String authCode;

    @ApiModelProperty(name = "来源：1线下 2线上")
    private String source;

}
