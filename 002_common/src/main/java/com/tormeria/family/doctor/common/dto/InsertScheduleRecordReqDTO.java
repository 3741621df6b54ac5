/*
 * Lombok data holder for a schedule-creation request: hospital, organization, date range, time
 * slots, doctors and a cycle flag.
 */
package com.tormeria.family.doctor.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * Dates travel as strings, so NotBlank checks only that they are present, not their format or
 * order. The two lists and servType are unvalidated and may be null.
 */
@Data
public class InsertScheduleRecordReqDTO {


    @ApiModelProperty("医院id")
    @NotBlank(message = "医院id")
    private String hospitalId;

    /**
     * 医院名称
     */
    @ApiModelProperty("医院名称")
    @NotBlank(message = "医院名称")
    private String hospitalName;

    /**
     * 机构编码
     */
    @ApiModelProperty("医院名称")
    @NotBlank(message = "医院名称")
    private String organCode;

    /**
     * 业务类型
     */
    @ApiModelProperty("业务类型")
    private Integer servType;

    /**
     * 排班开始日期
     */
    @ApiModelProperty("排班开始日期")
    @NotBlank(message = "排班开始日期")
    private String scheduleDate;

    /**
     * 排班结束日期
     */
    @ApiModelProperty("排班结束日期")
    @NotBlank(message = "排班结束日期")
    private String scheduleDateEnd;

    /**
     * 排班时间
     */
    private List<ScheduleRangeAndTimeDTO> scheduleRangeAndTime;

    /**
     * 排班医生信息
     */
    private List<DoctorInfoForScheduleDTO> doctorInfoForSchedule;

    /**
     * 1 means enabled and -1 means not enabled; other values and null are not rejected.
     */
    @ApiModelProperty("是否开通循环排班 1开通 -1未开通")
    private Integer isCycleSchedule;

}
