/*
 * One saved schedule slot: its id, range, times, total and available counts, ten-minute value and
 * status.
 */
package com.tormeria.family.doctor.common.vo;

import lombok.Data;

/**
 * 某时段的排班
 */
@Data
public class ScheduleTimeSaveListVo {
    private Long id;
    private Integer scheduleRange;
    private String startTime;
    private String endTime;
    private Integer totalCount;
    private Integer availableCount;
    private Integer tenMinute;
    private Integer status;
}
