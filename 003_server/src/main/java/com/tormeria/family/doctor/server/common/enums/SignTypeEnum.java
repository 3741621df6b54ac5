/*
 * Sign types, each with a description and a numeric code.
 */
package com.tormeria.family.doctor.server.common.enums;

/**
 * @Description: 签约类型
 * @ClassName: SignTypeEnum
 */
public enum SignTypeEnum {

    /**
     * This is the only constant and its code is 1, so no other code maps to a type.
     */
    SIGNED_DOCTOR("签约医生", 1);

    private String desc;
    private Integer value;

    SignTypeEnum(String desc, Integer value) {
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
