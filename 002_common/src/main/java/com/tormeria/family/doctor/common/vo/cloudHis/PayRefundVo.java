/*
 * Carries a refund response as a Lombok @Data bean, so the generated getters, setters, equals,
 * hashCode and toString cover all fields, while the Swagger annotations document each property.
 */
package com.tormeria.family.doctor.common.vo.cloudHis;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 *	@Description : 退款响应
 */

@Data
public class PayRefundVo {

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("支付单号")
    private String payOrderNo;

    @ApiModelProperty("支付订单描述")
    private String payOrderName;

    /**
     * Money fields use BigDecimal so amounts keep exact decimal values without binary
     * floating-point rounding.
     */
    @ApiModelProperty("总金额")
    private BigDecimal amount;

    @ApiModelProperty("优惠金额")
    private BigDecimal actualPreferentialPayment;

    @ApiModelProperty("应付总金额")
    private BigDecimal totalAmount;

    @ApiModelProperty("实际支付金额")
    private BigDecimal actualPayment;

    @ApiModelProperty("退款金额")
    private BigDecimal refundAmount;


    /**
     * The status, method and type codes are boxed Integers, so an unset code stays null rather
     * than defaulting to 0.
     */
    @ApiModelProperty("支付状态 PaymentStatusEnum")
    private Integer paymentStatus;


    @ApiModelProperty("支付方式 PaymentMethodEnum")
    private Integer paymentMethod;


    @ApiModelProperty("支付类型 1.在线支付 2.线下支付")
    private Integer paymentType;


    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("姓名")
    private String name;

    @ApiModelProperty("交易单号")
    private String transactionNumber;

}
