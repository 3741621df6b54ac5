/*
 * Request for one doctor's week of schedules, starting from a date given as a string.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 医生一周排班入参
 */
@Data
public class RequestGetScheduleForWeekDTO {
    private Long doctorId;
    private String startDate;
}
