/*
 * Holds a refund request as a plain data carrier; Lombok @Data generates its accessors, equals,
 * hashCode and toString, and Swagger annotations describe each field.
 */
package com.tormeria.family.doctor.common.vo.cloudHis;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 *	@Description : 退款dto
 */

@Data
public class PayRefundDto {

    @ApiModelProperty("当前操作人ID【自动获取】")
    private Integer operatorId;

    @ApiModelProperty("当前操作人名称【自动获取】")
    private String operatorName;

    @ApiModelProperty("所属租户ID【自动获取】")
    private Integer tenantId;


    @ApiModelProperty("支付单号")
    private String payOrderNo;

    @ApiModelProperty("应退金额")
    private BigDecimal refundableAmount;



    /**
     * Only this field carries a validation constraint, so a null amount fails bean validation when
     * the object is validated; no rule here ties it to refundableAmount.
     */
    @ApiModelProperty("退款金额")
    @NotNull(message = "退款金额")
    private BigDecimal refundAmount;


    @ApiModelProperty("退款方式【1.原路退款】")
    private Integer refundMethod;


    @ApiModelProperty("退款原因")
    private String reasonForRefund;

    @ApiModelProperty("订单号List")
    private List<String> orderNoList;

    @ApiModelProperty("交易单号")
    private String transactionNumber;







}
