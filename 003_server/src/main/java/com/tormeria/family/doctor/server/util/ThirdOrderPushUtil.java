/*
 * Wraps the HTTP calls from this server to the third-party family-doctor platform, whose base URL
 * comes from ProjProperties. Each call serializes a DTO to JSON, posts it to a fixed path under
 * that base URL, and sends headers from getThirdHead. getThirdHead fetches a fresh OAuth access
 * token through getAccessToken on every request, so each call makes two round trips. Push methods
 * only log the result, while query methods return the raw response body, or an empty string on
 * failure. Exceptions are logged and swallowed everywhere, and pushSignedOrder picks the create or
 * change call from the sign status.
 */
package com.tormeria.family.doctor.server.util;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.family.doctor.common.bo.Result;
import com.tormeria.family.doctor.common.dto.AbnormalDataDTO;
import com.tormeria.family.doctor.common.dto.FollowUpOrderDTO;
import com.tormeria.family.doctor.common.dto.HealthInfoDTO;
import com.tormeria.family.doctor.common.dto.MasterUrlDTO;
import com.tormeria.family.doctor.common.dto.NotifyConsultDataDTO;
import com.tormeria.family.doctor.common.dto.ReportDetailDTO;
import com.tormeria.family.doctor.common.dto.SyncSignedOrderDTO;
import com.tormeria.family.doctor.common.dto.UnReadMsgDTO;
import com.tormeria.family.doctor.common.dto.UserInfoDTO;
import com.tormeria.family.doctor.common.vo.AccessTokenVo;
import com.tormeria.family.doctor.server.common.constants.ProjProperties;
import com.tormeria.family.doctor.server.common.enums.SignTypeEnum;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

@Component
public class ThirdOrderPushUtil {
    private static final Logger log = LoggerFactory.getLogger(ThirdOrderPushUtil.class);
    /**
     * Holds the third-party base URL plus the client id and secret; every endpoint here is formed
     * by appending a path to getFamilyDoctorThirdUrl().
     */
    @Autowired
    private ProjProperties projProperties;

    /**
     * Builds the Authorization, sign and timestamp headers for one request from the same object
     * that is serialized as the body, so the signature covers exactly the fields being sent.
     */
    public <T> Map<String, String> getThirdHead(T t) {
        log.info("业务入参：{}", t);
        String param = JSONObject.toJSONString(t);
        log.info("业务数据：{}", param);
        // A new token is requested for every header build; nothing is cached, and a failed token
        // fetch leaves null as the Authorization value.
        String accessToken = this.getAccessToken();
        Map<String, String> head = new HashMap<>();
        head.put("Authorization", accessToken);
        Map<String, String> stringMap = null;
        try {
            // If converting the object to a map throws, the error is only logged and signing
            // continues with stringMap still null.
            stringMap = SignUtils.paramToMap(t);
        } catch (Exception e) {
            log.error("参数转换失败：{}", e);
        }
        // The signature input is only the business fields from stringMap; the timestamp added
        // below is not part of it.
        String sign = SignUtils.getSignatureToStr(stringMap, "SIGN_SECRET_PLACEHOLDER");
        head.put("sign", sign);
        // Milliseconds since the epoch, taken when the headers are built.
        head.put("timestamp", String.valueOf(new Date().getTime()));
        return head;
    }

    /**
     * Performs a client-credentials token request and returns the type and token joined by a
     * space; for example tokenType "Bearer" with accessToken "abc" gives "Bearer abc".
     */
    public String getAccessToken() {
        Map<String, String> param = new HashMap<>(16);
        param.put("grantType", "client_credentials");
        param.put("clientId", projProperties.getFamilyDoctorThirdClientId());
        param.put("clientSecret", projProperties.getFamilyDoctorThirdClientSecret());
        try {
            String result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/auth/v1.0.0/oauth/token", JSONObject.toJSONString(param));
            Result resultResp = JSONObject.parseObject(result, Result.class);
            // A response the platform marks unsuccessful yields null rather than an exception.
            if (!resultResp.isSuccess()) {
                return null;
            }
            // The data field is turned into text with String.valueOf and parsed again to map it
            // onto AccessTokenVo.
            AccessTokenVo accessTokenVo = JSONObject.parseObject(String.valueOf(resultResp.getData()), AccessTokenVo.class);
            return accessTokenVo.getTokenType() + " " + accessTokenVo.getAccessToken();
        } catch (Exception e) {
            log.error("错误信息：{}", e);
            return null;
        }
    }

