/*
 * Schedule records: inserting them, weekly views for a doctor and for an admin, status updates,
 * and one day's schedules for a hospital grouped by doctor.
 */
package com.tormeria.family.doctor.server.service;

import com.tormeria.family.doctor.common.dto.InsertScheduleRecordReqDTO;
import com.tormeria.family.doctor.common.dto.RequestGetScheduleForWeekDTO;
import com.tormeria.family.doctor.common.dto.RequestUpdateScheduleStatusDTO;
import com.tormeria.family.doctor.common.dto.ScheduleForWeekReqDTO;
import com.tormeria.family.doctor.common.vo.ResponseGetScheduleForWeekVo;
import com.tormeria.family.doctor.common.vo.ScheduleForWeekResVo;
import com.tormeria.family.doctor.common.vo.ScheduleInfoVo;
import com.tormeria.framework.response.BaseResponse;

import java.time.LocalDate;
import java.util.List;

/**
 * 排班
 */
public interface ScheduleRecordService {

    BaseResponse<String> insert(InsertScheduleRecordReqDTO record);

    /**
     * This weekly view is keyed by doctor id.
     */
    BaseResponse<List<ResponseGetScheduleForWeekVo>> getScheduleForWeek(RequestGetScheduleForWeekDTO reqDTO);

    /**
     * This weekly view is keyed by hospital and service type.
     */
    BaseResponse<List<ScheduleForWeekResVo>> scheduleForWeekNew(ScheduleForWeekReqDTO reqDTO);

    /**
     * The request's status codes are 1 normal, 2 suspended and -1 deleted.
     */
    BaseResponse<String> updateStatus(RequestUpdateScheduleStatusDTO reqDTO);

    /**
     * 某医院某天的排班，按医生汇总；doctorName 为空时不按姓名筛选
     */
    List<ScheduleInfoVo> getScheduleInfos(Long hospitalId, Integer servType, LocalDate scheduleDate, String doctorName);
}
