/*
 * Health schedule request that identifies the user by phone number only.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 健康日程入参
 */
@Data
public class HealthInfoDTO {
    private String phone;
}
