/*
 * Carries one outpatient diagnostic request as a flat bean: operator and tenant context, vital
 * signs, blood pressure and blood glucose readings, a list of diagnosis entries, examination and
 * history text, and details of the person who narrated the history. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, and the Swagger annotations document each field
 * for the API schema. No field is validated or defaulted here, so any of them may be null. The bmi
 * field is a plain string; its documented formula gives 55 ÷ 1.60 ÷ 1.60 ≈ 21.5, which falls in
 * range 1.
 */
package com.tormeria.family.doctor.common.vo.cloudHis;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class DiagnosticReqDTO {

    /**
     * Its description marks it as obtained automatically, and the same holds for operatorName and
     * tenantId, so callers are not expected to supply these three.
     */
    @ApiModelProperty("当前操作人ID【自动获取】")
    private Integer operatorId;

    @ApiModelProperty("当前操作人名称【自动获取】")
    private String operatorName;

    @ApiModelProperty("所属租户ID【自动获取】")
    private Integer tenantId;

    /**
     * Held as text, so any leading zeros or letters in the number are kept.
     */
    @ApiModelProperty("门诊号")
    private String outpatientNo;

    /**
     * Temperature is the only vital sign stored as BigDecimal, so its decimal digits are kept
     * exactly; pulse, breathing and both pressures are strings with no numeric check.
     */
    @ApiModelProperty("体温")
    private BigDecimal temperature;

    @ApiModelProperty("脉率")
    private String pulseRate;

    @ApiModelProperty("呼吸")
    private String breathing;

    /**
     * 血压类型
     */
    @ApiModelProperty("血压类型【1:起床1小时 2:午餐后 3:晚餐后 4:入睡前 5:其它】")
    private String bloodPressureType;

    /**
     * 收缩压
     */
    @ApiModelProperty("收缩压")
    private String systolicPressure;

    /**
     * diastolic_pressure
     */
    @ApiModelProperty("舒张压")
    private String diastolicPressure;

    /**
     * 身高
     */
    @ApiModelProperty("身高")
    private String height;

    /**
     * 体重
     */
    @ApiModelProperty("体重")
    private Double weight;

    /**
     * bmi：【bmi的计算公式=体重（kg）÷身高÷身高 例如：55÷1.60÷1.60】1:18.5-23.9正常范围 2:超过23.9肥胖 3:低于18.5体重低下
     */
    @ApiModelProperty("【BMI的计算公式=体重（kg）÷身高÷身高 例如：55÷1.60÷1.60】【1:18.5-23.9正常范围 2:超过23.9肥胖 3:低于18.5体重低下")
    private String bmi;

    /**
     * 血氧饱和度（SpO₂）
     */
    @ApiModelProperty("血氧饱和度")
    private String saturation;

    /**
     * 血糖日期
     */
    @ApiModelProperty("血糖日期")
    private Date bloodData;

    /**
     * 血糖类型：1:空腹 2:早餐后 3:午餐前 4:午餐后 5:晚餐前 6:晚餐后 7:睡前
     */
    @ApiModelProperty("血糖类型【1:空腹 2:早餐后 3:午餐前 4:午餐后 5:晚餐前 6:晚餐后 7:睡前】")
    private String bloodType;

    /**
     * 血糖
     */
    @ApiModelProperty("血糖")
    private String blood;

    /**
     * 附件地址
     */
    @ApiModelProperty("附件地址")
    private String attachmentAddress;

    /**
     * 处理意见
     */
    @ApiModelProperty("处理意见")
    private String handleOpinion;

    /**
     * 诊断信息
     */
    @ApiModelProperty("诊断")
    private List<DiagnosticDetailReqDTO> diagnosis;

    /**
     * 慢特病类型
     */
    @ApiModelProperty("慢特病类型")
    private String cdType;

    /**
     * 体格检查
     */
    @ApiModelProperty("体格检查")
    private String physicalExam;

    /**
     * 辅助检查
     */
    @ApiModelProperty("辅助检查")
    private String auxiliaryInspection;

    /**
     * 主诉
     */
    @ApiModelProperty("主诉")
    private String chiefComplaint;

    /**
     * 现病史
     */
    @ApiModelProperty("现病史")
    private String presentMedicalHistory;


    /**
     * 叙述人【1.本人 2.其他】
     */
    @ApiModelProperty("叙述人【1.本人 2.其他】")
    private Integer narrator;


    /**
     * 叙述人关系id
     */
    @ApiModelProperty("叙述人关系id")
    private Integer narratorRelationship;

    /**
     * 关系名称
     */
    @ApiModelProperty("叙述人关系名称")
    private String narratorRelationshipName;

    /**
     * 叙述人姓名
     */
    @ApiModelProperty("叙述人姓名")
    private String narratorName;

    /**
     * 身份证
     */
    @ApiModelProperty("叙述人身份证")
    private String narratorCardNo;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String remark;

    /**
     * 叙述人电话
     */
    @ApiModelProperty("叙述人phone")
    private String narratorPhone;

    /**
     * 既往史
     */
    @ApiModelProperty("既往史")
    private String medicalHistory;

    /**
     * Free-text allergy history, kept separately from medicalHistory.
     */
    @ApiModelProperty("过敏史文本")
    private String allergyHistoryText;
}
