/*
 * Response value pairing a list of schedule entries with one schedule-time string.
 */
package com.tormeria.family.doctor.common.vo;

import java.util.List;

import lombok.Data;

@Data
public class DoctorScheduleInfoResVo {

    /**
     * Not private, unlike scheduleTime, but Lombok still generates its accessors.
     */
    List<ScheduleInfoVo> scheduleInfos;

    private String scheduleTime;
}