    /**
     * 同步签约数据
     *
     * @param doctorId     医生id
     * @param phone        用户手机号
     * @param signId       签约流水号
     * @param packageOrderId
     * @param signStatus
     */
    @Async
    public void pushSignedOrder(String doctorId, String phone, String signId, String packageOrderId, Integer signStatus) {
        // Every sync carries the sign type SIGNED_DOCTOR, and the package order id is sent as the
        // benefit order id.
        SyncSignedOrderDTO syncSignedOrderDTO = new SyncSignedOrderDTO();
        syncSignedOrderDTO.setDoctorId(doctorId);
        syncSignedOrderDTO.setPhone(phone);
        syncSignedOrderDTO.setBenefitOrderId(packageOrderId);
        syncSignedOrderDTO.setSignSeqId(signId);
        syncSignedOrderDTO.setSignType(SignTypeEnum.SIGNED_DOCTOR.getValue());
        // Status 2 creates the signature record and status 3 changes it; any other status pushes
        // nothing. A null signStatus throws on unboxing inside the async thread, not in the
        // caller.
        switch (signStatus) {
            case 2:
                syncSignedOrder(syncSignedOrderDTO);
                break;
            case 3:
                updateSignedOrder(syncSignedOrderDTO);
                break;
        }
    }

    /**
     * 同步三方系统会诊数据
     *
     * @param notifyConsultDataDTO 入参
     * @param sleepTime            是否休眠线程
     */
    @Async
    public void syncBenefitUsedOrder(NotifyConsultDataDTO notifyConsultDataDTO, Long sleepTime) {
        try {
            // Any non-null sleepTime causes the same fixed 10000 ms pause before posting; the
            // passed value itself is not read.
            if (Objects.nonNull(sleepTime)) {
                Thread.sleep(10000l);
            }
            String param = JSONObject.toJSONString(notifyConsultDataDTO);
            log.info("syncBenefitUsedOrder请求入参{}", param);
            // The headers are signed from the same DTO that was serialized into param.
            String result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/notify_consult/v1.0.1/data", param, getThirdHead(notifyConsultDataDTO));
            log.info("syncBenefitUsedOrder请求返参{}", result);
        } catch (Exception e) {
            log.error("syncSignedOrder推送失败：{}", e);
        }
    }

    /**
     * 同步签约数据
     *
     * @param syncSignedOrderDTO
     */
    public void syncSignedOrder(SyncSignedOrderDTO syncSignedOrderDTO) {
        // Called by pushSignedOrder for status 2; it is also public and runs synchronously when
        // called directly.
        try {
            String param = JSONObject.toJSONString(syncSignedOrderDTO);
            log.info("syncSignedOrder请求入参{}", param);
            String result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/auth/v1.0.1/signature/info", param, getThirdHead(syncSignedOrderDTO));
            log.info("syncSignedOrder请求返参{}", result);
        } catch (Exception e) {
            log.error("syncSignedOrder推送失败：{}", e);
        }
    }

    /**
     * 修改签约状态
     *
     * @param syncSignedOrderDTO
     */
    public void updateSignedOrder(SyncSignedOrderDTO syncSignedOrderDTO) {
        // Posts the same DTO shape as syncSignedOrder but to the changeSign path; pushSignedOrder
        // uses it for status 3.
        try {
            String param = JSONObject.toJSONString(syncSignedOrderDTO);
            log.info("updateSignedOrder请求入参{}", param);
            String result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/auth/v1.0.1/signature/changeSign", param, getThirdHead(syncSignedOrderDTO));
            log.info("updateSignedOrder请求返参{}", result);
        } catch (Exception e) {
            log.error("updateSignedOrder推送失败：{}", e);
        }
    }

    /**
     * 获取异常详情
     *
     * @param abnormalDataDTO
     */
    public String getAbnormalData(AbnormalDataDTO abnormalDataDTO) {
        // Starts as an empty string, so a failed request returns "" and a successful one returns
        // the unparsed response body.
        String result = "";
        try {
            String param = JSONObject.toJSONString(abnormalDataDTO);
            log.info("getAbnormalData请求入参{}", param);
            result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/auth/v1.0.0/abnormal/detail", param, getThirdHead(abnormalDataDTO));
            log.info("getAbnormalData请求返参{}", result);
        } catch (Exception e) {
            log.error("getAbnormalData请求失败：{}", e);
        }
        return result;
    }

    /**
     * 获取日程信息
     *
     * @param healthInfoDTO
     */
    public String getHealthSchStatus(HealthInfoDTO healthInfoDTO) {
        // Same pattern as getAbnormalData: returns the raw body, or "" when the post throws.
        String result = "";
        try {
            String param = JSONObject.toJSONString(healthInfoDTO);
            log.info("getHealthSchStatus请求入参{}", param);
            result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/auth/v1.0.0/healthSchedule/status", param, getThirdHead(healthInfoDTO));
            log.info("getHealthSchStatus请求返参{}", result);
        } catch (Exception e) {
            log.error("getHealthSchStatus请求失败：{}", e);
        }
        return result;
    }

