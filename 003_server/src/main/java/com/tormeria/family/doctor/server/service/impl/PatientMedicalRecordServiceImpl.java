/*
 * Handles follow-up visit records for an admission id. It fetches the medical record from a cloud
 * HIS endpoint and the sign-up order from the database, and looks up the doctor's user account
 * through remote clients. treatmentCard pushes one custom IM card to the doctor and one to the
 * patient, then resolves an ICD code for each diagnosis and saves the diagnoses to the HIS.
 * getBaseInfoByAdmId merges order, patient, HIS mapping and record data into one view. Most remote
 * steps log failures and return null or an empty object instead of throwing, so later steps check
 * for missing data and skip or leave fields unset.
 */
package com.tormeria.family.doctor.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.doctoruser.api.pojo.base.dto.doctor.QueryPersonnelInfoReq;
import com.doctoruser.api.pojo.base.vo.doctor.PersonnelInfo;
import com.doctoruser.api.pojo.vo.UserInfoByDoctorIdRespVO;
import com.doctoruser.api.pojo.vo.UserInfoByUserIdRespVO;
import com.tormeria.family.doctor.common.bo.Message;
import com.tormeria.family.doctor.common.bo.MessageInfo;
import com.tormeria.family.doctor.common.bo.PatientSignInfo;
import com.tormeria.family.doctor.common.bo.PersonImInformReq;
import com.tormeria.family.doctor.common.vo.BaseInfoByAdmIdVO;
import com.tormeria.family.doctor.common.vo.PatientCaseDetail;
import com.tormeria.family.doctor.common.vo.TreatmentCard;
import com.tormeria.family.doctor.common.vo.cloudHis.DiagnosticDetailReqDTO;
import com.tormeria.family.doctor.common.vo.cloudHis.DiagnosticReqDTO;
import com.tormeria.family.doctor.common.vo.cloudHis.HisDeptAndDocCodeVo;
import com.tormeria.family.doctor.common.vo.cloudHis.ICDSearchNameReqVO;
import com.tormeria.family.doctor.common.vo.cloudHis.ICDSearchNameResVO;
import com.tormeria.family.doctor.common.vo.cloudHis.PatientDynamicMedicalVo;
import com.tormeria.family.doctor.server.common.constants.IMInformConstants;
import com.tormeria.family.doctor.server.common.constants.ProjProperties;
import com.tormeria.family.doctor.server.entity.PatientEntity;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;
import com.tormeria.family.doctor.server.exception.BusinessException;
import com.tormeria.family.doctor.server.feign.DoctorInfofeignClient;
import com.tormeria.family.doctor.server.feign.IMPushMsgFeignClient;
import com.tormeria.family.doctor.server.feign.UserApiFeignClient;
import com.tormeria.family.doctor.server.mapper.PatientMapper;
import com.tormeria.family.doctor.server.mapper.PatientSignMapper;
import com.tormeria.family.doctor.server.service.HisTemplateService;
import com.tormeria.family.doctor.server.service.PatientMedicalRecordService;
import com.tormeria.family.doctor.server.util.JsonUtil;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.family.doctor.server.util.HttpKit;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.imforward.client.vo.AccountVO;
import com.tormeria.imforward.client.vo.PushSingleMsgDataVO;
import com.tormeria.imforward.client.vo.PushSingleMsgReqVO;
import com.tormeria.sysinfocloudcommon.vo.medical.MedicalSortReqVo;
import com.tormeria.family.doctor.common.vo.MedicalSortVo;
import com.tormeria.sysinfocloudcommon.vo.medical.PatientDynamicMedicalEntityVo;
import com.tormeria.sysinfocloudcommon.vo.medical.PatientDynamicMedicalIdByAdmIdVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring singleton whose only instance fields are the injected collaborators below; each call
 * builds its own request objects, so no state is kept between calls.
 */
@Service
public class PatientMedicalRecordServiceImpl implements PatientMedicalRecordService {

    private static final Logger log = LoggerFactory.getLogger(PatientMedicalRecordServiceImpl.class);

