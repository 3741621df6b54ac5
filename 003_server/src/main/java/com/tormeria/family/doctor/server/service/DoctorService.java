/*
 * Doctor queries: a paged list of signed doctors, doctors grouped by department for scheduling,
 * one day's schedules for a hospital, and one doctor's schedule.
 */
package com.tormeria.family.doctor.server.service;

import com.tormeria.family.doctor.common.dto.DoctorListForScheduleReqDTO;
import com.tormeria.family.doctor.common.dto.DoctorSchedDTO;
import com.tormeria.family.doctor.common.dto.QueryDoctorsDTO;
import com.tormeria.family.doctor.common.dto.SearchDoctorDayScheduleReqDTO;
import com.tormeria.family.doctor.common.vo.DoctorListForScheduleResVo;
import com.tormeria.family.doctor.common.vo.DoctorListVo;
import com.tormeria.family.doctor.common.vo.DoctorSchedVo;
import com.tormeria.family.doctor.common.vo.DoctorScheduleInfoResVo;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

/**
 * 医生
 */
public interface DoctorService {

    /**
     * Takes the same request type and returns the same page type as
     * DoctorInfofeignClient.queryDoctorPage.
     */
    BaseResponse<PageResult<DoctorListVo>> getSignedDoctorList(QueryDoctorsDTO reqVo);

    /**
     * Returns one entry per department, each holding that department's doctors.
     */
    BaseResponse<List<DoctorListForScheduleResVo>> getDoctorListForSchedule(DoctorListForScheduleReqDTO req);

    /**
     * Takes the hospital, service type, date string and doctor name of
     * SearchDoctorDayScheduleReqDTO.
     */
    BaseResponse<DoctorScheduleInfoResVo> searchDoctorDaySchedule(SearchDoctorDayScheduleReqDTO reqDTO);

    /**
     * Keyed only by the doctor id in DoctorSchedDTO.
     */
    BaseResponse<DoctorSchedVo> getDoctorSched(DoctorSchedDTO reqVo);
}
