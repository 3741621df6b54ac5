/*
 * Request for one doctor's schedule information, keyed by doctor id.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 医生排班信息入参
 */
@Data
public class DoctorSchedDTO {
    private Long doctorId;
}