    @Autowired
    private PatientSignMapper patientSignMapper;
    @Autowired
    private PatientMapper patientMapper;
    @Autowired
    private DoctorInfofeignClient doctorInfofeignClient;
    @Autowired
    private UserApiFeignClient userApiFeignClient;
    @Autowired
    private IMPushMsgFeignClient imPushMsgFeignClient;
    /**
     * Supplies the endpoint URLs used by the HttpKit posts: medical record by admission id, ICD
     * name search and patient-filled record items.
     */
    @Autowired
    private ProjProperties projProperties;
    /**
     * Maps internal department and doctor ids to HIS codes and sends the final diagnosis save
     * request.
     */
    @Autowired
    private HisTemplateService hisTemplateService;


    /**
     * Posts the admission id as JSON to the configured record endpoint and converts the response
     * data into a PatientCaseDetail; returns null when there is no data or on any failure.
     */
    @Override
    public PatientCaseDetail getMedicalInfoByAdmId(String admId) {
        log.info("根据就诊id查病例详情入参:{} ", admId);
        try {
            //调用病历详情接口(云his)
            PatientDynamicMedicalIdByAdmIdVo patientDynamicMedicalIdByAdmIdVo = new PatientDynamicMedicalIdByAdmIdVo();
            patientDynamicMedicalIdByAdmIdVo.setAdmId(admId);
            log.info("查询病例详情URL:{}, ", projProperties.getMedicalInfoByAdmId());

            String body = HttpKit.jsonPost(projProperties.getMedicalInfoByAdmId(), JSON.toJSONString(patientDynamicMedicalIdByAdmIdVo));
            // Parsing into the raw BaseResponse class leaves data as a generic JSON structure,
            // which is why it is serialized again and parsed into the concrete type below.
            BaseResponse<PatientDynamicMedicalEntityVo> baseResponse = JSON.parseObject(body, BaseResponse.class);

            //获取返回data里面的值，并转换为对象
            if (baseResponse.getData() == null) {
                // A response without data counts as no record; treatmentCard, the diagnosis save
                // and getBaseInfoByAdmId all treat null as missing and skip their record-dependent
                // work.
                return null;
            }
            PatientDynamicMedicalEntityVo patientDynamicMedicalEntityVo = JSON.parseObject(JSON.toJSONString(baseResponse.getData()), PatientDynamicMedicalEntityVo.class);
            log.info("根据就诊id查病例详情返回值:{} ", patientDynamicMedicalEntityVo.toString());
            PatientCaseDetail patientCaseDetail = new PatientCaseDetail();
            // Copies only properties whose names and types match between the two classes; fields
            // with no match stay unset.
            BeanUtils.copyProperties(patientDynamicMedicalEntityVo, patientCaseDetail);
            return patientCaseDetail;
        } catch (Exception e) {
            // Any exception, including an unreadable body, is reduced to a logged message and a
            // null result, so callers cannot tell a failed call from a missing record.
            log.error("根据就诊id查病例详情调用失败{}", e.getMessage());
            return null;
        }
    }

    /**
     * Sends the follow-up card to both sides over IM, then saves the diagnoses to the HIS; the
     * second step runs whatever the push outcome.
     */
    @Override
    public BaseResponse<Object> treatmentCard(String admissionId) {
        // When no order or doctor account is found this is an empty PatientSignInfo, and the
        // message builders then return blank MessageInfo objects because the user ids are empty.
        PatientSignInfo patientSignInfo = getPatientSignInfo(admissionId);
        List<MessageInfo> messageInfos = new ArrayList<>();
        //发送给医生信息
        messageInfos.add(getInformCustomPersonDocParam(patientSignInfo, getTreatmentCard(admissionId), "treatmentCard"));
        //发送给患者信息
        messageInfos.add(getInformCustomPerPatientParam(patientSignInfo, getTreatmentCard(admissionId), "treatmentCard"));
        //推送人单im医生接口
        if (pushImInform(messageInfos, admissionId)) {
            // A failed push only skips this log line; nothing is thrown and the diagnosis save
            // still runs.
            log.info("IM INFORM COMPLETE 医生开具复诊病例推送卡片，admissionId:{}", admissionId);
        }
        //保存诊断
        nczkSaveDiagnosToHis(patientSignInfo, admissionId);
        // Success is returned even when the push or the HIS save failed, because both failures are
        // only logged.
        return BaseResponse.success();
    }

