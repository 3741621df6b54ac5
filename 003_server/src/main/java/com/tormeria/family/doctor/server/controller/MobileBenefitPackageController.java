/*
 * Serves a mobile integration under /mobile/v1.0.0 with three endpoints. A GET login takes a token
 * query parameter and returns the service's RegisterPatientVo response. One POST accepts a JSON
 * array of benefit package entries and returns a Result wrapper. Another POST updates an account's
 * IM online status. Each handler delegates directly to MobileBenefitPackageService with no local
 * checks or exception handling, so errors propagate to Spring's handling.
 */
package com.tormeria.family.doctor.server.controller;

import com.tormeria.family.doctor.common.bo.MobileBenefitResp;
import com.tormeria.family.doctor.common.bo.Result;
import com.tormeria.family.doctor.common.dto.IMUpdateOnlineStatusReqDTO;
import com.tormeria.family.doctor.common.dto.MobileBenefitPackageDTO;
import com.tormeria.family.doctor.common.vo.RegisterPatientVo;
import com.tormeria.family.doctor.server.service.MobileBenefitPackageService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/mobile/v1.0.0")
@Api(tags = "众康移动对接相关API")
public class MobileBenefitPackageController {

    private static final Logger log = LoggerFactory.getLogger(MobileBenefitPackageController.class);


    @Autowired
    private MobileBenefitPackageService mobileBenefitPackageService;
    /**
     * 登陆并注册就诊卡
     * @param token
     * @return
     */
    @GetMapping("/h5/login")
    @ApiOperation(value = "登陆并注册就诊卡")
    public BaseResponse<RegisterPatientVo> login(@RequestParam(value = "token") String token){
        // The token is required because @RequestParam defaults to required=true, so a request
        // without it fails with 400 before the service is called.
        return mobileBenefitPackageService.register(token);
    }



    /**
     * 生成权益订单
     * @param vos
     * @return
     */
    @PostMapping("/benefit/activate")
    @ApiOperation(value = "生成权益订单同步推送")
    public Result<MobileBenefitResp> addBenefitPackage(@RequestBody List<MobileBenefitPackageDTO> vos){
        // Returns Result rather than BaseResponse, so callers of this path receive a different
        // response envelope from the other endpoints. An empty JSON array arrives as an empty
        // list.
        return mobileBenefitPackageService.addBenefitPackage(vos);
    }




    /**
     * 更新账户的IM在线状态
     * @return
     */
    @ApiOperation(value="更新账户的IM在线状态",httpMethod = "POST")
    @RequestMapping(value = "/update/online/status" ,method = RequestMethod.POST)
    BaseResponse<String> updateOnlineStatus(@RequestBody IMUpdateOnlineStatusReqDTO reqDTO){
        // The httpMethod in @ApiOperation affects only the Swagger documentation; the POST
        // restriction comes from the RequestMapping method attribute.
        return mobileBenefitPackageService.updateOnlineStatus(reqDTO);

    }

}
