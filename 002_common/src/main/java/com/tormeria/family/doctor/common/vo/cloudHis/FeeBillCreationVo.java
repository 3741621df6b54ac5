package com.tormeria.family.doctor.common.vo.cloudHis;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 创建门急诊划价单 返回响应
 */
@Data
public class FeeBillCreationVo {
    /**
     * 交易单号
     */
    @ApiModelProperty(value = "交易单号")
    private String transactionNumber;

    /**
     * 支付单号
     */
    @ApiModelProperty(value = "支付单号")
    private String payOrderNo;
}