    /**
     * 复诊诊断列表转换为数组，示例 甲型H3N2流感(流感由其他病毒所致流感);;肺癌患者姑息性化療(神經肽受体細胞材料測試，完成初次評估);;糖尿病(其他的、未特指的);;
     *
     * @param primaryDiagno
     * @return
     */
    private String[] primaryDiagnoToArray(String primaryDiagno) {
        // Null or empty input gives null, which the diagnosis save reads as having no diagnosis
        // and stops.
        if (StringUtils.isEmpty(primaryDiagno)) {
            return null;
        }
        // The regex matches one literal backslash, so every backslash is removed before splitting.
        primaryDiagno = primaryDiagno.replaceAll("\\\\", "");
        // Splits on any run of semicolons, and Java drops trailing empty strings; e.g. "A(x);;B;;"
        // gives ["A(x)", "B"].
        return primaryDiagno.split(";+");
    }

    /**
     * 查询诊断名称
     *
     * @param reqVo:
     * @return java.util.List<com.tormeria.family.doctor.common.vo.cloudHis.ICDSearchNameResVO>
     */
    private List<ICDSearchNameResVO> icdSearchName(ICDSearchNameReqVO reqVo) {
        // Same request pattern as the record lookup: post JSON, read data, convert it; null on
        // empty data or any failure.
        try {
            //调用诊断名称查询接口
            log.info("查询诊断名称URL:{},入参{}, ", projProperties.getIcdSearchName(), JSON.toJSONString(reqVo));
            String body = HttpKit.jsonPost(projProperties.getIcdSearchName(), JSON.toJSONString(reqVo));
            BaseResponse<ICDSearchNameResVO> baseResponse = JSON.parseObject(body, BaseResponse.class);

            //获取返回data里面的值，并转换为对象
            if (baseResponse.getData() == null) {
                return null;
            }
            // The data holds a JSON array, so a TypeReference keeps the element type when it is
            // converted to a list of ICDSearchNameResVO.
            List<ICDSearchNameResVO> icdNames = JSON.parseObject(JSONObject.toJSONString(baseResponse.getData()), new TypeReference<List<ICDSearchNameResVO>>() {
            });
            log.info("查询诊断名称返回值:{} ", icdNames);
            return icdNames;
        } catch (Exception e) {
            log.error("查询诊断名称返调用失败{}", e.getMessage());
            return null;
        }
    }

