package com.tormeria.family.doctor.common.vo.cloudHis;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 【诊断传】诊断传参
 */
@Data
public class DiagnosticDetailReqDTO {

    /**
     * 诊断
     */
    @ApiModelProperty(value = "【诊断传】诊断")
    private String diagnosis;

    /**
     * icd编码
     */
    @ApiModelProperty(value = "【诊断传】icd编码")
    private String icdCode;

    /**
     * 国家医保诊断
     */
    @ApiModelProperty(value = "【国家医保诊断传】国家医保诊断")
    private String hsDiagnosis;

    /**
     * 国家医保诊断代码
     */
    @ApiModelProperty(value = "【国家医保诊断传】国家医保诊断代码")
    private String hsIcdCode;

    /**
     * 门诊慢特病诊断
     */
    @ApiModelProperty(value = "【门诊慢特病诊断传】门诊慢特病诊断")
    private String cdDiagnosis;

    /**
     * 门诊慢特病诊断代码
     */
    @ApiModelProperty(value = "【门诊慢特病诊断传】门诊慢特病诊断代码")
    private String cdIcdCode;

    /**
     * 是否疑似
     */
    @ApiModelProperty(value = "是否疑似")
    private Integer isSusiected;

    /**
     * 诊断类型[1.中医 2.西医]
     */
    @ApiModelProperty(value = "诊断类型[1.中医 2.西医]")
    private Integer diagnosticType;
    /**
     * 区域医保名称
     */
    @ApiModelProperty(value = "区域医保名称")
    private String regionalMedicalInsuranceName;

    /**
     * 区域医保编码
     */
    @ApiModelProperty(value = "区域医保编码")
    private String regionalMedicalInsuranceCode;
}
