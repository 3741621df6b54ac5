/*
 * Holds two separate code sets in one enum: schedule time slots with codes 0 to 3, and schedule
 * states with codes 1 to 3, each with a label. The lookups return null for a null or negative code
 * and otherwise return the first constant in declaration order whose code matches.
 */
package com.tormeria.family.doctor.server.common.enums;

/**
 * @Description: 排班状态及时段
 * @ClassName: ScheduleRecordEnum
 */
public enum ScheduleRecordEnum {

    /**
     * 时段
     */
    DAY("全天", 0),
    MORNING("上午", 1),
    AFTERNOON("下午", 2),
    EVENING("晚上", 3),
    /**
     * 排班状态
     */
    NORMAL("正常", 1),
    TINGZHEN("停诊", 2),
    VISIT("复诊", 3);


    private String desc;
    private Integer value;

    ScheduleRecordEnum(String desc, Integer value) {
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

    public void setValue(Integer value) {
        this.value = value;
    }

    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }

        // Slots and states reuse codes 1 to 3, and the scan stops at the first match. So
        // getDesc(1) returns the morning label and getEnum(2) returns AFTERNOON. NORMAL, TINGZHEN
        // and VISIT are never returned by either lookup.
        for (ScheduleRecordEnum statusEnum : values()) {
            if (value.equals(statusEnum.getValue())) {
                return statusEnum.getDesc();
            }
        }

        return null;
    }

    public static ScheduleRecordEnum getEnum(Integer value) {
        if (value == null || value < 0) {
            return null;
        }

        for (ScheduleRecordEnum statusEnum : values()) {
            if (value.equals(statusEnum.getValue())) {
                return statusEnum;
            }
        }

        return null;
    }
}