    /**
     * 诊断信息保存到his
     *
     * @param orderEntity: 签约信息
     * @param admissionId: 就诊id
     * @return void
     */
    private void nczkSaveDiagnosToHis(PatientSignInfo orderEntity, String admissionId) {
        // Builds a DiagnosticReqDTO from the stored record and the order's clinic code, attaches
        // one ICD-coded entry per diagnosis that finds a match, and sends it to the HIS.
        log.info("示例医院诊断信息入参数:orderEntity:{},admissionInfo:{}", orderEntity, admissionId);
        //设置入参
        DiagnosticReqDTO diagnosticReqDTO = new DiagnosticReqDTO();
        // Fetches the record again by admission id; without it nothing is saved and the caller is
        // not told.
        PatientCaseDetail medicalInfoByAdmId = getMedicalInfoByAdmId(admissionId);
        if (Objects.isNull(medicalInfoByAdmId)) {
            log.error("未查询到病历信息");
            return;
        }
        PatientDynamicMedicalVo medicalDetailVo = new PatientDynamicMedicalVo();
        // The detail is a JSON string; when it is empty the blank PatientDynamicMedicalVo makes
        // the history, handling and exam fields null rather than failing.
        if (StringUtils.isNotEmpty(medicalInfoByAdmId.getMedicalDetail())) {
            medicalDetailVo = JSON.parseObject(medicalInfoByAdmId.getMedicalDetail(), PatientDynamicMedicalVo.class);
        }
        diagnosticReqDTO.setChiefComplaint(medicalInfoByAdmId.getMainSuit());
        diagnosticReqDTO.setPresentMedicalHistory(medicalDetailVo.getPresentHistory());
        diagnosticReqDTO.setHandleOpinion(medicalDetailVo.getHandle());
        // Comes from the order info, so it is null when getPatientSignInfo found no order or
        // doctor account.
        diagnosticReqDTO.setOutpatientNo(orderEntity.getClinicCode());
        diagnosticReqDTO.setPhysicalExam(medicalDetailVo.getPhysicalExamination());
        diagnosticReqDTO.setAuxiliaryInspection(medicalDetailVo.getAuxiliaryExamination());
        log.info("entityVo.getPrimaryDiagno:{}", medicalInfoByAdmId.getPrimaryDiagno());
        String primaryDiagno = medicalInfoByAdmId.getPrimaryDiagno();
        String[] primaryDiagnoArray = primaryDiagnoToArray(primaryDiagno);
        log.info("primaryDiagno:{},primaryDiagnoArray:{}", primaryDiagno, primaryDiagnoArray);
        // Null here means the primary diagnosis text was empty, so no save request is sent.
        if (Objects.isNull(primaryDiagnoArray)) {
            log.error("未查询到诊断信息");
            return;
        }
        List<DiagnosticDetailReqDTO> detailReqDTOList = new ArrayList<>(primaryDiagno.length());
        //调用诊断名称查询接口，并设置icd编码
        for (String diagno : primaryDiagnoArray) {
            ICDSearchNameReqVO reVo = new ICDSearchNameReqVO();
            reVo.setKeyword(diagno);
            // One remote lookup per diagnosis; a failed or empty lookup drops that diagnosis, and
            // if all are dropped the request is still sent with an empty list.
            List<ICDSearchNameResVO> icdNames = icdSearchName(reVo);
            if (!CollectionUtils.isEmpty(icdNames)) {
                DiagnosticDetailReqDTO detailReqDTO = new DiagnosticDetailReqDTO();
                detailReqDTO.setDiagnosis(diagno);
                // Takes the code of the first search result only, so the diagnosis text is saved
                // with whichever match the search returns first.
                detailReqDTO.setIcdCode(icdNames.get(0).getCode());
                log.info("icd信息:param:{},result:{}", diagno, JSON.toJSONString(icdNames));
                detailReqDTOList.add(detailReqDTO);
            }
        }
        diagnosticReqDTO.setDiagnosis(detailReqDTOList);
        // Save failures are logged and not passed on, so treatmentCard still reports success.
        try {
            log.info("示例医院诊断保存入参:{}", JSON.toJSONString(diagnosticReqDTO));
            FrontResponse<String> response = hisTemplateService.saveDiagnostic(diagnosticReqDTO);
            log.info("示例医院断保存返回值:{}", JSONObject.toJSONString(response));
        } catch (Exception e) {
            log.error("示例医院诊断保存返回值:{}", e.getMessage());
        }
    }

