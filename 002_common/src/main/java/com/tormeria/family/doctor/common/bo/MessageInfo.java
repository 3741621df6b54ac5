/*
 * Holds one single-chat push: the sender and receiver accounts, a message type, and a custom
 * Message with any payload.
 */
package com.tormeria.family.doctor.common.bo;

import com.tormeria.imforward.client.vo.AccountVO;

import lombok.Data;

/**
 * 单聊消息：发送方、接收方及消息
 */
@Data
public class MessageInfo {
    private AccountVO selfAccount;
    private AccountVO singleAccount;
    private String msgType;
    private Message<?> message;
}
