/*
 * Row of schedule_record, one per doctor, date and time range. It copies the hospital, department
 * and doctor details into the row and tracks the total and available counts and a status.
 */
package com.tormeria.family.doctor.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.util.Date;

import lombok.Data;

/**
 * The Table schedule_record：每个医生、日期、时段一条
 */
@TableName(value = "schedule_record")
@Data
public class ScheduleRecordEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * Stored as a String, though the schedule request DTOs pass hospitalId as a Long.
     */
    private String hospitalId;

    private String hospitalName;

    private String organCode;

    @ApiModelProperty("业务类型")
    private Integer servType;

    private Long doctorId;

    private String doctorName;

    private Long deptId;

    private String deptName;

    private String doctorPortrait;

    private String doctorProfession;

    /**
     * Held as a LocalDate, while the request DTOs carry dates as strings, so a date must be parsed
     * before it is compared with this field.
     */
    private LocalDate scheduleDate;

    @ApiModelProperty("时段 0全天 1上午 2下午 3晚上")
    private Integer scheduleRange;

    private String startTime;

    private String endTime;

    private Integer totalCount;

    private Integer availableCount;

    private Integer tenMinute;

    private Integer isCycleSchedule;

    @ApiModelProperty("排班状态 1正常 2停诊")
    private Integer status;

    private Date createTime;
}
