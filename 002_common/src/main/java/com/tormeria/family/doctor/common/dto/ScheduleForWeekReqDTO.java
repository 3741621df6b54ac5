/*
 * Admin request for a hospital's week of schedules, for one service type, starting from a date.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 管理端一周排班入参
 */
@Data
public class ScheduleForWeekReqDTO {
    private Long hospitalId;
    private Integer servType;
    private String startDate;
}
