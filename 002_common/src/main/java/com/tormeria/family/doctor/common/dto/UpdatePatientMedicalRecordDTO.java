/*
 * Carries the fields sent to update an existing patient medical record. Lombok generates the
 * accessors, and Bean Validation rejects blank required fields when the object is validated.
 */
package com.tormeria.family.doctor.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class UpdatePatientMedicalRecordDTO {

    @ApiModelProperty(value = "病历ID")
    @NotBlank(message = "病历ID不能为空")
    private String id;

    @NotBlank(message = "主诉不能为空")
    @ApiModelProperty(value = "主诉")
    private String mainSuit;

    @NotBlank(message = "诊断不能为空")
    @ApiModelProperty(value = "诊断")
    private String diagnosis;

    /**
     * The history and remark fields carry no constraint, so null or empty values pass validation
     * unchanged.
     */
    @ApiModelProperty(value = "现病史")
    private String currentHistory;

    @ApiModelProperty(value = "既往史")
    private String pastHistory;

    @ApiModelProperty(value = "过敏史")
    private String allergyHistory;

    @ApiModelProperty(value = "其他病史")
    private String othersHistory;

    @ApiModelProperty(value = "其他")
    private String remark;

}
