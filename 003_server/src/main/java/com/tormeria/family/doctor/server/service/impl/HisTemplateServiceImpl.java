/*
 * Connects family-doctor sign records to a remote HIS over HTTP. Each remote method wraps a DTO as
 * the body of a FrontRequest and posts it as JSON, via HttpKit, to a URL read from ProjProperties.
 * It then parses the reply into a FrontResponse and turns the body into the expected type. Most
 * methods treat any code other than "1" as failure and return null, and they log exceptions and
 * return null instead of throwing. registrationAndTreatment chains getHisDeptAndDocCode,
 * buildAppointmentParam, admissionRegistration and updateAppointment, so that a patient is
 * registered and then set to the treated status. HIS doctor and department codes come from the two
 * Feign clients, and patient details come from PatientMapper.
 */
package com.tormeria.family.doctor.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.doctor.basedata.api.vo.DepartmentDetailVo;
import com.doctoruser.api.pojo.base.dto.doctor.QueryPersonnelInfoReq;
import com.doctoruser.api.pojo.base.vo.doctor.PersonnelInfo;
import com.tormeria.family.doctor.common.vo.cloudHis.AppPointRequestDTO;
import com.tormeria.family.doctor.common.vo.cloudHis.ArchivingRequestDTO;
import com.tormeria.family.doctor.common.vo.cloudHis.DiagnosticReqDTO;
import com.tormeria.family.doctor.common.vo.cloudHis.FeeBillCreationDto;
import com.tormeria.family.doctor.common.vo.cloudHis.FeeBillCreationVo;
import com.tormeria.family.doctor.common.vo.cloudHis.HisDeptAndDocCodeVo;
import com.tormeria.family.doctor.common.vo.cloudHis.MakeAnAppointmentRequestVO;
import com.tormeria.family.doctor.common.vo.cloudHis.OutpatientTypeVo;
import com.tormeria.family.doctor.common.vo.cloudHis.PayDto;
import com.tormeria.family.doctor.common.vo.cloudHis.PayRefundDto;
import com.tormeria.family.doctor.common.vo.cloudHis.PayRefundVo;
import com.tormeria.family.doctor.common.vo.cloudHis.PayVo;
import com.tormeria.family.doctor.server.common.constants.ProjProperties;
import com.tormeria.family.doctor.server.common.enums.CloudHisAdmissionStatusEnum;
import com.tormeria.family.doctor.server.entity.PatientEntity;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;
import com.tormeria.family.doctor.server.feign.DepartmentFeignClient;
import com.tormeria.family.doctor.server.feign.DoctorInfofeignClient;
import com.tormeria.family.doctor.server.mapper.PatientMapper;
import com.tormeria.family.doctor.server.service.HisTemplateService;
import com.tormeria.family.doctor.server.util.HttpKit;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;

