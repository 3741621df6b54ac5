/*
 * Message sender roles, each with a lowercase name and a numeric code.
 */
package com.tormeria.family.doctor.server.common.enums;

/**
 * @Description: 消息发送人
 * @ClassName: SenderEnum
 */
public enum SenderEnum {

    /**
     * Doctor is code 1 and patient is code 2.
     */
    DOCTOR("doctor", 1),
    PATIENT("patient", 2);

    private String desc;
    private Integer value;

    SenderEnum(String desc, Integer value) {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getValue() {
        return value;
    }
}
