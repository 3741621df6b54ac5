/*
 * Request to push a batch of single-chat messages for one admission and one business code.
 */
package com.tormeria.family.doctor.common.bo;

import java.util.List;

import lombok.Data;

/**
 * 单聊消息推送入参
 */
@Data
public class PersonImInformReq {
    private List<MessageInfo> messageInfos;
    private String admissionId;
    private String busiCode;
}
