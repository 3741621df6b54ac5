/*
 * Carries one doctor's schedule summary within a department: identity and display fields, plus a
 * list of per-period slots with booking counts and the earliest creation time. Lombok @Data
 * generates the accessors.
 */
package com.tormeria.family.doctor.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class ScheduleInfoVo {

    private  String doctorId;
    private  String doctorName;
    private String deptId;
    private String deptName;
    @ApiModelProperty("医生头像")
    private String doctorPortrait;
    @ApiModelProperty("医生职称")
    private String doctorProfession;

    /**
     * Holds one entry per schedule period for this doctor and department.
     */
    private List<ScheduleRangeAndCountVo> scheduleRangeAndCountList;

    @ApiModelProperty("某医生某科室某时段创建的最早时间")
    private Date createEarliestTime;


}
