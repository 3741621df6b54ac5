/*
 * Maps each report type to a description and a numeric code from 1 to 3.
 */
package com.tormeria.family.doctor.server.common.enums;

/**
 * @Description: 报告类型
 * @ClassName: ReportTypeEnum
 */
public enum ReportTypeEnum {

    PHYSICAL_EXAM("体检报告", 1),
    EXAMINATION("检查报告", 2),
    INSPECTION("检验报告", 3);

    private String desc;
    private Integer value;

    ReportTypeEnum(String desc, Integer value) {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Reverse lookup by linear scan. getDesc(2) returns the examination description, and an
     * unknown or null code returns null because equals never matches it.
     */
    public static String getDesc(Integer value) {
        for (ReportTypeEnum typeEnum : values()) {
            if (typeEnum.getValue().equals(value)) {
                return typeEnum.getDesc();
            }
        }
        return null;
    }
}
