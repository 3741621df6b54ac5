/*
 * Third-party benefit package integration: registration from a platform token, intake of activated
 * orders, and IM online status updates.
 */
package com.tormeria.family.doctor.server.service;

import com.tormeria.family.doctor.common.bo.MobileBenefitResp;
import com.tormeria.family.doctor.common.bo.Result;
import com.tormeria.family.doctor.common.dto.IMUpdateOnlineStatusReqDTO;
import com.tormeria.family.doctor.common.dto.MobileBenefitPackageDTO;
import com.tormeria.family.doctor.common.vo.RegisterPatientVo;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

/**
 * 众康移动对接
 */
public interface MobileBenefitPackageService {

    BaseResponse<RegisterPatientVo> register(String token);

    /**
     * Returns the third-party Result format, where code 200 means success, unlike the BaseResponse
     * of the other two methods.
     */
    Result<MobileBenefitResp> addBenefitPackage(List<MobileBenefitPackageDTO> vos);

    BaseResponse<String> updateOnlineStatus(IMUpdateOnlineStatusReqDTO reqDTO);
}
