/*
 * Opens and feeds a one-to-one IM conversation between the doctor and the patient of a signing
 * record found by its admission id. Session creation maps the record's doctor id to a user id and
 * saves a two-member session; queryImAccount asks the IM service for the SDK account of either
 * side. doctorPrompted and sendMsg load the record plus doctor details through getPatientSignInfo,
 * build sender/receiver accounts, and hand each message to personUserImInform, which wraps it in a
 * PushSingleMsgReqVO that pushSingleIm sends. No mutable state is kept beyond the injected
 * clients, so every call re-queries the record and the remote services.
 */
package com.tormeria.family.doctor.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.doctoruser.api.pojo.base.dto.doctor.QueryPersonnelInfoReq;
import com.doctoruser.api.pojo.base.vo.doctor.PersonnelInfo;
import com.doctoruser.api.pojo.vo.UserInfoByDoctorIdRespVO;
import com.doctoruser.api.pojo.vo.UserInfoByUserIdRespVO;
import com.tormeria.family.doctor.common.bo.Components;
import com.tormeria.family.doctor.common.bo.ImAccountCreateReq;
import com.tormeria.family.doctor.common.bo.Message;
import com.tormeria.family.doctor.common.bo.MessageInfo;
import com.tormeria.family.doctor.common.bo.PatientSignInfo;
import com.tormeria.family.doctor.common.bo.PersonImInformReq;
import com.tormeria.family.doctor.common.bo.Result;
import com.tormeria.family.doctor.common.dto.HealthInfoDTO;
import com.tormeria.family.doctor.common.dto.MasterUrlDTO;
import com.tormeria.family.doctor.common.dto.ReportDetailDTO;
import com.tormeria.family.doctor.common.dto.SendImMsgDTO;
import com.tormeria.family.doctor.common.vo.ReportDetailItemVo;
import com.tormeria.family.doctor.common.vo.ReportDetailVo;
import com.tormeria.family.doctor.server.common.constants.CommonConstants;
import com.tormeria.family.doctor.server.common.constants.IMInformConstants;
import com.tormeria.family.doctor.server.common.enums.MsgTempTypeEnum;
import com.tormeria.family.doctor.server.common.enums.ReportTypeEnum;
import com.tormeria.family.doctor.server.common.enums.SenderEnum;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;
import com.tormeria.family.doctor.server.exception.BusinessException;
import com.tormeria.family.doctor.server.feign.DoctorInfofeignClient;
import com.tormeria.family.doctor.server.feign.IMPushMsgFeignClient;
import com.tormeria.family.doctor.server.feign.ImApiFeignClient;
import com.tormeria.family.doctor.server.feign.UserApiFeignClient;
import com.tormeria.family.doctor.server.mapper.PatientSignMapper;
import com.tormeria.family.doctor.server.service.ImChatTemplate;
import com.tormeria.family.doctor.server.util.JsonUtil;
import com.tormeria.family.doctor.server.util.ThirdOrderPushUtil;
import com.tormeria.family.doctor.server.util.UUIDUtil;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.AccountVO;
import com.tormeria.imforward.client.vo.IMQueryTargetSdkAccountReqVO;
import com.tormeria.imforward.client.vo.IMQueryTargetSdkAccountRspVO;
import com.tormeria.imforward.client.vo.IMSaveSessionReqVO;
import com.tormeria.imforward.client.vo.IMSessionMemberVO;
import com.tormeria.imforward.client.vo.PushSingleMsgDataVO;
import com.tormeria.imforward.client.vo.PushSingleMsgReqVO;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class ImChatTemplateImpl implements ImChatTemplate {

    private static final Logger log = LoggerFactory.getLogger(ImChatTemplateImpl.class);

    /**
     * Maps a doctor id to the doctor's user id, both in queryImAccount and in queryDocAccountInfo.
     */
    @Autowired
    private UserApiFeignClient userApiFeignClient;
    @Autowired
    private DoctorInfofeignClient doctorInfofeignClient;
    @Autowired
    private ImApiFeignClient imApiFeignClient;
    @Autowired
    private IMPushMsgFeignClient imPushMsgFeignClient;
    /**
     * Looked up by admId with selectOne, so each admId is expected to match at most one signing
     * row.
     */
    @Autowired
    private PatientSignMapper patientSignMapper;
    /**
     * Returns raw JSON strings (report detail, page URLs, health status) that sendMsg parses into
     * Result itself.
     */
    @Autowired
    private ThirdOrderPushUtil thirdOrderPushUtil;

    /**
     * Thin logging wrapper: a BusinessException thrown by createPersonalImSession when the
     * doctor's user id can't be resolved passes straight through, and an unsuccessful IM response
     * is returned, not thrown.
     */
    @Override
    public BaseResponse createImSession(PatientSignEntity patientSignEntity){
        log.info("=======创建会话开始=====");
        log.info("创建会话开始时间：{}"+System.currentTimeMillis());
        log.info("patientSignEntity :{}",patientSignEntity);

        BaseResponse response = createPersonalImSession(patientSignEntity);

        log.info("创建会话返回:{}"+JSON.toJSONString(response));
        log.info("=======创建会话结束=====");
        log.info("创建会话结束时间：{}"+System.currentTimeMillis());

        return response;
    }

    /**
     * Returns null when admId is empty, when no signing record exists, or when the IM query is
     * unsuccessful; otherwise the IM service's data as is.
     */
    @Override
    public IMQueryTargetSdkAccountRspVO queryImAccount(String admId, String imAppCode, String doctorId) {
        log.info("admId:" + admId);

        log.info("imAppCode:"+imAppCode);
        if(StringUtils.isEmpty(admId)){
            return null;
        }
        // The probe entity only has admId set, so its non-null fields give a single equality
        // condition on admId.
        QueryWrapper<PatientSignEntity> wrapper = new QueryWrapper<>();
        PatientSignEntity patientSign = new PatientSignEntity();
        patientSign.setAdmId(admId);
        wrapper.setEntity(patientSign);
        PatientSignEntity patientSignEntity = patientSignMapper.selectOne(wrapper);
        if(patientSignEntity == null) {
            return null;
        }
        log.info("patientSignEntity:" + patientSignEntity.toString());

        IMQueryTargetSdkAccountReqVO imQueryTargetSdkAccountReqVO = new IMQueryTargetSdkAccountReqVO();
        // For EHOS_DOCTOR the user id comes from the doctorId argument, not the record's doctor;
        // if that lookup is unsuccessful the user id stays unset and the query is still sent. For
        // EHOS_PATIENT the record's patient user id is used; any other code leaves it unset.
        if ("EHOS_DOCTOR".equals(imAppCode)) {
            BaseResponse<UserInfoByDoctorIdRespVO> response = userApiFeignClient.getUserInfoByDoctorId(doctorId);
            log.info("response:{}", JsonUtil.convertObject(response));
            if (response.isSuccess()) {
                UserInfoByDoctorIdRespVO userInfoByDoctorIdRespVO = response.getData();
                log.info("userInfoByDoctorIdRespVO:{}" + JSONObject.toJSONString(userInfoByDoctorIdRespVO));
                imQueryTargetSdkAccountReqVO.setUserId(userInfoByDoctorIdRespVO.getUserId());
            }
        } else if ("EHOS_PATIENT".equals(imAppCode)) {
            imQueryTargetSdkAccountReqVO.setUserId(patientSignEntity.getPatientUserId());
        }
        // The admission id is passed as the treatment id, the same value createImSessionParam uses
        // when saving the session, so both refer to one conversation.
        imQueryTargetSdkAccountReqVO.setBusiCode("jtys");
        imQueryTargetSdkAccountReqVO.setAppCode(imAppCode);
        imQueryTargetSdkAccountReqVO.setTreatmentId(admId);
        log.info("imQueryTargetSdkAccountReqVO:{}" + JSONObject.toJSONString(imQueryTargetSdkAccountReqVO));

        BaseResponse<IMQueryTargetSdkAccountRspVO> response = imApiFeignClient.queryTargetSdkAccount(imQueryTargetSdkAccountReqVO);
        log.info("imApiFeignClient-response{}", JSON.toJSONString(response));
        if(response.isSuccess()){
            return response.getData();
        }
        log.warn("IM账号查询 - 查询失败 - response:{}", JsonUtil.convertObject(response));
        return null;
    }

    /**
     * Sends one doctor-to-patient push with empty content; the outcome is only logged, never
     * returned or thrown.
     */
    @Override
    public void doctorPrompted(String admId) {
        String content = "";
        List<MessageInfo> messageInfos = new ArrayList<>();
        PatientSignInfo patientSignInfo = getPatientSignInfo(admId);
        messageInfos.add(getDoctorInformRefreshPatientParam(patientSignInfo, IMInformConstants.REFRESH));
        PersonImInformReq parameter = new PersonImInformReq();
        parameter.setMessageInfos(messageInfos);
        parameter.setAdmissionId(admId);
        parameter.setBusiCode("jtys");
        log.info("推送家庭医生提示语推送：{}" + JSON.toJSONString(parameter.getMessageInfos()));
        // Null syncFlag and msgType keep those fields unset on the pushed data.
        if(personUserImInform(parameter, content, null, null)){
            log.info("推送家庭医生提示语推送成功，admissionId:{}", admId);
        }
    }

    /**
     * Each component becomes its own push request, in list order. Returns true if at least one
     * push succeeds; an empty list, or all pushes failing or skipped, gives false. The list must
     * not be null.
     */
    @Override
    public Boolean sendMsg(List<Components> componentsList, SendImMsgDTO sendImMsgDTO) {
        Boolean flag = false;
        if(!componentsList.isEmpty()){
            log.info("componentsList={}",componentsList);
            String reportResult = "";
            // Report detail is fetched once, before the loop, so every component of a REP_INTER
            // send formats from the same response.
            if (MsgTempTypeEnum.REP_INTER.getValue().equals(sendImMsgDTO.getType())) {
                ReportDetailDTO reportDetailDTO = new ReportDetailDTO();
                reportDetailDTO.setThirdId(sendImMsgDTO.getThirdId());
                reportResult = thirdOrderPushUtil.getReportDetail(reportDetailDTO);
            }
            for (int i = 0; i < componentsList.size(); i++ ){
                String content = componentsList.get(i).getContent();
                List<MessageInfo> messageInfos = new ArrayList<>();
                // Looked up again for each component, so every iteration repeats the database
                // query and the two doctor calls.
                PatientSignInfo patientSignInfo = getPatientSignInfo(sendImMsgDTO.getAdmId());
                MessageInfo messageInfo = new MessageInfo();
                String msgType = null;
                // For REP_INTER the index picks the role: 0 fills {0} with doctor name and {1}
                // with the report-type text, 1 replaces the text with a picture message, and 2
                // fills {0} with the report-type text. Any other index, or a failed or empty
                // report response, sends the template unchanged.
                if (MsgTempTypeEnum.REP_INTER.getValue().equals(sendImMsgDTO.getType())) {
                    if(!StringUtils.isEmpty(reportResult)){
                        // Result data is untyped, so it is serialised back to JSON and parsed
                        // again to get a ReportDetailVo.
                        Result rrResult = JSON.parseObject(reportResult, Result.class);
                        if(rrResult.isSuccess()){
                            ReportDetailVo reportDetailVo = JSON.parseObject(JSONObject.toJSONString(rrResult.getData()), ReportDetailVo.class);
                            List<ReportDetailItemVo> reportDetailItemVos = Objects.isNull(reportDetailVo) ? null : reportDetailVo.getReportFileList();
                            if (i == 0) {
                                if(Objects.nonNull(reportDetailVo)){
                                    // 报告简要提示文案类型
                                    content = MessageFormat.format(content, patientSignInfo.getDoctorName(), ReportTypeEnum.getDesc(reportDetailVo.getReportType()));
                                }
                            } else if (i == 1 && !CollectionUtils.isEmpty(reportDetailItemVos)) {
                                // This map, serialised to JSON, becomes the whole message body.
                                // Only the first report file's URL is sent even when the list
                                // holds several.
                                Map<String, Object> imageMap = new HashMap<>();
                                imageMap.put("UserAction", "2000");
                                imageMap.put("applicationCode", "jtys");
                                imageMap.put("appointmentId", sendImMsgDTO.getAdmId());
                                imageMap.put("attacheUrl", reportDetailItemVos.get(0).getFileUrl());
                                imageMap.put("businessCode", "jtys");
                                imageMap.put("doctorHeadUrl", patientSignInfo.getDoctorHeadPortrait());
                                imageMap.put("doctorName", patientSignInfo.getDoctorName());
                                // A fresh msgId is generated for every picture message.
                                imageMap.put("msgId", UUIDUtil.getUUID());
                                imageMap.put("msgType", "PICTURE");
                                imageMap.put("senderName", patientSignInfo.getDoctorName());
                                imageMap.put("senderProfessional", patientSignInfo.getDoctorProfessional());
                                imageMap.put("team", false);
                                imageMap.put("teamFlag", 0);
                                imageMap.put("toApplicationCode", "jtys");
                                // Setting msgType here makes personUserImInform mark this push as
                                // a custom element; for all text components it stays null.
                                msgType = "TIMCustomElem";
                                content = JSONObject.toJSONString(imageMap);
                            } else if (i == 2) {
                                // 报告类型
                                if (Objects.nonNull(reportDetailVo)) {
                                    content = MessageFormat.format(content,ReportTypeEnum.getDesc(reportDetailVo.getReportType()));
                                }
                            }
                        }
                    }
                } else if (MsgTempTypeEnum.REP_ANO.getValue().equals(sendImMsgDTO.getType())) {
                    // 报告简要提示文案类型
                    content = MessageFormat.format(content, patientSignInfo.getDoctorName(), sendImMsgDTO.getIntention());
                } else if (MsgTempTypeEnum.AFTER_HEAL_ASSE.getValue().equals(sendImMsgDTO.getType())) {
                    // Fetches the assessment page URL with type "2" for this patient phone and
                    // signing id; if the call returns empty or unsuccessful, the template is sent
                    // with its placeholder unfilled.
                    MasterUrlDTO masterUrlDTO = new MasterUrlDTO();
                    masterUrlDTO.setPhone(patientSignInfo.getPatientPhone());
                    masterUrlDTO.setSignSeqId(String.valueOf(patientSignInfo.getSignedId()));
                    // 2为诊后评估
                    masterUrlDTO.setType("2");
                    String masterResult = thirdOrderPushUtil.getMasterUrl(masterUrlDTO);
                    if(!StringUtils.isEmpty(masterResult)){
                        Result<String> muResult = JSON.parseObject(masterResult, Result.class);
                        if(muResult.isSuccess()){
                            // 诊后评估URL
                            content = MessageFormat.format(content, muResult.getData());
                        }
                    }
                } else {
                    // Without an old admission id every remaining type just gets the doctor name
                    // as {0}. With one, UP_SUC and SIG_SUC are handled separately and any other
                    // type is treated as a transfer.
                    if(!StringUtils.isEmpty(sendImMsgDTO.getOldAdmId())){
                        if (MsgTempTypeEnum.UP_SUC.getValue().equals(sendImMsgDTO.getType())) {
                            // 升级成功文案类型
                            content = MessageFormat.format(content, patientSignInfo.getDoctorName());
                            // A component whose conditionFlag equals STATUS_VALID needs an extra
                            // step: the patient's health status is checked first, and only if that
                            // doesn't report STATUS_VALID is a type "3" URL fetched.
                            if (Objects.nonNull(componentsList.get(i).getConditionFlag()) && CommonConstants.STATUS_VALID.equals(componentsList.get(i).getConditionFlag())){
                                HealthInfoDTO healthInfoDTO = new HealthInfoDTO();
                                healthInfoDTO.setPhone(patientSignInfo.getPatientPhone());
                                String result = thirdOrderPushUtil.getHealthSchStatus(healthInfoDTO);
                                // An empty status response neither skips the component nor fetches
                                // the URL; the content goes out with only the doctor name filled.
                                if(!StringUtils.isEmpty(result)){
                                    Result<String> hssResult = JSON.parseObject(result, Result.class);
                                    // 状态有效时跳过本条消息
                                    if (hssResult.isSuccess() && CommonConstants.STATUS_VALID.equals(hssResult.getData())){
                                        // Skips the push entirely, so this component neither
                                        // affects the return value nor takes its syncFlag slot;
                                        // later components keep their own i * 100 values.
                                        continue;
                                    }
                                    MasterUrlDTO masterUrlDTO = new MasterUrlDTO();
                                    masterUrlDTO.setPhone(patientSignInfo.getPatientPhone());
                                    masterUrlDTO.setSignSeqId(String.valueOf(patientSignInfo.getSignedId()));
                                    masterUrlDTO.setType("3");
                                    String masterResult = thirdOrderPushUtil.getMasterUrl(masterUrlDTO);
                                    if(!StringUtils.isEmpty(masterResult)){
                                        Result<String> muResult = JSON.parseObject(masterResult, Result.class);
                                        if(muResult.isSuccess()){
                                            // The content, already filled with the doctor name, is
                                            // formatted a second time with the URL as argument
                                            // {0}.
                                            content = MessageFormat.format(content, muResult.getData());
                                        }
                                    }
                                }
                            }
                        } else if (MsgTempTypeEnum.SIG_SUC.getValue().equals(sendImMsgDTO.getType())) {

                            // 签约成功文案类型
                            content = MessageFormat.format(content, patientSignInfo.getDoctorName());
                            // Same conditional URL step as UP_SUC, but without the health-status
                            // check, so the URL is always fetched when the flag matches.
                            if (Objects.nonNull(componentsList.get(i).getConditionFlag()) && CommonConstants.STATUS_VALID.equals(componentsList.get(i).getConditionFlag())){
                                MasterUrlDTO masterUrlDTO = new MasterUrlDTO();
                                masterUrlDTO.setPhone(patientSignInfo.getPatientPhone());
                                masterUrlDTO.setSignSeqId(String.valueOf(patientSignInfo.getSignedId()));
                                masterUrlDTO.setType("3");
                                String masterResult = thirdOrderPushUtil.getMasterUrl(masterUrlDTO);
                                if(!StringUtils.isEmpty(masterResult)){
                                    Result<String> muResult = JSON.parseObject(masterResult, Result.class);
                                    if(muResult.isSuccess()){
                                        content = MessageFormat.format(content, muResult.getData());
                                    }
                                }
                            }
                        } else {
                            // 转诊成功
                            PatientSignInfo oldPatientSignInfo = getPatientSignInfo(sendImMsgDTO.getOldAdmId());
                            log.info("之前的doctorName={}",oldPatientSignInfo.getDoctorName());
                            log.info("来源的doctorName={}",oldPatientSignInfo.getDoctorName());
                            content = MessageFormat.format(content, oldPatientSignInfo.getDoctorName(), patientSignInfo.getDoctorName());
                        }
                    } else {
                        content = MessageFormat.format(content, patientSignInfo.getDoctorName());
                    }
                }
                // 设置不同文案类型的发送人
                if(SenderEnum.DOCTOR.getDesc().equals(componentsList.get(i).getSender())) {
                    messageInfo = getDoctorInformRefreshPatientParam(patientSignInfo, IMInformConstants.REFRESH);
                } else {
                    log.info("msgType={}",msgType);
                    messageInfo = getInformRefreshPatientParam(patientSignInfo, IMInformConstants.REFRESH,msgType);
                }
                messageInfos.add(messageInfo);
                // Every request holds exactly one MessageInfo, so each component is pushed and
                // judged separately.
                PersonImInformReq parameter = new PersonImInformReq();
                parameter.setMessageInfos(messageInfos);
                parameter.setAdmissionId(sendImMsgDTO.getAdmId());
                parameter.setBusiCode("jtys");
                log.info("推送家庭医生提示语推送：{}" + JSON.toJSONString(parameter.getMessageInfos()));
                // 保证消息的有序性
                Long syncFlag = i * 100L;
                if (personUserImInform(parameter, content,syncFlag,msgType)) {
                    log.info("推送家庭医生提示语推送成功，admissionId:{}", sendImMsgDTO.getAdmId());
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * Never returns null: a missing record, a failed user-id lookup or a failed personnel lookup
     * each return an empty PatientSignInfo, so callers see null fields. The message builders then
     * return an empty MessageInfo when the receiver id is missing.
     */
    private PatientSignInfo getPatientSignInfo(String admId) {
        QueryWrapper<PatientSignEntity> wrapper = new QueryWrapper<>();
        PatientSignEntity patientSign = new PatientSignEntity();
        patientSign.setAdmId(admId);
        wrapper.setEntity(patientSign);
        PatientSignEntity patientSignEntity = patientSignMapper.selectOne(wrapper);
        if (patientSignEntity == null) {
            log.error("IM INFORM ERROR : 没有查询到就诊信息，admId:{}", admId);
            return new PatientSignInfo();
        }
        PatientSignInfo patientSignInfo = new PatientSignInfo();
        // Copies same-named properties from the entity; the entity's id is stored separately as
        // signedId, which later feeds the signing id of page-URL requests.
        BeanUtils.copyProperties(patientSignEntity, patientSignInfo);
        patientSignInfo.setSignedId(patientSignEntity.getId());
        QueryPersonnelInfoReq queryPersonnelInfoReq = new QueryPersonnelInfoReq();
        queryPersonnelInfoReq.setDoctorId(String.valueOf(patientSignEntity.getDoctorId()));
        // Both doctor lookups run before either result is checked, so both calls are made even
        // when the first one has failed.
        BaseResponse<PersonnelInfo>  doctorInfo = doctorInfofeignClient.queryPersonnelInfo(queryPersonnelInfoReq);
        UserInfoByUserIdRespVO userInfoByUserIdRespVO = queryDocAccountInfo(String.valueOf(patientSignEntity.getDoctorId()));
        if (userInfoByUserIdRespVO == null) {
            log.error("IM INFORM ERROR : 获取医生信息失败 doctorId：{}", String.valueOf(patientSignEntity.getDoctorId()));
            return new PatientSignInfo();
        }
        if (null == doctorInfo || !doctorInfo.isSuccess()) {
            log.error("IM INFORM ERROR : 获取医生信息失败 doctorId：{}", String.valueOf(patientSignEntity.getDoctorId()));
            return new PatientSignInfo();
        }
        patientSignInfo.setDoctorUserId(userInfoByUserIdRespVO.getUserId());
        patientSignInfo.setDoctorHeadPortrait(doctorInfo.getData().getPortrait());
        patientSignInfo.setDoctorProfessional(doctorInfo.getData().getTitle());
        log.info("patientSignInfo:{}" + JSON.toJSONString(patientSignInfo));
        return patientSignInfo;
    }


    /**
     * Doctor is the sender (self account) and patient the receiver (single account); unlike the
     * reverse builder it never sets msgType. The Message only carries the application code, and
     * the text travels separately as the content argument of personUserImInform.
     */
    private <T> MessageInfo getDoctorInformRefreshPatientParam(PatientSignInfo patientSignInfo, Integer isRefresh) {
        String patientUserId = patientSignInfo.getPatientUserId();
        if(org.apache.commons.lang3.StringUtils.isEmpty(patientUserId)){
            log.error("IM INFORM ERROR : 无法查询到接收人信息");
            return new MessageInfo();
        }
        MessageInfo messageInfo = new MessageInfo();
        Message<T> message = new Message<>();
        message.setApplicationCode("jtys");
        messageInfo.setSingleAccount(newAccount("EHOS_PATIENT", patientUserId));
        messageInfo.setSelfAccount(newAccount("EHOS_DOCTOR", patientSignInfo.getDoctorUserId()));
        messageInfo.setMessage(message);
        return messageInfo;
    }

    /**
     * Patient to doctor, the reverse of getDoctorInformRefreshPatientParam, and also records
     * msgType, which may be null. Returns an empty MessageInfo when the doctor's user id is empty,
     * for example after a failed getPatientSignInfo.
     */
    private <T> MessageInfo getInformRefreshPatientParam(PatientSignInfo patientSignInfo, Integer isRefresh, String msgType) {
        String doctorUserId = patientSignInfo.getDoctorUserId();
        if(StringUtils.isEmpty(doctorUserId)){
            log.error("IM INFORM ERROR : 无法查询到接收人信息");
            return new MessageInfo();
        }
        MessageInfo messageInfo = new MessageInfo();
        Message<T> message = new Message<>();
        message.setApplicationCode("jtys");
        messageInfo.setSingleAccount(newAccount("EHOS_DOCTOR", doctorUserId));
        messageInfo.setSelfAccount(newAccount("EHOS_PATIENT", patientSignInfo.getPatientUserId()));
        messageInfo.setMsgType(msgType);
        messageInfo.setMessage(message);
        log.info("messageInfo={}",messageInfo);
        return messageInfo;
    }

    /**
     * Pairs an app code with a user id; the EHOS_DOCTOR / EHOS_PATIENT code tells the IM service
     * which side the user id belongs to.
     */
    private AccountVO newAccount(String appCode, String userId) {
        AccountVO accountVO = new AccountVO();
        accountVO.setAppCode(appCode);
        accountVO.setUserId(userId);
        return accountVO;
    }

    /**
     *  单向系列消息接口 - IM推送
     */
    private boolean personUserImInform(PersonImInformReq param, String content,Long syncFlag,String msgType) {
        List<MessageInfo> messageInfos = param.getMessageInfos();
        if (messageInfos == null || messageInfos.isEmpty()) {
            log.error("IM INFORM ERROR : 没有可发送的消息");
            return false;
        }
        List<PushSingleMsgDataVO> msgSingleDatas = new ArrayList<>();
        messageInfos.forEach(e-> {
            PushSingleMsgDataVO msgsingleData = new PushSingleMsgDataVO();
            msgsingleData.setActionType("user");
            msgsingleData.setFromAccount(e.getSelfAccount());
            msgsingleData.setToAccount(e.getSingleAccount());
            // 单个聊天下的消息排序下标
            if(Objects.nonNull(syncFlag)){
                msgsingleData.setSyncFlag(syncFlag);
            }
            if(Objects.nonNull(msgType)){
                msgsingleData.setMsgType(msgType);
            }
            msgsingleData.setMessage(content);
            msgSingleDatas.add(msgsingleData);
        });
        PushSingleMsgReqVO parameter = new PushSingleMsgReqVO();
        parameter.setBusiCode(param.getBusiCode());
        parameter.setUniqueId(param.getAdmissionId());
        parameter.setMsgData(msgSingleDatas);
        log.info("推送入参:{}" + JSON.toJSONString(parameter));
        boolean pushFlag = pushSingleIm(parameter);
        if (!pushFlag) {
            log.info("IM INFORM ERROR : im 调用im系统推送失败");
            return false;
        }
        return true;
    }


    /**
     * The push counts as successful only when the response reports success; the response body is
     * only logged.
     */
    private boolean pushSingleIm(PushSingleMsgReqVO reqVO) {
        log.info("调用IM第三方reqVO:{}"+JSON.toJSONString(reqVO));
        BaseResponse<?> response = imPushMsgFeignClient.pushSingleMsg(reqVO);
        log.info("发送IM单人推送:{}",response.toString());
        return response.isSuccess();
    }

    /**
     * The session uses the doctor's user id, not the doctor id, which is why queryDocAccountInfo
     * must succeed first; its failure ends in a BusinessException.
     */
    private BaseResponse  createPersonalImSession(PatientSignEntity patientSignEntity) {
        String doctorId = String.valueOf(patientSignEntity.getDoctorId());
        log.info("DoctorId:{}" + doctorId);
        UserInfoByUserIdRespVO docAccountInfo = queryDocAccountInfo(doctorId);
        if (Objects.isNull(docAccountInfo)) {
            throw new BusinessException("createImSession fail!");
        }
        //发送IM创建会话
        log.info("开始创建单人im账号");
        // Argument order matters: admission id, doctor id, patient id, doctor user id, patient
        // user id, app code. createImSessionParam reads admId, appCode and the two user ids back
        // out.
        ImAccountCreateReq imAccountCreateReq = new ImAccountCreateReq(patientSignEntity.getAdmId(),
                doctorId,
                patientSignEntity.getPatientId(),
                docAccountInfo.getUserId(),
                patientSignEntity.getPatientUserId(),
                patientSignEntity.getAppCode());
        IMSaveSessionReqVO imSaveSessionReqVO = createImSessionParam(imAccountCreateReq);
        log.info("创建im入参{}", JSONObject.toJSONString(imSaveSessionReqVO));
        if (null != imSaveSessionReqVO) {
            log.info("创建im请求开始");
            BaseResponse imResponse = imApiFeignClient.saveIMSession(imSaveSessionReqVO);
            log.info("创建im请求结果：{}", JsonUtil.convertObject(imResponse));
            return imResponse;
        } else {
            throw new BusinessException("createImSession fail!");
        }
    }

    /**
     * Copies only the user id into a UserInfoByUserIdRespVO; an unsuccessful response gives null,
     * which both callers treat as failure.
     */
    private UserInfoByUserIdRespVO queryDocAccountInfo(String doctorId) {
        BaseResponse<UserInfoByDoctorIdRespVO> response = userApiFeignClient.getUserInfoByDoctorId(doctorId);
        log.info("response:{}", JsonUtil.convertObject(response));
        UserInfoByUserIdRespVO userInfoByUserIdRespVO = new UserInfoByUserIdRespVO();
        if (response.isSuccess()) {
            userInfoByUserIdRespVO.setUserId(response.getData().getUserId());
            log.info("UserInfoByUserIdRespVO===>{}", JSON.toJSONString(userInfoByUserIdRespVO));
        } else {
            return null;
        }
        return userInfoByUserIdRespVO;
    }

    /**
     * 创建IM系统会话入参
     * @param req
     * @return
     */
    private IMSaveSessionReqVO createImSessionParam(ImAccountCreateReq req) {
        IMSaveSessionReqVO reqVO = new IMSaveSessionReqVO();
        reqVO.setBusiCode("jtys");
        reqVO.setSdkType((short) 2);
        reqVO.setTreatmentId(req.getAdmId());
        reqVO.setBusiNodeCode(req.getAppCode());
        reqVO.setSaveType(true);
        IMSessionMemberVO memberOfDoc = new IMSessionMemberVO();
        List<IMSessionMemberVO> datas = new ArrayList<>();
        memberOfDoc.setAppCode("EHOS_DOCTOR");
        memberOfDoc.setDoctorId(CommonConstants.DOCTOR_TYPE.toString());
        memberOfDoc.setPatientId(CommonConstants.STATUS_INVALID.toString());
        memberOfDoc.setUserId(req.getDoctorUserId());
        datas.add(memberOfDoc);
        IMSessionMemberVO memberOfPatient = new IMSessionMemberVO();
        memberOfPatient.setAppCode("EHOS_PATIENT");
        memberOfPatient.setDoctorId(CommonConstants.STATUS_INVALID.toString());
        memberOfPatient.setPatientId(CommonConstants.PATIENT_TYPE.toString());
        memberOfPatient.setUserId(req.getPatientUserId());
        datas.add(memberOfPatient);
        reqVO.setMemberList(datas);
        return reqVO;
    }
}
