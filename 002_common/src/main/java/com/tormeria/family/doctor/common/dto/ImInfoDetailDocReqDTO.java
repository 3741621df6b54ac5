/*
 * Request payload carrying a single admission id, which bean validation rejects when null.
 */
package com.tormeria.family.doctor.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * Lombok generates the getter, setter, equals, hashCode and toString for the admission id.
 */
@Data
public class ImInfoDetailDocReqDTO {

    /**
     * 就诊id
     */
    @ApiModelProperty(value = "就诊id")
    @NotNull(message = "就诊记录Id不能为空")
    private String admissionId;

}
