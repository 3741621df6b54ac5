/*
 * Defines three consultation states with codes 2 to 4 and labels, and converts a code back to its
 * label or constant by a linear scan of values().
 */
package com.tormeria.family.doctor.server.common.enums;

/**
 * @Description: 问诊状态
 * @ClassName: StatusEnum
 */
public enum StatusEnum {

    /**
     * 问诊状态
     */
    IN_CONSULTATION("进行中", 2),
    FINISH_APPLY("已完成", 3),
    EXPIRED("已过期", 4);

    private String desc;
    private Integer value;

    StatusEnum(String desc, Integer value) {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Changing a value alters the shared constant, and later lookups then match the new code
     * instead of the old one.
     */
    public void setValue(Integer value) {
        this.value = value;
    }

    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }

        for (StatusEnum statusEnum : values()) {
            if (value.equals(statusEnum.getValue())) {
                return statusEnum.getDesc();
            }
        }

        return null;
    }

    /**
     * Codes 0 and 1 pass the negative check but match nothing, so getEnum(1) returns null after
     * the loop, the same result as for null or -1.
     */
    public static StatusEnum getEnum(Integer value) {
        if (value == null || value < 0) {
            return null;
        }

        for (StatusEnum statusEnum : values()) {
            if (value.equals(statusEnum.getValue())) {
                return statusEnum;
            }
        }

        return null;
    }
}