    @Override
    public BaseResponse<Object> getBaseInfoByAdmId(String admId) {
        log.info("根据就诊id查询患者医生基础信息入参admId:{}", admId);
        // The only check that throws; every later lookup that finds nothing leaves fields unset
        // instead.
        if (StringUtils.isEmpty(admId)) {
            throw new BusinessException("amdId不能未空");
        }
        BaseInfoByAdmIdVO baseInfoByAdmIdVO = new BaseInfoByAdmIdVO();
        //签约订单信息
        PatientSignEntity patientSignEntity = patientSignMapper.queryByAdmId(admId);
        log.info("patientSignMapper.queryByAdmId返回值:{} ", JSON.toJSONString(patientSignEntity));
        //获取患者账号以及医生账号 接口获取
        PatientSignInfo patientSignInfo = getPatientSignInfo(admId);
        log.info("getPatientSignInfo返回值:{} ", JSON.toJSONString(patientSignInfo));
        // Copy order matters: order info first, then the order entity, then the patient entity, so
        // later sources overwrite properties with the same name.
        BeanUtils.copyProperties(patientSignInfo, baseInfoByAdmIdVO);
        if (patientSignEntity != null) {
            BeanUtils.copyProperties(patientSignEntity, baseInfoByAdmIdVO);
            // These ids are rewritten as text because the view holds them as strings.
            baseInfoByAdmIdVO.setDoctorId(String.valueOf(patientSignEntity.getDoctorId()));
            baseInfoByAdmIdVO.setDeptId(String.valueOf(patientSignEntity.getDeptId()));
            baseInfoByAdmIdVO.setOrderId(String.valueOf(patientSignEntity.getId()));
            baseInfoByAdmIdVO.setClinicCode(patientSignEntity.getClinicCode());
            //设置 his 科室信息、医生信息
            HisDeptAndDocCodeVo hisDeptAndDocCode = hisTemplateService.getHisDeptAndDocCode(patientSignEntity.getDeptId().toString(), patientSignEntity.getDoctorId().toString());
            log.info("hisDeptAndDocCode返回值:{} ", JSON.toJSONString(hisDeptAndDocCode));
            if (hisDeptAndDocCode != null) {
                baseInfoByAdmIdVO.setHisDeptCode(hisDeptAndDocCode.getDeptCode());
                baseInfoByAdmIdVO.setHisDeptName(hisDeptAndDocCode.getDeptName());
                baseInfoByAdmIdVO.setHisDoctorCode(hisDeptAndDocCode.getDoctorCode());
                baseInfoByAdmIdVO.setHisDoctorName(hisDeptAndDocCode.getDoctorName());
            }
            //获取患者基本信息
            PatientEntity patientEntity = patientMapper.selectById(patientSignEntity.getPatientId());
            if (patientEntity != null) {
                BeanUtils.copyProperties(patientEntity, baseInfoByAdmIdVO);
                // Gender is stored as text in the view, so it is converted after the bulk copy.
                baseInfoByAdmIdVO.setPatientGender(String.valueOf(patientEntity.getGender()));
            }
        }
        //根据就诊id查询 icd名称、诊断
        PatientCaseDetail medicalInfoByAdmId = getMedicalInfoByAdmId(admId);
        //icd名称
        if (medicalInfoByAdmId != null && medicalInfoByAdmId.getPrimaryDiagno() != null) {
            // The main complaint is filled only together with the diagnosis text, so a record
            // without a primary diagnosis leaves both empty.
            baseInfoByAdmIdVO.setIcdNames(medicalInfoByAdmId.getPrimaryDiagno());
            baseInfoByAdmIdVO.setMainSuit(medicalInfoByAdmId.getMainSuit());
        }
        log.info("根据就诊id查询患者医生基础信息返回值:{} ", JSON.toJSONString(baseInfoByAdmIdVO));
        return BaseResponse.success(baseInfoByAdmIdVO);
    }

    /**
     * 发给医生单聊自定义消息的message
     *
     * @param admissionInfo 订单详情
     * @param businessCode  业务code
     */
    @SuppressWarnings("JavaDoc")
    private <T> MessageInfo getInformCustomPersonDocParam(PatientSignInfo admissionInfo, T content, String businessCode) {
        // The doctor is the receiver and the patient the sender; without a doctor user id a blank
        // MessageInfo with no accounts or message is returned.
        String doctorUserId = admissionInfo.getDoctorUserId();

        if (StringUtils.isEmpty(doctorUserId)) {
            log.error("IM INFORM ERROR : 无法查询到接收人信息");
            return new MessageInfo();
        }

        MessageInfo messageInfo = new MessageInfo();
        Message<T> message = new Message<>();
        message.setMessageType(IMInformConstants.SERVICE_SYSTEM_FREE_TYPE);
        message.setBusinessCode(businessCode);
        // Same application code as the busiCode set in pushImInform.
        message.setApplicationCode("jtys");
        message.setAdmissionId(admissionInfo.getAdmId());
        //消息详情
        message.setData(content);

        // The app codes tell the IM service which side each user id belongs to.
        messageInfo.setSingleAccount(newAccount("EHOS_DOCTOR", doctorUserId));
        messageInfo.setSelfAccount(newAccount("EHOS_PATIENT", admissionInfo.getPatientUserId()));

        messageInfo.setMessage(message);

        return messageInfo;
    }

