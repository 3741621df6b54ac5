/*
 * Declarative HTTP client for the base data service, addressed through the proj.baseDataUrl
 * property rather than by discovery.
 */
package com.tormeria.family.doctor.server.feign;

import com.doctor.basedata.api.vo.DepartmentDetailVo;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 基础数据服务：科室
 */
@FeignClient(name = "basedata", contextId = "department", url = "${proj.baseDataUrl}")
public interface DepartmentFeignClient {

    /**
     * Sends deptId as a query parameter and returns the department detail wrapped in BaseResponse.
     */
    @GetMapping("/department/detail")
    BaseResponse<DepartmentDetailVo> getDepartmentDetail(@RequestParam("deptId") Long deptId);
}
