/*
 * Declarative HTTP client for account data in the doctor user service. It has the same service
 * name as DoctorInfofeignClient and is told apart by its contextId.
 */
package com.tormeria.family.doctor.server.feign;

import com.doctoruser.api.pojo.vo.UserInfoByDoctorIdRespVO;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 医生用户服务：账号
 */
@FeignClient(name = "doctor-user", contextId = "userApi", url = "${proj.doctorUserUrl}")
public interface UserApiFeignClient {

    /**
     * The doctor id is sent as a String query parameter, whereas the DTOs here hold doctor ids as
     * Long.
     */
    @GetMapping("/user/getUserInfoByDoctorId")
    BaseResponse<UserInfoByDoctorIdRespVO> getUserInfoByDoctorId(@RequestParam("doctorId") String doctorId);
}