    /**
     * Small factory pairing an IM app code with a user id.
     */
    private AccountVO newAccount(String appCode, String userId) {
        AccountVO accountVO = new AccountVO();
        accountVO.setAppCode(appCode);
        accountVO.setUserId(userId);
        return accountVO;
    }

    /**
     * 发给患者单聊自定义消息的message
     *
     * @param admissionInfo 订单详情
     * @param businessCode  业务code
     */
    @SuppressWarnings("JavaDoc")
    private <T> MessageInfo getInformCustomPerPatientParam(PatientSignInfo admissionInfo, T content, String businessCode) {
        // Mirror of the doctor builder with the roles swapped: the patient receives and the doctor
        // is the sender.
        String patientUserId = admissionInfo.getPatientUserId();

        if (StringUtils.isEmpty(patientUserId)) {
            log.error("IM INFORM ERROR : 无法查询到接收人信息");
            return new MessageInfo();
        }

        MessageInfo messageInfo = new MessageInfo();
        Message<T> message = new Message<>();
        message.setMessageType(IMInformConstants.SERVICE_SYSTEM_FREE_TYPE);
        message.setBusinessCode(businessCode);
        message.setAdmissionId(admissionInfo.getAdmId());
        message.setApplicationCode("jtys");
        //消息详情
        message.setData(content);

        messageInfo.setSingleAccount(newAccount("EHOS_PATIENT", patientUserId));
        messageInfo.setSelfAccount(newAccount("EHOS_DOCTOR", admissionInfo.getDoctorUserId()));

        messageInfo.setMessage(message);
        return messageInfo;
    }

    /**
     * 获取复诊诊断证明卡片详情数据
     *
     * @param admissionId 就诊ID
     */
    @SuppressWarnings("JavaDoc")
    private TreatmentCard getTreatmentCard(String admissionId) {
        // Returns null when the record is missing or no patient-filled items come back, so the IM
        // messages then carry null data.
        TreatmentCard treatmentCard = new TreatmentCard();
        PatientCaseDetail medicalInfoByAdmId = getMedicalInfoByAdmId(admissionId);
        if (null == medicalInfoByAdmId) {
            log.info("病例详情查询错误,查询为空");
            return null;
        }
        // The service type, detail JSON, hospital and department of the record decide which
        // patient-filled items are returned.
        List<MedicalSortVo> list = getMedicalUserFills(
                medicalInfoByAdmId.getServType(),
                medicalInfoByAdmId.getMedicalDetail(),
                medicalInfoByAdmId.getHospitalId(),
                medicalInfoByAdmId.getDeptId());
        log.info("list:{}", JSON.toJSONString(list));
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        // The card refers to the record through its XId value.
        treatmentCard.setMedicalRecordId(medicalInfoByAdmId.getXId());
        treatmentCard.setMedicalUserFills(list);
        log.info("caseHistory:{}", treatmentCard);
        return treatmentCard;
    }