    /**
     * 健康档案是否更新
     *
     * @param healthInfoDTO
     */
    public String getHealthRecordWhetherUpdate(HealthInfoDTO healthInfoDTO) {
        // Shares the HealthInfoDTO input with getHealthSchStatus and differs only in the target
        // path.
        String result = "";
        try {
            String param = JSONObject.toJSONString(healthInfoDTO);
            log.info("getHealthRecordWhetherUpdate请求入参{}", param);
            result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/auth/v1.0.0/healthRecordWhetherUpdate", param, getThirdHead(healthInfoDTO));
            log.info("getHealthRecordWhetherUpdate请求返参{}", result);
        } catch (Exception e) {
            log.error("getHealthRecordWhetherUpdate请求失败：{}", e);
        }
        return result;
    }

    /**
     * 推送关注订单
     *
     * @param followUpOrderDTO
     */
    public void pushFollowUpOrder(FollowUpOrderDTO followUpOrderDTO) {
        // Not annotated @Async, so the caller blocks for both the token request and the push.
        try {
            String param = JSONObject.toJSONString(followUpOrderDTO);
            log.info("pushFollowUpOrder请求入参{}", param);
            String result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/auth/v1.0.0/push/follow_up_order", param, getThirdHead(followUpOrderDTO));
            log.info("pushFollowUpOrder请求返参{}", result);
        } catch (Exception e) {
            log.error("pushFollowUpOrder请求失败：{}", e);
        }
    }

    /**
     * 获取三方平台的用户头像地址
     */
    public String getUserPic(UserInfoDTO userInfoDTO) {
        // Returns the platform's raw JSON response; the caller must extract the picture address
        // itself.
        String result = "";
        try {
            String param = JSONObject.toJSONString(userInfoDTO);
            log.info("getUserPic请求入参{}", param);
            result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/auth/v1.0.0/userPicUrl", param, getThirdHead(userInfoDTO));
            log.info("getUserPic请求返参{}", result);
        } catch (Exception e) {
            log.error("getUserPic请求失败：{}", e);
        }
        return result;
    }

    /**
     * 用户基本信息
     */
    public String getUserBasicInfo(UserInfoDTO userInfoDTO) {
        // Same request body type as getUserPic and getUserBasicInd, sent to a different path.
        String result = "";
        try {
            String param = JSONObject.toJSONString(userInfoDTO);
            log.info("getUserBasicInfo请求入参{}", param);
            result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/auth/v1.0.0/userBasicInformation", param, getThirdHead(userInfoDTO));
            log.info("getUserBasicInfo请求返参{}", result);
        } catch (Exception e) {
            log.error("getUserBasicInfo请求失败：{}", e);
        }
        return result;
    }

    /**
     * 用户基本指标
     */
    public String getUserBasicInd(UserInfoDTO userInfoDTO) {
        // Returns "" when the token fetch or the post throws.
        String result = "";
        try {
            String param = JSONObject.toJSONString(userInfoDTO);
            log.info("getUserBasicInd请求入参{}", param);
            result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/auth/v1.0.0/userBasicIndicators", param, getThirdHead(userInfoDTO));
            log.info("getUserBasicInd请求返参{}", result);
        } catch (Exception e) {
            log.error("getUserBasicInd请求失败：{}", e);
        }
        return result;
    }

    /**
     * 获取家庭医生主地址
     */
    public String getMasterUrl(MasterUrlDTO masterUrlDTO) {
        // The response body is returned unparsed.
        String result = "";
        try {
            String param = JSONObject.toJSONString(masterUrlDTO);
            log.info("getMasterUrl请求入参{}", param);
            result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/auth/v1.0.0/family_doctor_master_url", param, getThirdHead(masterUrlDTO));
            log.info("getMasterUrl请求返参{}", result);
        } catch (Exception e) {
            log.error("getMasterUrl请求失败：{}", e);
        }
        return result;
    }

    /**
     * 获取报告详情
     */
    public String getReportDetail(ReportDetailDTO reportDetailDTO) {
        // Returns "" on any exception, otherwise the raw body.
        String result = "";
        try {
            String param = JSONObject.toJSONString(reportDetailDTO);
            log.info("getReportDetail请求入参{}", param);
            result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/auth/v1.0.0/report_detail", param, getThirdHead(reportDetailDTO));
            log.info("getReportDetail请求返参{}", result);
        } catch (Exception e) {
            log.error("getReportDetail请求失败：{}", e);
        }
        return result;
    }

    /**
     * 同步未读消息数
     */
    @Async
    public void syncUnReadMsgCount(UnReadMsgDTO unReadMsgDTO) {
        // Runs on Spring's async executor when invoked through the bean proxy, so the caller does
        // not wait for the push.
        try {
            String param = JSONObject.toJSONString(unReadMsgDTO);
            log.info("syncUnReadMsgCount请求入参{}", param);
            String result = HttpKit.jsonPost(projProperties.getFamilyDoctorThirdUrl() + "/auth/v1.0.0/push/unread_msg", param, getThirdHead(unReadMsgDTO));
            log.info("syncUnReadMsgCount请求返参{}", result);
        } catch (Exception e) {
            log.error("syncUnReadMsgCount推送失败：{}", e);
        }
    }
}
