/*
 * Carries the third-party platform token that is used to fetch the user's details.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 三方平台用户
 */
@Data
public class UserInfoDTO {
    private String token;
}
