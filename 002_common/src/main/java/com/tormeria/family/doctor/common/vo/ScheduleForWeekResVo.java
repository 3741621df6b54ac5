/*
 * Groups schedule entries under one morning or afternoon time label, which is kept as a plain
 * string.
 */
package com.tormeria.family.doctor.common.vo;

import java.util.List;

import lombok.Data;

@Data
public class ScheduleForWeekResVo {
    /**
     * 上午下午的时间
     */
    private String scheduleTime;

    /**
     * 该时间相应的排班信息列表
     */
    private List<ScheduleInfoVo> scheduleInfos;

}
