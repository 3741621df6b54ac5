/*
 * Pairs one schedule date with that day's schedule entries, forming one element of a weekly
 * schedule response.
 */
package com.tormeria.family.doctor.common.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Jackson writes scheduleDate as a yyyy-MM-dd string in GMT+8, so any time of day is dropped in
 * JSON.
 */
@Data
public class ResponseGetScheduleForWeekVo {

    /**
     * 排班日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date scheduleDate;

    /**
     * 排班信息
     */
    private List<ScheduleOfDayVo> scheduleOfDayVoList;
}
