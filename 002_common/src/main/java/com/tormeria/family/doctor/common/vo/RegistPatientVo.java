/*
 * Bundles a patient's card details with a benefit-activation order number.
 */
package com.tormeria.family.doctor.common.vo;

import com.tormeria.card.common.vo.CardDetailsInfoRespVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RegistPatientVo {

    /**
     * Unlike activateOrderId, this field is package-private, yet Lombok still generates its getter
     * and setter.
     */
    @ApiModelProperty("就诊人信息")
    CardDetailsInfoRespVO patientInfo;

    @ApiModelProperty("激活权益订单号")
    private String activateOrderId;
}
