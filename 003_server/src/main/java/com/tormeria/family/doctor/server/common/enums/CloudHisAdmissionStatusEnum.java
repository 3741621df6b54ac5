/*
 * Each admission status has an integer code, a short label and a longer display text, and the
 * static lookups map a code back to these. The short label is not unique: the three cancel states
 * share one label, and RETIRMENT shares its label with TREATNENTED, so only the code tells states
 * apart.
 */
package com.tormeria.family.doctor.server.common.enums;

/**
 * @Description: 云健康问诊状态
 * @ClassName: CloudHisAdmissionStatusEnum
 */
public enum CloudHisAdmissionStatusEnum {

    /**
     * 待接诊
     */
    TO_BE_RECEIVED("待接诊", 1, "医生待接诊"),
    /**
     * 就诊中
     */
    TREATNENTED("就诊中", 20, "医生已接诊"),
    /**
     * 已完成
     */
    FINISH("已完成", 30, "医生已完成问诊"),
    /**
     * 医生已取消
     */
    DOCTOR_CANCEL("已取消", 40, "医生已取消问诊"),
    /**
     * 患者已取消
     */
    PATIENT_CANCEL("已取消", 45, "患者已取消问诊"),
    /**
     * 其他操作已取消
     */
    OTHER_CANCEL("已取消", 46, "其他操作已取消问诊"),
    /**
     * 退诊
     */
    RETIRMENT("就诊中", 50,  "退诊"),
    /**
     * 已归档
     */
    ARCHIVED("已归档", 99, "归档");

    private String desc;
    /**
     * Codes are sparse (1, 20, 30, 40, 45, 46, 50, 99) and each is distinct, so a lookup matches
     * at most one constant.
     */
    private Integer value;
    private String display;


    CloudHisAdmissionStatusEnum(String desc, Integer value, String display) {
        this.desc = desc;
        this.value = value;
        this.display = display;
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
     * The constant is shared by every caller, so a change here also changes what the static
     * lookups match from then on.
     */
    public void setValue(Integer value) {
        this.value = value;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    /**
     * Scans values() in order; null or negative input returns null, as does an unknown code such
     * as 2, while 45 returns the cancel label.
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }

        for (CloudHisAdmissionStatusEnum statusEnum : values()) {
            if (value.equals(statusEnum.getValue())) {
                return statusEnum.getDesc();
            }
        }

        return null;
    }

    public static String getDisplay(Integer value) {
        if (value == null || value < 0) {
            return null;
        }

        for (CloudHisAdmissionStatusEnum statusEnum : values()) {
            if (value.equals(statusEnum.getValue())) {
                return statusEnum.getDisplay();
            }
        }

        return null;
    }

    /**
     * Same scan as getDesc, but returns the constant itself, for example 50 gives RETIRMENT.
     */
    public static CloudHisAdmissionStatusEnum getEnum(Integer value) {
        if (value == null || value < 0) {
            return null;
        }

        for (CloudHisAdmissionStatusEnum statusEnum : values()) {
            if (value.equals(statusEnum.getValue())) {
                return statusEnum;
            }
        }

        return null;
    }
}
