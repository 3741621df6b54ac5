/*
 * Exposes POST endpoints under /doctor that pass each JSON request body to DoctorService and
 * return its BaseResponse unchanged. The signed-doctor list and the schedule lookup wrap the
 * service call in a try block and turn any exception into BaseResponse.error carrying the
 * exception message. The two management-side schedule endpoints let exceptions propagate to
 * Spring's handling instead. No state is held beyond the injected service and logger.
 */
package com.tormeria.family.doctor.server.controller;

import com.tormeria.family.doctor.common.dto.DoctorListForScheduleReqDTO;
import com.tormeria.family.doctor.common.dto.DoctorSchedDTO;
import com.tormeria.family.doctor.common.dto.QueryDoctorsDTO;
import com.tormeria.family.doctor.common.dto.SearchDoctorDayScheduleReqDTO;
import com.tormeria.family.doctor.common.vo.DoctorListForScheduleResVo;
import com.tormeria.family.doctor.common.vo.DoctorListVo;
import com.tormeria.family.doctor.common.vo.DoctorSchedVo;
import com.tormeria.family.doctor.common.vo.DoctorScheduleInfoResVo;
import com.tormeria.family.doctor.server.service.DoctorService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: RPC接口调用类
 */
@RestController
@RequestMapping("/doctor")
@Api(tags = "医生API")
public class DoctorController {

    private static final Logger log = LoggerFactory.getLogger(DoctorController.class);

    @Autowired
    private DoctorService doctorService;

    /**
     * 获取医生列表和服务次数信息
     * @param reqVo
     * @return
     */
    @ApiOperation(value="获取医生列表和服务次数信息", notes = "医生服务feign调用")

    @RequestMapping(value = "/getSignedDoctorList",method = RequestMethod.POST)
    public BaseResponse<PageResult<DoctorListVo>> getSignedDoctorList(@RequestBody QueryDoctorsDTO reqVo, BindingResult bindingResult) {
        // Stays null only if the service itself returns null, because the catch path returns
        // early.
        BaseResponse<PageResult<DoctorListVo>> doctorListVo =null;
        try {
            doctorListVo = doctorService.getSignedDoctorList(reqVo);
        } catch (Exception e) {
            // Only this endpoint logs the stack trace; the catch in getDoctorSched returns the
            // error without logging.
            log.error("获取医生列表异常",e);
            // The client sees only e.getMessage(), which is null for exceptions created without a
            // message.
            return BaseResponse.error(e.getMessage());
        }
        return doctorListVo;
    }

    /**
     * 管理端分类获取开通在线问诊的医生列表
     * @param req
     * @return
     */
    @ApiOperation("管理端分类获取开通在线问诊的医生列表")
    @RequestMapping(value = "/getDoctorListForSchedule", method = RequestMethod.POST)
    public BaseResponse<List<DoctorListForScheduleResVo>> getDoctorListForSchedule(@RequestBody DoctorListForScheduleReqDTO req) {
        // Has no try/catch, so a service exception is not converted to BaseResponse.error and
        // reaches Spring's exception handling instead.
        return doctorService.getDoctorListForSchedule(req);
    }

    /**
     * 管理端搜索医生某天的排班
     * @param reqDTO
     * @return
     */
    @ApiOperation("管理端搜索医生某天的排班")
    @RequestMapping(value = "/searchDoctorDaySchedule", method = RequestMethod.POST)
    public BaseResponse<DoctorScheduleInfoResVo> searchDoctorDaySchedule(@RequestBody SearchDoctorDayScheduleReqDTO reqDTO) {
        // Likewise unguarded: a failure here surfaces through Spring's error handling rather than
        // as a BaseResponse.
        return doctorService.searchDoctorDaySchedule(reqDTO);
    }

    /**
     * 获取医生排班信息
     * @param reqVo
     * @return
     */
    @ApiOperation(value="获取医生排班信息", notes = "医生服务feign调用")
    @RequestMapping(value = "/getDoctorSched",method = RequestMethod.POST)
    public BaseResponse<DoctorSchedVo> getDoctorSched(@RequestBody DoctorSchedDTO reqVo, BindingResult bindingResult) {
        BaseResponse<DoctorSchedVo> response =null;
        try {
            response = doctorService.getDoctorSched(reqVo);
        } catch (Exception e) {
            // Turns any exception, checked or runtime, into an error response without logging it,
            // so the cause is visible only through the returned message.
            return BaseResponse.error(e.getMessage());
        }
        return response;
    }
}
