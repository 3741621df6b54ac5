/*
 * Declares a Spring Cloud OpenFeign client whose methods are turned by Feign into HTTP calls to
 * the service named "byh-family-doctor". The H5 login sends the token as a query parameter and
 * gets back a RegisterPatientVo. The benefit push posts the whole list of package records as one
 * JSON array body. The two calls use different response wrappers, BaseResponse and Result, so
 * callers must unwrap each its own way.
 */
package com.tormeria.family.doctor.client;

import com.tormeria.family.doctor.common.bo.MobileBenefitResp;
import com.tormeria.family.doctor.common.bo.Result;
import com.tormeria.family.doctor.common.dto.MobileBenefitPackageDTO;
import com.tormeria.family.doctor.common.vo.RegisterPatientVo;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign finds the target by this service name, and the mapping paths below are resolved relative
 * to it.
 */
@FeignClient(value = "byh-family-doctor")
public interface MobileBenefitPackageClient {

	/**
	 * H5登陆
	 */
	@GetMapping(value = "/mobile/v1.0.0/h5/login")
	@ApiOperation(value = "登陆并注册就诊卡")
	BaseResponse<RegisterPatientVo> login(@RequestParam("token") String token);

	/**
	 * 移动端 权益包数据同步
	 */
	@PostMapping(value = "/mobile/v1.0.0/benefit/activate")
	@ApiOperation(value = "生成权益订单同步推送")
	Result<MobileBenefitResp> addBenefitPackage(@RequestBody List<MobileBenefitPackageDTO> list);

}
