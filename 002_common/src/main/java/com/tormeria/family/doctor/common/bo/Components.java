/*
 * Holds one part of a message template: its text, its sender and a condition flag.
 */
package com.tormeria.family.doctor.common.bo;

import lombok.Data;

/**
 * 消息模板组件
 */
@Data
public class Components {
    private String content;
    private String sender;
    private Integer conditionFlag;
}
