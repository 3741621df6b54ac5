package com.tormeria.family.doctor.common.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 就诊id入参
 */
@Data
public class InvalidMedicalRecordDTO {

    @ApiModelProperty("就诊id")
    private String admId;
}
