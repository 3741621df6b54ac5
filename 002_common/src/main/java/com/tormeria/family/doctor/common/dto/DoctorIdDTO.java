package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 医生id
 */
@Data
public class DoctorIdDTO {
    private String doctorId;
}
