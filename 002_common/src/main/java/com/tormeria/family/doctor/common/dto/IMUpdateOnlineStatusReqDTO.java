/*
 * Request to set a user's IM online status within one application code.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * IM在线状态
 */
@Data
public class IMUpdateOnlineStatusReqDTO {
    private String userId;
    private String appCode;
    private Integer onlineStatus;
}
