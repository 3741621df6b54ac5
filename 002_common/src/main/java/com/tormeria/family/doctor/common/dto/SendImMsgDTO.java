/*
 * Request to send an IM template message for an admission: a type, a third-party id, an intention
 * and an earlier admission id.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 消息发送入参
 */
@Data
public class SendImMsgDTO {
    private String admId;
    private Integer type;
    private String thirdId;
    private String intention;
    private String oldAdmId;
}
