/*
 * Lombok data holder whose only constraint is a non-blank imAppCode.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class ImAccountReqDTO {

    private String admissionId;
    /**
     * NotBlank rejects null, empty and whitespace-only strings.
     */
    @NotBlank(message = "IM应用编码不能为空")
    private String imAppCode;
    private String doctorId;

}
