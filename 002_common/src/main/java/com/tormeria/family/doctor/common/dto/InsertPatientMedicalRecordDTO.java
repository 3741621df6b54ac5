/*
 * Lombok data holder for a patient medical record to insert. When bean validation runs, admId,
 * patientId, mainSuit and diagnosis must each be non-blank. The history fields and remark are
 * optional and may be null.
 */
package com.tormeria.family.doctor.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class InsertPatientMedicalRecordDTO {

    @ApiModelProperty("签约id")
    @NotBlank(message = "签约id不能为空")
    private String admId;

    @NotBlank(message = "患者id不能为空")
    @ApiModelProperty("患者id")
    private String patientId;

    @NotBlank(message = "主诉不能为空")
    @ApiModelProperty("主诉")
    private String mainSuit;

    @NotBlank(message = "诊断不能为空")
    @ApiModelProperty("诊断")
    private String diagnosis;

    /**
     * This and the following history fields carry no constraint, so null or empty is accepted.
     */
    @ApiModelProperty("现病史")
    private String currentHistory;

    @ApiModelProperty("既往史")
    private String pastHistory;

    @ApiModelProperty("过敏史")
    private String allergyHistory;

    @ApiModelProperty("其他病史")
    private String othersHistory;

    @ApiModelProperty("其他")
    private String remark;
}