import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HisTemplateServiceImpl implements HisTemplateService {
    private static final Logger log = LoggerFactory.getLogger(HisTemplateServiceImpl.class);

    /**
     * Each remote method reads its own endpoint URL from here at call time.
     */
    @Autowired
    private ProjProperties projProperties;

    @Autowired
    private DepartmentFeignClient departmentInfoApi;

    @Autowired
    private DoctorInfofeignClient doctorClient;

    @Autowired
    private PatientMapper patientMapper;


    /**
     * Returns an error response if registration gives no outpatient number or the status update
     * fails. On success the data is the new outpatient number.
     */
    @Override
    public BaseResponse<Object> registrationAndTreatment(PatientSignEntity patientSign) {
        //获取His对应的医生编码和科室编码
        HisDeptAndDocCodeVo hisDeptAndDocCode = getHisDeptAndDocCode(patientSign.getDeptId().toString(), String.valueOf(patientSign.getDoctorId()));
        //先挂号
        AppPointRequestDTO appPointRequestDTO = buildAppointmentParam(patientSign, hisDeptAndDocCode);
        log.info("0元复诊挂号入参:{}", JSON.toJSONString(appPointRequestDTO));
        // Null here means the HTTP call or the parsing threw. This method does not check the
        // response code.
        MakeAnAppointmentRequestVO makeAnAppointmentRequestVO = admissionRegistration(appPointRequestDTO);
        // An empty outpatient number counts as failure as well, because the status update below
        // can only find the record by that number.
        if (Objects.isNull(makeAnAppointmentRequestVO) || StringUtils.isEmpty(makeAnAppointmentRequestVO.getOutpatientNo())) {
            return BaseResponse.error("云his挂号失败");
        }
        log.info("蓝山医生接诊======");
        if (StringUtils.isEmpty(makeAnAppointmentRequestVO.getOutpatientNo())) {
            return BaseResponse.error("挂号失败,不能接诊");
        }
        //挂号完就接诊
        AppPointRequestDTO receive = new AppPointRequestDTO();
        receive.setOutpatientNo(makeAnAppointmentRequestVO.getOutpatientNo());
        receive.setStatus(CloudHisAdmissionStatusEnum.TREATNENTED.getValue());
        log.info("复诊接诊入参:{}", JSON.toJSONString(receive));
        FrontResponse<String> hisResponse = updateAppointment(receive);
        // updateAppointment returns null when the HIS code is not "1" or when the call throws.
        // Both cases end here as the same error.
        if (hisResponse == null || "0".equals(hisResponse.getCode())) {
            return BaseResponse.error("挂号失败，无法接诊");
        }
        return BaseResponse.success(makeAnAppointmentRequestVO.getOutpatientNo());
    }

    @Override
    public MakeAnAppointmentRequestVO admissionRegistration(AppPointRequestDTO appPointRequestDTO) {
        String url = projProperties.getAdmissionRegistration();
        FrontRequest<AppPointRequestDTO> request = new FrontRequest<>();
        request.setBody(appPointRequestDTO);
        try {
            log.info("云his=>>新增就诊信息请求url:{},param:{}", url, JSON.toJSONString(request));
            String result = HttpKit.jsonPost(url, JSON.toJSONString(request));
            FrontResponse<MakeAnAppointmentRequestVO> frontResponse = JSONObject.toJavaObject(JSONObject.parseObject(result), FrontResponse.class);
            log.info("云his=>新增就诊信息返回值:{}", JSONObject.toJSONString(frontResponse));
            MakeAnAppointmentRequestVO makeAnAppointmentRequestVO = JSON.parseObject(JSON.toJSONString(frontResponse.getBody()), MakeAnAppointmentRequestVO.class);
            log.info("云his=>新增就诊记录返回值:{}", JSONObject.toJSONString(makeAnAppointmentRequestVO));
            return makeAnAppointmentRequestVO;
        } catch (Exception e) {
            log.error("新增预约信息异常:{}", e.getMessage());
            return null;
        }
    }

    /**
     * 更新挂号信息（就诊）
     */
    @Override
    public FrontResponse<String> updateAppointment(AppPointRequestDTO appPointRequestDTO) {
        String url = projProperties.getAdmissionUpdate();
        FrontRequest<AppPointRequestDTO> request = new FrontRequest<>();
        request.setBody(appPointRequestDTO);
        try {
            log.info("云his=>>更新挂号信息请求url:{},param:{}", url, JSON.toJSONString(request));
            String result = HttpKit.jsonPost(url, JSON.toJSONString(request));
            FrontResponse frontResponse = JSONObject.toJavaObject(JSONObject.parseObject(result), FrontResponse.class);
            log.info("云his=>更新挂号信息返回值:{}" + JSONObject.toJSONString(frontResponse));
            // The code is compared as a string. A missing code, or any value other than "1",
            // returns null just like an exception, so callers cannot tell a HIS rejection from a
            // transport failure.
            if (!"1".equals(frontResponse.getCode())) {
                return null;
            }
            // The body goes through the same JSON round trip, this time with String as the target
            // type.
            String data = JSON.parseObject(JSON.toJSONString(frontResponse.getBody()), String.class);
            return FrontResponse.success(null, data);
        } catch (Exception e) {
            log.error("更新挂号信息异常:{}", e.getMessage());
            return null;
        }
    }

    @Override
    public FrontResponse<String> saveDiagnostic(DiagnosticReqDTO diagnosticReqDTO) {
        String url = projProperties.getUpdateOutpatientMedicalRecords();
        FrontRequest<DiagnosticReqDTO> request = new FrontRequest<>();
        request.setBody(diagnosticReqDTO);
        try {
            log.info("云his=>>保存诊断信息请求url:{},param:{}", url, JSON.toJSONString(request));
            String result = HttpKit.jsonPost(url, JSON.toJSONString(request));
            FrontResponse frontResponse = JSONObject.toJavaObject(JSONObject.parseObject(result), FrontResponse.class);
            log.info("云his=>保存诊断信息返回值:{}" + JSONObject.toJSONString(frontResponse));
            if (!"1".equals(frontResponse.getCode())) {
                return null;
            }
            String data = JSON.parseObject(JSON.toJSONString(frontResponse.getBody()), String.class);
            return FrontResponse.success(null, data);
        } catch (Exception e) {
            log.error("保存诊断信息异常:{}", e.getMessage());
            return null;
        }
    }

    @Override
    public FrontResponse<FeeBillCreationVo> createCharge(FeeBillCreationDto feeBillCreationDto) {
        String url = projProperties.getCreateOrderCharge();
        FrontRequest<FeeBillCreationDto> request = new FrontRequest<>();
        request.setBody(feeBillCreationDto);
        try {
            log.info("云his=>>复诊订单预支付信息请求url:{},param:{}", url, JSON.toJSONString(request));
            String result = HttpKit.jsonPost(url, JSON.toJSONString(request));
            FrontResponse frontResponse = JSONObject.toJavaObject(JSONObject.parseObject(result), FrontResponse.class);
            log.info("云his=>复诊订单预支付信息返回值:{}" + JSONObject.toJSONString(frontResponse));
            if (!"1".equals(frontResponse.getCode())) {
                return null;
            }
            FeeBillCreationVo data = JSON.parseObject(JSON.toJSONString(frontResponse.getBody()), FeeBillCreationVo.class);
            return FrontResponse.success(null, data);
        } catch (Exception e) {
            log.error("复诊订单预支付信息异常:{}", e.getMessage());
            return null;
        }
    }

    @Override
    public FrontResponse<PayVo> payment(PayDto payDto) {
        String url = projProperties.getPayment();
        FrontRequest<PayDto> request = new FrontRequest<>();
        request.setBody(payDto);
        try {
            log.info("云his=>复诊订单支付信息请求url:{},param:{}", url, JSON.toJSONString(request));
            String result = HttpKit.jsonPost(url, JSON.toJSONString(request));
            FrontResponse frontResponse = JSONObject.toJavaObject(JSONObject.parseObject(result), FrontResponse.class);
            log.info("云his=>复诊订单支付信息返回值:{}" + JSONObject.toJSONString(frontResponse));
            if (!"1".equals(frontResponse.getCode())) {
                return null;
            }
            PayVo data = JSON.parseObject(JSON.toJSONString(frontResponse.getBody()), PayVo.class);
            return FrontResponse.success(null, data);
        } catch (Exception e) {
            log.error("复诊订单支付信息异常:{}", e.getMessage());
            return null;
        }
    }

    @Override
    public FrontResponse<String> archiving(ArchivingRequestDTO archivingRequestDTO) {
        String url = projProperties.getArchiving();
        FrontRequest<ArchivingRequestDTO> request = new FrontRequest<>();
        request.setBody(archivingRequestDTO);
        try {
            log.info("云his=>复诊病历归档请求url:{},param:{}", url, JSON.toJSONString(request));
            String result = HttpKit.jsonPost(url, JSON.toJSONString(request));
            FrontResponse frontResponse = JSONObject.toJavaObject(JSONObject.parseObject(result), FrontResponse.class);
            log.info("云his=>复诊病历归档信息返回值:{}" + JSONObject.toJSONString(frontResponse));
            if (!"1".equals(frontResponse.getCode())) {
                return null;
            }
            // The body is only serialised, never parsed back, so the data passed to the caller is
            // the JSON text of whatever the HIS returned.
            String data = JSON.toJSONString(frontResponse.getBody());
            return FrontResponse.success(null, data);
        } catch (Exception e) {
            log.error("复诊病历归档信息异常:{}", e.getMessage());
            return null;
        }
    }

    @Override
    public FrontResponse<PayRefundVo> refund(PayRefundDto payRefundDto) {
        String url = projProperties.getRefund();
        FrontRequest<PayRefundDto> request = new FrontRequest<>();
        request.setBody(payRefundDto);
        try {
            log.info("云his=>复诊退款请求url:{},param:{}", url, JSON.toJSONString(request));
            String result = HttpKit.jsonPost(url, JSON.toJSONString(request));
            FrontResponse frontResponse = JSONObject.toJavaObject(JSONObject.parseObject(result), FrontResponse.class);
            log.info("云his=>复诊退款信息返回值:{}" + JSONObject.toJSONString(frontResponse));
            if (!"1".equals(frontResponse.getCode())) {
                return null;
            }
            PayRefundVo data = JSON.parseObject(JSON.toJSONString(frontResponse.getBody()), PayRefundVo.class);
            return FrontResponse.success(null, data);
        } catch (Exception e) {
            log.error("复诊退款信息异常:{}", e.getMessage());
            return null;
        }
    }

    @Override
    public FrontResponse<OutpatientTypeVo> checkDocAndDeptAndRegFeeInfo(HisDeptAndDocCodeVo hisDeptAndDocCode) {
        String url = projProperties.getCheckDocAndDeptAndRegFeeInfo();
        FrontRequest<HisDeptAndDocCodeVo> request = new FrontRequest<>();
        request.setBody(hisDeptAndDocCode);
        try {
            log.info("云his=>复诊挂号类型医生部门校验请求url:{},param:{}", url, JSON.toJSONString(request));
            String result = HttpKit.jsonPost(url, JSON.toJSONString(request));
            FrontResponse frontResponse = JSONObject.toJavaObject(JSONObject.parseObject(result), FrontResponse.class);
            log.info("云his=>复诊挂号类型医生部门校验返回值:{}", JSONObject.toJSONString(frontResponse));
            if (!"1".equals(frontResponse.getCode())) {
                return FrontResponse.error(null, "0", frontResponse.getMessage());
            }
            OutpatientTypeVo data = JSON.parseObject(JSON.toJSONString(frontResponse.getBody()), OutpatientTypeVo.class);
            return FrontResponse.success(null, data);
        } catch (Exception e) {
            log.error("复诊挂号类型医生部门校验异常:{}", e.getMessage());

            return FrontResponse.error(null, "0", "复诊挂号类型医生部门校验异常");
        }
    }

    @Override
    public HisDeptAndDocCodeVo getHisDeptAndDocCode(String deptId, String doctorId) {
        log.info("deptId：{},doctorId：{}", deptId, doctorId);
        HisDeptAndDocCodeVo hisDeptAndDocCodeVo = new HisDeptAndDocCodeVo();
        //医生信息
        QueryPersonnelInfoReq queryPersonnelInfoReq = new QueryPersonnelInfoReq();
        queryPersonnelInfoReq.setDoctorId(doctorId);
        // The doctor's HIS code is the employee code from the personnel record, not the local
        // doctor id.
        BaseResponse<PersonnelInfo> personnelInfoBaseResponse = doctorClient.queryPersonnelInfo(queryPersonnelInfoReq);
        log.info("his医生code:" + JSON.toJSONString(personnelInfoBaseResponse));
        if (personnelInfoBaseResponse.isSuccess() && null != personnelInfoBaseResponse.getData()) {
            log.info("his医生code:" + JSON.toJSONString(personnelInfoBaseResponse));
            String emplCode = personnelInfoBaseResponse.getData().getEmplCode();
            hisDeptAndDocCodeVo.setDoctorCode(emplCode);
            hisDeptAndDocCodeVo.setDoctorName(personnelInfoBaseResponse.getData().getDoctorName());
        }
        //部门信息
        BaseResponse<DepartmentDetailVo> departmentDetail = departmentInfoApi.getDepartmentDetail(Long.valueOf(deptId));
        log.info("his医生code:" + JSON.toJSONString(departmentDetail));
        if (departmentDetail.isSuccess() && null != departmentDetail.getData()) {
            log.info("his科室code:" + JSON.toJSONString(departmentDetail));
            String deptCode = departmentDetail.getData().getDeptCode();
            hisDeptAndDocCodeVo.setDeptCode(deptCode);
            hisDeptAndDocCodeVo.setDeptName(departmentDetail.getData().getDeptName());
        }
        return hisDeptAndDocCodeVo;
    }

    /**
     * Builds the registration request by combining sign data, the patient row and the HIS codes.
     * Only registrationAndTreatment calls it.
     */
    private AppPointRequestDTO buildAppointmentParam(PatientSignEntity patientSign, HisDeptAndDocCodeVo hisDeptAndDocCode) {
        String patientId = patientSign.getPatientId();
        // The patient row is used below without a null check, so the sign record must point to an
        // existing patient.
        PatientEntity patientInfo = patientMapper.selectById(patientId);
        AppPointRequestDTO appPointRequestDTO = new AppPointRequestDTO();
        // Card type, outpatient type, medical type and hospital name are fixed values. They do not
        // come from the sign record.
        appPointRequestDTO.setCardType("01");
        appPointRequestDTO.setName(patientSign.getPatientName());
        appPointRequestDTO.setOutpatientType("1");
        // The HIS department code must be numeric text. An empty code sends a null id, and a
        // non-numeric one throws NumberFormatException out of registrationAndTreatment.
        appPointRequestDTO.setDeptId(StringUtils.isEmpty(hisDeptAndDocCode.getDeptCode()) ? null : Integer.valueOf(hisDeptAndDocCode.getDeptCode()));
        // Concatenating with an empty string turns the gender into text. A null gender becomes the
        // text "null".
        appPointRequestDTO.setSex(patientInfo.getGender() + "");
        appPointRequestDTO.setCardNo(patientInfo.getCredNo());
        appPointRequestDTO.setPhone(patientInfo.getPhone());
        appPointRequestDTO.setDoctorName(hisDeptAndDocCode.getDoctorName());
        appPointRequestDTO.setMedicalType("1");
        // Same rule as the department code: an empty doctor code gives a null id, and a
        // non-numeric one throws.
        appPointRequestDTO.setDoctorId(StringUtils.isEmpty(hisDeptAndDocCode.getDoctorCode()) ? null : Integer.valueOf(hisDeptAndDocCode.getDoctorCode()));
        appPointRequestDTO.setDeptName(hisDeptAndDocCode.getDeptName());
        appPointRequestDTO.setHospitalName("蓝山家庭医生");
        return appPointRequestDTO;
    }
}
