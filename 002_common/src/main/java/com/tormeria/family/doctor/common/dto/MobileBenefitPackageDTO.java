/*
 * Activated benefit order: the order and product ids plus the holder's name, phone, ID-card number
 * and gender.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 激活权益订单
 */
@Data
public class MobileBenefitPackageDTO {
    private String activateOrderId;
    private String productId;
    private String name;
    private String phone;
    private String credNo;
    private Integer gender;
}
