/*
 * Holds the data for registering a patient: the patient's card details, the order ids of the
 * activated benefit and the consultation, schedule choices, and the signing, doctor and user ids.
 */
package com.tormeria.family.doctor.common.vo;

import com.tormeria.card.common.vo.CardDetailsInfoRespVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field, including the
 * package-private patientInfo.
 */
@Data
public class RegisterPatientVo {

    /**
     * 就诊人信息
     */
    @ApiModelProperty("就诊人信息")
    CardDetailsInfoRespVO patientInfo;

    /**
     * 激活权益订单号
     */
    @ApiModelProperty("激活权益订单号")
    private String activateOrderId;

    /**
     * 问诊订单ID
     */
    @ApiModelProperty("问诊订单ID")
    private String admId;

    /**
     * 排班标识
     */
    @ApiModelProperty("排班标识")
    private Integer scheduleFlag;

    /**
     * 消息推送类型
     */
    @ApiModelProperty("消息推送类型")
    private Integer msgPushType;

    /**
     * 签约id
     */
    @ApiModelProperty("签约id")
    private String signSeqId;

    private String abnormalId;

    /**
     * 患者选择的排班id
     */
    private String intention;

    /**
     * 患者选择的排班的医生id
     */
    private String doctorId;

    /**
     * 池内医生id
     */
    private String thirdId;

    /**
     * 用户id
     */
    private String userId;

}
