/*
 * Names the kinds of signing-related IM messages, each with a label and an integer code. The codes
 * run from 1 to 10 but are not declared in numeric order, so ordinal() differs from value. No
 * lookup from a code to a constant exists.
 */
package com.tormeria.family.doctor.server.common.enums;

/**
 * @Description: IM签约消息状态
 * @ClassName: ImSignStatus
 */
public enum ImSignStatus {

    SIGN_SUC("签约成功", 1),
    REISSUE_SUC("改签成功", 2),
    INQUIRY_DOC("问医生", 3),
    INQUIRY_SCH_DOC("问值班医生", 8),
    HEALTH_ILLNESS_CONSULT("健康/疾病咨询", 4),
    MEDIC_GUID("用药指导", 5),
    REPORT_INTERPRET("报告解读", 6),
    PRES_MEDIC("处方开药", 7),
    REPORT_EXC("报告异常", 9),
    HEALTH_EVAL("完成健康评估后", 10);

    private String desc;

    private Integer value;

    ImSignStatus(String desc, Integer value) {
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
}
