/*
 * Describes one schedule slot: its id, available and total booking counts, a period code, start
 * and end times kept as strings, and two flags.
 */
package com.tormeria.family.doctor.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ScheduleRangeAndCountVo {

    @ApiModelProperty("排班id")
    private  Long id;

    @ApiModelProperty("可用号源数")
    private Integer availableCount;

    @ApiModelProperty("总号源数")
    private Integer totalCount;

    @ApiModelProperty("排班类型 1 上午 2下午 3夜间门诊")
    private  Integer scheduleRange;

    @ApiModelProperty("开始时间")
    private String startTime;

    @ApiModelProperty("结束时间")
    private String endTime;


    /**
     * Uses 1 and -1 rather than a boolean, as isCycleSchedule does.
     */
    @ApiModelProperty("前十分钟不可预约 结束时间 1 可预约 -1 不可预约")
    private Integer tenMinute;

  @ApiModelProperty("是否开通循环排班 1 开通 -1不开通")
  private  Integer isCycleSchedule;
}
