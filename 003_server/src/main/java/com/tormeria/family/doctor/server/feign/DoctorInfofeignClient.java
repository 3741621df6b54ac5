/*
 * Declarative HTTP client for the doctor user service at proj.doctorUserUrl. Its contextId keeps
 * it apart from UserApiFeignClient, which has the same service name.
 */
package com.tormeria.family.doctor.server.feign;

import com.doctoruser.api.pojo.base.dto.doctor.QueryPersonnelInfoReq;
import com.doctoruser.api.pojo.base.vo.doctor.PersonnelInfo;
import com.tormeria.family.doctor.common.dto.QueryDoctorsDTO;
import com.tormeria.family.doctor.common.vo.DoctorListVo;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 医生用户服务：医生信息
 */
@FeignClient(name = "doctor-user", contextId = "doctorInfo", url = "${proj.doctorUserUrl}")
public interface DoctorInfofeignClient {

    /**
     * POSTs the request as a JSON body and returns one personnel record.
     */
    @PostMapping("/doctor/queryPersonnelInfo")
    BaseResponse<PersonnelInfo> queryPersonnelInfo(@RequestBody QueryPersonnelInfoReq req);

    /**
     * Returns one page of doctors; DoctorService.getSignedDoctorList uses the same request type
     * and the same result type.
     */
    @PostMapping("/doctor/queryDoctorPage")
    BaseResponse<PageResult<DoctorListVo>> queryDoctorPage(@RequestBody QueryDoctorsDTO req);
}
