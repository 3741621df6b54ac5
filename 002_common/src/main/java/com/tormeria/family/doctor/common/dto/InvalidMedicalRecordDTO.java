/*
 * Request body holding one visit id. Bean validation rejects a null, empty or whitespace-only
 * admId with the given message, which the API tests receive as errMsg.
 */
package com.tormeria.family.doctor.common.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 就诊id入参
 */
@Data
public class InvalidMedicalRecordDTO {

    @ApiModelProperty("就诊id")
    @NotBlank(message = "就诊id不能为空")
    private String admId;
}
