/*
 * Handles the benefit-order side of the third-party integration. It turns pushed activated orders
 * into patient and sign records, and turns a platform token into a registration view. Both paths
 * share findOrCreatePatient, which keys patients on ID-card number, and getSignByOrderId, which
 * keys signs on the package order id. Because of this, re-pushing an order adds no second sign,
 * and register finds the sign that addBenefitPackage created. Online status updates go straight to
 * the IM API client.
 */
package com.tormeria.family.doctor.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.tormeria.card.common.vo.CardDetailsInfoRespVO;
import com.tormeria.family.doctor.common.bo.MobileBenefitResp;
import com.tormeria.family.doctor.common.bo.Result;
import com.tormeria.family.doctor.common.dto.IMUpdateOnlineStatusReqDTO;
import com.tormeria.family.doctor.common.dto.MobileBenefitPackageDTO;
import com.tormeria.family.doctor.common.dto.UserInfoDTO;
import com.tormeria.family.doctor.common.vo.RegisterPatientVo;
import com.tormeria.family.doctor.server.common.enums.StatusEnum;
import com.tormeria.family.doctor.server.entity.PatientEntity;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;
import com.tormeria.family.doctor.server.feign.ImApiFeignClient;
import com.tormeria.family.doctor.server.mapper.PatientMapper;
import com.tormeria.family.doctor.server.mapper.PatientSignMapper;
import com.tormeria.family.doctor.server.service.MobileBenefitPackageService;
import com.tormeria.family.doctor.server.util.ThirdOrderPushUtil;
import com.tormeria.family.doctor.server.util.UUIDUtil;
import com.tormeria.framework.response.BaseResponse;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class MobileBenefitPackageServiceImpl implements MobileBenefitPackageService {

    private static final Logger log = LoggerFactory.getLogger(MobileBenefitPackageServiceImpl.class);

    /**
     * 签约状态：未签约
     */
    private static final Integer UNSIGNED = 1;

    @Autowired
    private PatientMapper patientMapper;
    @Autowired
    private PatientSignMapper patientSignMapper;
    @Autowired
    private ImApiFeignClient imApiFeignClient;
    @Autowired
    private ThirdOrderPushUtil thirdOrderPushUtil;

    @Override
    public BaseResponse<RegisterPatientVo> register(String token) {
        UserInfoDTO userInfoDTO = new UserInfoDTO();
        userInfoDTO.setToken(token);
        // The utility returns the raw JSON reply as a string, and an empty string is treated as no
        // reply.
        String result = thirdOrderPushUtil.getUserBasicInfo(userInfoDTO);
        // It is parsed against the raw Result class, so data comes back as untyped JSON, which is
        // why it is re-serialized below.
        Result<?> userResult = StringUtils.isEmpty(result) ? null : JSON.parseObject(result, Result.class);
        // Fails on a missing reply, a code other than 200, or a reply with no data.
        if (userResult == null || !userResult.isSuccess() || userResult.getData() == null) {
            log.warn("获取三方用户信息失败 token:{}", token);
            return BaseResponse.error("获取用户信息失败");
        }
        // The same JSON is parsed twice, into the view and into MobileBenefitPackageDTO, so the
        // name, phone, credNo and gender fields with matching names reach findOrCreatePatient.
        String user = JSON.toJSONString(userResult.getData());
        RegisterPatientVo registerPatientVo = JSON.parseObject(user, RegisterPatientVo.class);
        //注册就诊卡
        PatientEntity patient = findOrCreatePatient(JSON.parseObject(user, MobileBenefitPackageDTO.class));
        CardDetailsInfoRespVO card = new CardDetailsInfoRespVO();
        // Copies the properties that have the same name on both objects; patientId is set
        // separately because the patient's key is named id.
        BeanUtils.copyProperties(patient, card);
        card.setPatientId(patient.getId());
        registerPatientVo.setPatientInfo(card);
        // A sign exists only if addBenefitPackage has already taken this order; otherwise admId
        // and signSeqId stay unset in the reply.
        PatientSignEntity sign = getSignByOrderId(registerPatientVo.getActivateOrderId());
        if (sign != null) {
            registerPatientVo.setAdmId(sign.getAdmId());
            // The sign sequence id is the sign's numeric key as a string, for example key 42
            // becomes "42".
            registerPatientVo.setSignSeqId(String.valueOf(sign.getId()));
        }
        return BaseResponse.success(registerPatientVo);
    }

    @Override
    public Result<MobileBenefitResp> addBenefitPackage(List<MobileBenefitPackageDTO> vos) {
        // A null or empty list fails with code 500, and nothing is written.
        if (CollectionUtils.isEmpty(vos)) {
            return Result.fail("权益订单为空");
        }
        for (MobileBenefitPackageDTO vo : vos) {
            // An order that already has a sign is skipped. A list of [A, A] therefore inserts one
            // sign, because the second A finds the row inserted for the first.
            if (getSignByOrderId(vo.getActivateOrderId()) != null) {
                log.info("权益订单已生成签约单 activateOrderId:{}", vo.getActivateOrderId());
                continue;
            }
            PatientEntity patient = findOrCreatePatient(vo);
            PatientSignEntity sign = new PatientSignEntity();
            // A fresh UUID becomes the admission id, which PatientSignMapper.queryByAdmId later
            // looks up.
            sign.setAdmId(UUIDUtil.getUUID());
            // The patient's stored details, not the order's, fill the sign, so an existing patient
            // keeps its earlier name and phone.
            sign.setPatientId(patient.getId());
            sign.setPatientName(patient.getPatientName());
            sign.setPatientPhone(patient.getPhone());
            sign.setCredNo(patient.getCredNo());
            sign.setPackageOrderId(vo.getActivateOrderId());
            sign.setSignStatus(UNSIGNED);
            sign.setStatus(StatusEnum.IN_CONSULTATION.getValue());
            sign.setCreateTime(new Date());
            // On insert the update time equals the creation time.
            sign.setUpdateTime(sign.getCreateTime());
            patientSignMapper.insert(sign);
        }
        // The reply reports activation whether or not every order was skipped, so it does not say
        // how many signs were created.
        MobileBenefitResp resp = new MobileBenefitResp();
        resp.setOrderStatus("1");
        resp.setOrderDesc("激活成功");
        return Result.success(resp);
    }

    @Override
    public BaseResponse<String> updateOnlineStatus(IMUpdateOnlineStatusReqDTO reqDTO) {
        // The request and reply pass through the IM client unchanged.
        return imApiFeignClient.updateOnlineStatus(reqDTO);
    }

    private PatientSignEntity getSignByOrderId(String activateOrderId) {
        // A null or empty order id returns null, so an order without an id never counts as already
        // signed.
        if (StringUtils.isEmpty(activateOrderId)) {
            return null;
        }
        // last appends raw SQL, so the query returns at most one row and selectOne does not fail
        // when several signs share an order id.
        return patientSignMapper.selectOne(new LambdaQueryWrapper<PatientSignEntity>()
                .eq(PatientSignEntity::getPackageOrderId, activateOrderId).last("limit 1"));
    }

    /**
     * 按身份证号查找患者，没有则新建
     */
    private PatientEntity findOrCreatePatient(MobileBenefitPackageDTO user) {
        // An existing patient is returned as it is, and the name, phone and gender in the input
        // are ignored.
        PatientEntity patient = patientMapper.selectOne(new LambdaQueryWrapper<PatientEntity>()
                .eq(PatientEntity::getCredNo, user.getCredNo()).last("limit 1"));
        if (patient == null) {
            patient = new PatientEntity();
            patient.setPatientName(user.getName());
            patient.setGender(user.getGender());
            patient.setCredNo(user.getCredNo());
            patient.setPhone(user.getPhone());
            // The callers read getId() right after this, which relies on the mapper writing the
            // key back into the entity.
            patientMapper.insert(patient);
        }
        return patient;
    }
}
