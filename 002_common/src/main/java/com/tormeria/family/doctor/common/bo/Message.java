/*
 * Envelope for a custom IM message: its type, business and application codes, admission id and a
 * payload of any type.
 */
package com.tormeria.family.doctor.common.bo;

import lombok.Data;

/**
 * IM自定义消息
 */
@Data
public class Message<T> {
    private String messageType;
    private String businessCode;
    private String applicationCode;
    private String admissionId;
    private T data;
}
