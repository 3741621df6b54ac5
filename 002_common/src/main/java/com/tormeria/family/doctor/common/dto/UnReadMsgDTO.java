/*
 * Sync payload that sets the unread message count of one sign, identified by phone and sign
 * sequence id.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 同步未读消息数
 */
@Data
public class UnReadMsgDTO {
    private String phone;
    private String signSeqId;
    private Integer unreadCount;
}
