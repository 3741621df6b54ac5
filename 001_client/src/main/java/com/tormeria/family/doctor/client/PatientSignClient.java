/*
 * Declares a Feign client for the same "byh-family-doctor" service with one call that posts a
 * service configuration DTO as a JSON body.
 */
package com.tormeria.family.doctor.client;

import com.tormeria.family.doctor.common.dto.RequestServiceConfigDTO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(value = "byh-family-doctor")
public interface PatientSignClient {

    /**
     * The payload type is Object, so callers get no typed result out of the BaseResponse wrapper.
     */
    @ApiOperation(value = "添加/修改医生服务信息", notes = "医生服务feign调用")
    @RequestMapping(value = "/patientSign/saveServiceInfo", method = RequestMethod.POST)
    BaseResponse<Object> saveServiceInfo(@RequestBody RequestServiceConfigDTO requestServiceConfigDTO);

}
