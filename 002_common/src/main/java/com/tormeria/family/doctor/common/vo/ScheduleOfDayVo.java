/*
 * Wraps one doctor's day schedule as a single list field with Lombok-generated accessors.
 */
package com.tormeria.family.doctor.common.vo;

import lombok.Data;

import java.util.List;

/**
 * 医生当日排班情况
 */
@Data
public class ScheduleOfDayVo {


    private List<ScheduleTimeSaveListVo> scheduleTimeSaveListVo;

}
