/*
 * Pairs an admission id with its count of unread IM messages.
 */
package com.tormeria.family.doctor.common.bo;

import lombok.Data;

/**
 * 未读消息数
 */
@Data
public class ImMessageDTO {
    private String admId;
    private Integer unreadCount;
}
