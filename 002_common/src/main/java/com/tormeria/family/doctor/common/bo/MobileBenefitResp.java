/*
 * Holds a benefit-activation order's status and its description, with accessors generated by
 * Lombok.
 */
package com.tormeria.family.doctor.common.bo;

import lombok.Data;

@Data
public class MobileBenefitResp {

    /**
     * 激活权益订单状态
     */
    private String orderStatus;

    /**
     * 激活权益订单状态描述
     */
    private String orderDesc;

}
