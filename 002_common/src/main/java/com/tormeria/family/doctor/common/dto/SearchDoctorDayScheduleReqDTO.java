/*
 * Request for a hospital's schedules on one date for a service type, with a doctor name.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 医生某天排班入参
 */
@Data
public class SearchDoctorDayScheduleReqDTO {
    private Long hospitalId;
    private Integer servType;
    private String scheduleDate;
    private String doctorName;
}
