package com.tormeria.family.doctor.common.vo.cloudHis;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;

/**
 * @description: 创建门急诊划价单 传参
 */
@Data
public class FeeBillCreationDto {
    /**
     * 门诊号
     */
    @NotBlank(message = "门诊号不能为空")
    @ApiModelProperty(value = "门诊号")
    private String outpatientNo;

    /**
     * 订单总金额
     */
    @ApiModelProperty(value = "总金额【最大金额，所有总数】")
    private BigDecimal amount;

    /**
     * 应付总金额
     */
    @ApiModelProperty(value = "应付总金额")
    private BigDecimal totalAmount;

    /**
     * 处方号
     */
    @ApiModelProperty(value = "处方号")
    private String prescriptionNo;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * 结算方式SettlementMethod
     */
    @ApiModelProperty(value = "结算方式SettlementMethod")
    private Integer settlementMethod;

    /**
     * 医保支付类型
     */
    @ApiModelProperty(value = "医保支付类型 ")
    private Integer medicalInsuranceType;

    /**
     * 支付订单描述
     */
    @ApiModelProperty(value = "支付订单描述")
    private String payOrderName;

    /**
     * 订单类型：10挂号费
     */
    @ApiModelProperty(value = "订单类型：10挂号费")
    private Integer orderType;
}
