/*
 * Serves medical-record endpoints keyed by admission id. Three endpoints delegate to
 * PatientMedicalRecordService: case-detail lookup, pushing a case card, and fetching patient and
 * doctor base info for an outside caller. The two validated endpoints first check the binding
 * result and answer with the first field error's message instead of calling the service. manualReg
 * loads the sign record through PatientSignMapper and registers it through HisTemplateService. On
 * success it writes the returned data back as the record's clinic code; on failure it throws.
 */
package com.tormeria.family.doctor.server.controller;

import com.tormeria.family.doctor.common.dto.InvalidMedicalRecordDTO;
import com.tormeria.family.doctor.common.vo.PatientCaseDetail;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;
import com.tormeria.family.doctor.server.exception.BusinessException;
import com.tormeria.family.doctor.server.mapper.PatientSignMapper;
import com.tormeria.family.doctor.server.service.HisTemplateService;
import com.tormeria.family.doctor.server.service.PatientMedicalRecordService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 客户端RPC接口调用类
 */
@RestController
@RequestMapping("/medicalRecord")
@Api(tags = "患者病历API")
public class PatientMedicalRecordController {


    @Autowired
    private PatientMedicalRecordService patientMedicalRecordService;

    @Autowired
    private PatientSignMapper patientSignMapper;

    @Autowired
    private HisTemplateService hisTemplateService;

    /**
     * 通过admId查病例
     * @param param
     * @return
     */
    @PostMapping("/getMedicalInfoByAdmId")
    @ApiOperation(value="根据admID查询病例")
    public BaseResponse<PatientCaseDetail> getMedicalInfoByAdmId(@RequestBody InvalidMedicalRecordDTO param) {
        // The body is not validated here, so admId reaches the service exactly as sent, including
        // null.
        PatientCaseDetail medicalInfoByAdmId = patientMedicalRecordService.getMedicalInfoByAdmId(param.getAdmId());
        return BaseResponse.success(medicalInfoByAdmId);
    }
    /**
     * 医生推送病例卡片
     * @return
     */
    @ApiOperation(value = "推送病例卡片",notes = "医生开具复诊病例推送小卡片")
    @RequestMapping(value = "/treatmentCard",method = RequestMethod.POST)
    public BaseResponse<Object> treatmentCard (@RequestBody @Validated InvalidMedicalRecordDTO param , BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            // Validation failed, so the message of the first field error is returned and the
            // service is not called.
            return BaseResponse.error(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        // The service builds the full response, so it is returned as is.
        return patientMedicalRecordService.treatmentCard(param.getAdmId());
    }

    /**
     * 获取患者医生信息，供医药云使用
     * @param param
     * @return
     */
    @ApiOperation(value = "获取患者医生信息",notes = "获取患者医生信息-医药云调用")
    @RequestMapping(value = "/getBaseInfoByAdmId",method = RequestMethod.POST)
    public BaseResponse<Object> getBaseInfoByAdmId (@RequestBody @Validated InvalidMedicalRecordDTO param , BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        // The service builds the full response, so it is returned as is.
        return patientMedicalRecordService.getBaseInfoByAdmId(param.getAdmId());
    }

    /**
     * 手动在his里挂号
     * @param admId
     * @return
     */
    @ApiOperation(value = "手动挂号",notes = "手动给已签约的订单挂号云his")
    @RequestMapping(value = "/manualReg",method = RequestMethod.GET)
    public BaseResponse<Object> manualReg (@RequestParam String admId) {
        // Loads the sign record for the admission id; the same entity is passed to registration
        // and later updated.
        PatientSignEntity patientSignEntity = patientSignMapper.queryByAdmId(admId);
        BaseResponse<Object> response = hisTemplateService.registrationAndTreatment(patientSignEntity);
        if (response.isSuccess()) {
            // The registration data is stored as the clinic code through toString, then the record
            // is saved by its id.
            patientSignEntity.setClinicCode(response.getData().toString());
            patientSignMapper.updateById(patientSignEntity);
            return BaseResponse.success();
        } else {
            // A failed registration throws instead of returning an error response, and the sign
            // record is left unchanged.
            throw new BusinessException("his挂号失败");
        }

    }
}
