/*
 * Exposes the schedule operations as JSON-over-POST endpoints under /schedulerecord. Each handler
 * passes its request body unchanged to ScheduleRecordService and returns that service's
 * BaseResponse as it is. The controller keeps no state of its own beyond the injected service, so
 * it adds no ordering or shared-data rules.
 */
package com.tormeria.family.doctor.server.controller;

import com.tormeria.family.doctor.common.dto.InsertScheduleRecordReqDTO;
import com.tormeria.family.doctor.common.dto.RequestGetScheduleForWeekDTO;
import com.tormeria.family.doctor.common.dto.RequestUpdateScheduleStatusDTO;
import com.tormeria.family.doctor.common.dto.ScheduleForWeekReqDTO;
import com.tormeria.family.doctor.common.vo.ResponseGetScheduleForWeekVo;
import com.tormeria.family.doctor.common.vo.ScheduleForWeekResVo;
import com.tormeria.family.doctor.server.service.ScheduleRecordService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @描述 排班controller
 */
@RestController
@RequestMapping("/schedulerecord")
@Api(tags="排班API")
public class ScheduleRecordController {

    private static final Logger log = LoggerFactory.getLogger(ScheduleRecordController.class);


    /**
     * Field-injected by Spring; every handler below depends on it, so the controller only works
     * inside the Spring context.
     */
    @Autowired
    private ScheduleRecordService scheduleRecordService;

    /**
     * 增加排班
     * @param record
     * @return
     */
    @RequestMapping(value = "/insert", method = RequestMethod.POST)
    @ApiOperation(value = "增加排班")
    public BaseResponse<String> insert(@RequestBody @Valid InsertScheduleRecordReqDTO record){

        // Because of @Valid, a body that breaks the DTO's bean-validation constraints is rejected
        // before this call is reached.
        return scheduleRecordService.insert(record);
    }


    /**
     * 获取医生一周的排班
     * @param requestGetScheduleForWeekDTO
     * @return
     */
    @RequestMapping(value = "/getscheduleforweek", method = RequestMethod.POST)
    @ApiOperation(value = "获取医生一周的排班")
    public BaseResponse<List<ResponseGetScheduleForWeekVo>> getScheduleForWeek(@RequestBody RequestGetScheduleForWeekDTO requestGetScheduleForWeekDTO){

        // This handler has no @Valid, so the body reaches the service without constraint checks;
        // any checking happens there.
        return  scheduleRecordService.getScheduleForWeek(requestGetScheduleForWeekDTO);
    }

    /**
     * Serves the admin-side schedule list and returns a different response type than
     * getscheduleforweek, though both take a weekly request.
     */
    @RequestMapping(value = "/scheduleForWeekNew", method = RequestMethod.POST)
    @ApiOperation(value = "管理端排班列表")
    public BaseResponse<List<ScheduleForWeekResVo>> scheduleForWeekNew(@RequestBody ScheduleForWeekReqDTO scheduleForWeekReqDTO){
        return scheduleRecordService.scheduleForWeekNew(scheduleForWeekReqDTO);
    }

    /**
     * A single endpoint covers both updating and deleting a schedule. Which one happens is decided
     * inside the service from the request's contents.
     */
    @RequestMapping(value = "/updateStatus", method = RequestMethod.POST)
    @ApiOperation(value = "更新或者删除排班")
    public BaseResponse<String> updateStatus(@RequestBody RequestUpdateScheduleStatusDTO updateScheduleStatusDTO){
        return scheduleRecordService.updateStatus(updateScheduleStatusDTO);
    }
}
