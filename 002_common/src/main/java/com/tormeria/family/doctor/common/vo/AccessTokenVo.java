/*
 * Access token and token type issued by the third-party platform.
 */
package com.tormeria.family.doctor.common.vo;

import lombok.Data;

/**
 * 三方平台token
 */
@Data
public class AccessTokenVo {
    private String accessToken;
    private String tokenType;
}