    /**
     * 根据admId获取订单信息
     *
     * @param admId 就诊ID
     */
    private PatientSignInfo getPatientSignInfo(String admId) {
        // Non-null fields of the entity become equality conditions, so the query filters on admId
        // alone; selectOne expects at most one matching row.
        QueryWrapper<PatientSignEntity> wrapper = new QueryWrapper<>();
        PatientSignEntity patientSign = new PatientSignEntity();
        patientSign.setAdmId(admId);
        wrapper.setEntity(patientSign);
        PatientSignEntity patientSignEntity = patientSignMapper.selectOne(wrapper);
        if (patientSignEntity == null) {
            log.error("IM INFORM ERROR : 没有查询到就诊信息，admId:{}", admId);
            // An empty object is returned instead of null so callers can read getters directly;
            // all its ids and account fields are null.
            return new PatientSignInfo();
        }

        PatientSignInfo patientSignInfo = new PatientSignInfo();
        BeanUtils.copyProperties(patientSignEntity, patientSignInfo);
        patientSignInfo.setSignedId(patientSignEntity.getId());

        QueryPersonnelInfoReq queryPersonnelInfoReq = new QueryPersonnelInfoReq();
        queryPersonnelInfoReq.setDoctorId(String.valueOf(patientSignEntity.getDoctorId()));
        // Two remote calls: doctor profile for portrait and title, and account lookup for the IM
        // user id; failure of either gives an empty result and drops the order data already
        // copied.
        BaseResponse<PersonnelInfo> doctorInfo = doctorInfofeignClient.queryPersonnelInfo(queryPersonnelInfoReq);
        UserInfoByUserIdRespVO userInfoByUserIdRespVO = queryDocAccountInfo(String.valueOf(patientSignEntity.getDoctorId()));
        if (userInfoByUserIdRespVO == null) {
            log.error("IM INFORM ERROR : 获取医生信息失败 doctorId：{}", String.valueOf(patientSignEntity.getDoctorId()));
            return new PatientSignInfo();
        }
        if (null == doctorInfo || !doctorInfo.isSuccess()) {
            log.error("IM INFORM ERROR : 获取医生信息失败 doctorId：{}", String.valueOf(patientSignEntity.getDoctorId()));
            return new PatientSignInfo();
        }
        // The doctor's user id becomes the IM account for both message builders.
        patientSignInfo.setDoctorUserId(userInfoByUserIdRespVO.getUserId());
        patientSignInfo.setDoctorHeadPortrait(doctorInfo.getData().getPortrait());
        patientSignInfo.setDoctorProfessional(doctorInfo.getData().getTitle());

        log.info("patientSignInfo:{}" + JSON.toJSONString(patientSignInfo));
        return patientSignInfo;
    }

    /**
     * 根据doctor信息查询accountId
     *
     * @param doctorId doctorId
     * @return
     */
    private UserInfoByUserIdRespVO queryDocAccountInfo(String doctorId) {
        // Only the user id is taken from a successful response; an unsuccessful one gives null,
        // which getPatientSignInfo treats as failure.
        BaseResponse<UserInfoByDoctorIdRespVO> response = userApiFeignClient.getUserInfoByDoctorId(doctorId);
        log.info("response:{}", JsonUtil.convertObject(response));
        UserInfoByUserIdRespVO userInfoByUserIdRespVO = new UserInfoByUserIdRespVO();
        if (response.isSuccess()) {
            userInfoByUserIdRespVO.setUserId(response.getData().getUserId());

            log.info("UserInfoByUserIdRespVO===>{}", JSON.toJSONString(userInfoByUserIdRespVO));
            return userInfoByUserIdRespVO;
        } else {
            return null;
        }
    }

    /**
     * Wraps the messages with the fixed busiCode and uses the admission id as the unique id of the
     * push.
     */
    private boolean pushImInform(List<MessageInfo> messageInfos, String admissionId) {
        PersonImInformReq parameter = new PersonImInformReq();
        parameter.setMessageInfos(messageInfos);
        parameter.setAdmissionId(admissionId);
        parameter.setBusiCode("jtys");
        return personImInform(parameter);
    }

