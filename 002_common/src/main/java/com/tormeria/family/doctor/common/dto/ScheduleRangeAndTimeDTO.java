/*
 * One schedule time slot: its range code, start and end times, total count and a ten-minute value.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 排班时段
 */
@Data
public class ScheduleRangeAndTimeDTO {
    private Integer scheduleRange;
    private String startTime;
    private String endTime;
    private Integer totalCount;
    private Integer tenMinute;
}
