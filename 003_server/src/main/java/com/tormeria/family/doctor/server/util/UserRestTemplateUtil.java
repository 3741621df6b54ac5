/*
 * Static helpers that call the user-center service at a URL supplied by the caller and map its
 * BaseResponse envelope onto typed result objects. Three methods post JSON through HttpKit and
 * swallow exceptions, leaving the response null. queryDoctorByDoctorId instead uses a new
 * RestTemplate and lets HTTP errors propagate. All of them treat a null response or errCode "-1"
 * as failure and return null. Otherwise they serialize the data field back to JSON and parse it
 * into the target type.
 */
package com.tormeria.family.doctor.server.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.doctoruser.api.pojo.dto.UcConfigurationDTO;
import com.doctoruser.api.pojo.vo.FindUserIdListReq;
import com.doctoruser.api.pojo.vo.FindUserIdRespVO;
import com.doctoruser.api.pojo.vo.GetUserInfoByUserIdReqVO;
import com.doctoruser.api.pojo.vo.UcConfigurationVO;
import com.doctoruser.api.pojo.vo.UserInfoByUserIdRespVO;
import com.doctoruser.api.pojo.vo.account.DoctorIdReqVO;
import com.doctoruser.api.pojo.vo.account.DoctorInfoRespVO;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

public class UserRestTemplateUtil {
    private static final Logger log = LoggerFactory.getLogger(UserRestTemplateUtil.class);

    /**
     * 获取用户的资料接口
     *
     * @param getUserInfoByUserIdReqVO
     * @return
     */
    public static UserInfoByUserIdRespVO getUserInfo(GetUserInfoByUserIdReqVO getUserInfoByUserIdReqVO, String url) {
        // Exceptions from the post or from parsing leave response null, which the check below
        // turns into a null return.
        log.info("1用户调用" + JSON.toJSONString(getUserInfoByUserIdReqVO));
        BaseResponse response = null;
        try {
            String result = com.tormeria.framework.utils.HttpKit.jsonPost(url, JSON.toJSONString(getUserInfoByUserIdReqVO));
            response = JSONObject.toJavaObject(JSONObject.parseObject(result), BaseResponse.class);
            log.info("response:{}" + JSON.toJSONString(response));
        } catch (Exception e) {
            log.error("调用用户资料接口失败" + e.getMessage());
        }

        log.info("response :{}", JSON.toJSONString(response));
        // Only errCode "-1" counts as failure; any other code, including a missing one, continues
        // to the data mapping.
        if (response == null || "-1".equals(response.getErrCode())) {
            log.info("=================用户调用失败================");
            return null;
        }
        // The data field is serialized again and parsed into UserInfoByUserIdRespVO, because
        // getData() gives an untyped object; a null data field yields a null result.
        UserInfoByUserIdRespVO userInfoByUserIdRespVO = JSONObject.parseObject(JSONObject.toJSONString(response.getData()), UserInfoByUserIdRespVO.class);
        return userInfoByUserIdRespVO;
    }

    /**
     * 批量查询用户id
     */
    public static List<FindUserIdRespVO> queryUserIdList(FindUserIdListReq findUserIdListReq, String url) {
        log.info("2用户调用" + JSON.toJSONString(findUserIdListReq));
        BaseResponse response = null;
        try {
            String result = com.tormeria.framework.utils.HttpKit.jsonPost(url, JSON.toJSONString(findUserIdListReq));
            response = JSONObject.toJavaObject(JSONObject.parseObject(result), BaseResponse.class);
            log.info("response:{}" + JSON.toJSONString(response));
        } catch (Exception e) {
            log.error("调用批量查询用户id接口失败" + e.getMessage());
        }

        log.info("response :{}", JSON.toJSONString(response));
        if (response == null || "-1".equals(response.getErrCode())) {
            log.info("=================用户调用失败================");
            return null;
        }
        Object data = response.getData();
        // An anonymous TypeReference keeps the element type FindUserIdRespVO so each list entry is
        // mapped to it rather than left as a generic JSON object.
        List<FindUserIdRespVO> userIdResplist = JSONObject.parseObject(JSONObject.toJSONString(data), new TypeReference<List<FindUserIdRespVO>>() {
        });
        log.info("userIdResplist:{}", userIdResplist);
        return userIdResplist;
    }


    /**
     * 获取医生信息(根据医生账号id获取医生信息）
     *
     * @param doctorIdReqVO
     * @return
     */
    public static DoctorInfoRespVO queryDoctorByDoctorId(DoctorIdReqVO doctorIdReqVO, String url) {
        log.info("3用户调用" + JSON.toJSONString(doctorIdReqVO));
        // Unlike the other methods there is no try/catch, so connection errors and error HTTP
        // statuses from postForObject reach the caller as exceptions.
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        HttpEntity<DoctorIdReqVO> request = new HttpEntity<>(doctorIdReqVO, headers);

        // A new RestTemplate with default settings is created on every call.
        RestTemplate restTemplate = new RestTemplate();
        log.info("url :{}", JSON.toJSONString(url));
        log.info("request :{}", JSON.toJSONString(request));
        BaseResponse response = restTemplate.postForObject(url, request, BaseResponse.class);
        log.info("response :{}", JSON.toJSONString(response));
        if (response == null || "-1".equals(response.getErrCode())) {
            log.info("=================用户调用失败================");
            return null;
        }
        DoctorInfoRespVO doctorInfoResp = JSONObject.parseObject(JSONObject.toJSONString(response.getData()), DoctorInfoRespVO.class);
        return doctorInfoResp;
    }

    /**
     * 获取配置详情
     *
     * @param appCode
     * @param type
     * @return
     */
    public static String getConfigurationDetail(String appCode, String type, String url) {
        // The request body carries only the type and appCode passed in.
        UcConfigurationDTO ucConfigurationDTO = new UcConfigurationDTO();
        ucConfigurationDTO.setType(type);
        ucConfigurationDTO.setAppCode(appCode);
        BaseResponse response = null;
        try {
            String result = com.tormeria.framework.utils.HttpKit.jsonPost(url, JSON.toJSONString(ucConfigurationDTO));
            response = JSONObject.toJavaObject(JSONObject.parseObject(result), BaseResponse.class);
        } catch (Exception e) {
            log.error("调用推送接口失败" + e.getMessage());
        }
        log.info("获取配置详情 返回:{}", JSON.toJSONString(response));
        // A failed post or errCode "-1" returns null without any log line at error level beyond
        // the exception message above.
        if (response == null || "-1".equals(response.getErrCode())) {
            return null;
        }
        UcConfigurationVO ucConfigurationVO = JSONObject.parseObject(JSONObject.toJSONString(response.getData()), UcConfigurationVO.class);
        log.info("获取配置详情看json解析: {}", JSON.toJSONString(ucConfigurationVO));
        // Only the clientCode field is returned; null data also yields null.
        return ucConfigurationVO == null ? null : ucConfigurationVO.getClientCode();
    }


}
