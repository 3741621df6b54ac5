/*
 * Holds one consultation-order status notification as plain strings, keyed by the activation order
 * id and the consult order number. Swagger annotations mark which fields are required. The order
 * time is kept as text in any of several listed formats, and nothing here parses or checks it.
 */
package com.tormeria.family.doctor.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all ten fields, so a new
 * field also changes equality.
 */
@Data
public class NotifyConsultDataDTO {

    private String supplierCode;

    /**
     * 激活订单ID
     */
    @ApiModelProperty(value = "激活订单ID",required = true)
    private String activateOrderId;


    /**
     * 问诊订单ID
     */
    @ApiModelProperty(value = "问诊订单ID",required = true)
    private String consultOrderNo;

    /**
     * 订单状态（服务方提供状态映射关系）
     */
    @ApiModelProperty(value = "订单状态（服务方提供状态映射关系）",required = true)
    private String status;

    /**
     * 权益编码
     */
    @ApiModelProperty(value = "权益编码",required = true)
    private String productId;

    /**
     * 就诊人ID（首次推送必填）
     */
    @ApiModelProperty(value = "就诊人ID（首次推送必填）",required = false)
    private String patientId;

    /**
     * 接诊医生
     */
    @ApiModelProperty(value = "接诊医生",required = false)
    private String expertName;

    /**
     * 下单时间（首次推送必填）
     * 格式：yyyy-MM-dd?HH:mm:ss||yyyy/MM/ddHH:mm:ss||yyyy.MM.ddHH:mm:ss||yyyy年MM月dd日HH:mm:ss
     */
    @ApiModelProperty(value = "下单时间（首次推送必填）格式：yyyy-MM-dd?HH:mm:ss||yyyy/MM/ddHH:mm:ss||yyyy.MM.ddHH:mm:ss||yyyy年MM月dd日HH:mm:ss",required = true)
    private String orderDate;


    /**
     * 病情描述
     */
    @ApiModelProperty(value = "病情描述",required = false)
    private String content;

    /**
     * 私参(JSONString)?具体参数根据服务方定义
     */
    @ApiModelProperty(value = "私参(JSONString)?具体参数根据服务方定义",required = false)
    private String privateParams;
}