    /**
     * 消息提醒
     *
     * @param param 参数对象
     */
    private boolean personImInform(PersonImInformReq param) {
        List<MessageInfo> messageInfos = param.getMessageInfos();
        // treatmentCard always passes two entries, so this branch is reached only by an empty list
        // from another caller.
        if (messageInfos == null || messageInfos.isEmpty()) {
            log.error("IM INFORM ERROR : 没有可发送的消息");
            return false;

        }
        //设置入参
        List<PushSingleMsgDataVO> msgSingleDatas = new ArrayList<>();
        // Each MessageInfo becomes one push item: self account as sender, single account as
        // receiver, and the message converted with JsonUtil.
        messageInfos.forEach(e -> {
            PushSingleMsgDataVO msgsingleData = new PushSingleMsgDataVO();
            //action_type 业务类型为system
            msgsingleData.setActionType("system");
            //from_account 是 发送方
            msgsingleData.setFromAccount(e.getSelfAccount());
            //to_account 是 接收方
            msgsingleData.setToAccount(e.getSingleAccount());
            //message 自定义消息
            msgsingleData.setMessage(JsonUtil.convertObject(e.getMessage()));
            msgSingleDatas.add(msgsingleData);
        });
        PushSingleMsgReqVO parameter = new PushSingleMsgReqVO();
        parameter.setBusiCode(param.getBusiCode());
        parameter.setUniqueId(param.getAdmissionId());
        parameter.setMsgData(msgSingleDatas);
        log.info("推送入参:{}", JSON.toJSONString(parameter));
        // All items go out in one request, so there is one success flag for the whole batch.
        boolean pushFlag = pushSingleIm(parameter);
        if (!pushFlag) {
            log.info("IM INFORM ERROR : im 调用im系统推送失败");
            return false;
        }

        return true;
    }

    /**
     * The result is the remote response's success flag; the call is not retried.
     */
    private boolean pushSingleIm(PushSingleMsgReqVO reqVO) {
        log.info("调用IM第三方reqVO:{}", JSON.toJSONString(reqVO));
        BaseResponse<?> response = imPushMsgFeignClient.pushSingleMsg(reqVO);
        log.info("发送IM单人推送:{}", response.toString());
        return response.isSuccess();
    }

    /**
     * 获取患者填写的病例
     *
     * @param servType
     * @param medicalDetail
     * @param hospitalId
     * @param deptId
     * @return java.util.List<com.tormeria.family.doctor.common.vo.MedicalSortVo>
     */
    public List<MedicalSortVo> getMedicalUserFills(Integer servType, String medicalDetail, String hospitalId,
                                                   String deptId) {
        // Asks the remote service for the patient-filled record items and returns them as
        // MedicalSortVo entries, or null on any failure.
        try {
            MedicalSortReqVo medicalSortReqVo = new MedicalSortReqVo();
            medicalSortReqVo.setMedicalUserFills(medicalDetail);
            medicalSortReqVo.setHospitalId(hospitalId);
            medicalSortReqVo.setServType(servType);
            // The department id is sent only for service type 5. servType is unboxed here, so a
            // null value throws, which the catch turns into a null result.
            if (servType == 5) {
                medicalSortReqVo.setDeptId(deptId);
            }
            log.info("获取患者填写的病例入参==>{}", JSON.toJSONString(medicalSortReqVo));
            String body = HttpKit.jsonPost(projProperties.getGetMedicalUserFills(),
                    JSON.toJSONString(medicalSortReqVo));
            // As in the other lookups, data is read as a generic structure first, then serialized
            // and parsed as an array of MedicalSortVo.
            BaseResponse<List<MedicalSortVo>> baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body),
                    BaseResponse.class);
            //获取返回data里面的值，并转换为对象
            List<MedicalSortVo> medicalSortVos = JSON.parseArray(JSON.toJSONString(baseResponse.getData()),
                    MedicalSortVo.class);
            log.info("获取患者填写的病例返回值: " + medicalSortVos.toString());
            return medicalSortVos;
        } catch (Exception e) {
            // A null result makes getTreatmentCard return no card.
            log.error("获取患者填写的病例调用失败" + e.getMessage());
            return null;
        }
    }
}
