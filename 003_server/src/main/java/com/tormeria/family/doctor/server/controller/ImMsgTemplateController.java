/*
 * Sends templated instant messages and returns unread message counts, both through
 * ImMsgTemplateService. sendImMsg suppresses repeats with a Redis key built from the admission id
 * and the message type. It reads the key first and sends only when the key is absent. After
 * sending, it stores the request as JSON under that key with an expiry. Both endpoints turn any
 * exception into an error response that carries the exception message.
 */
package com.tormeria.family.doctor.server.controller;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.family.doctor.common.bo.ImMessageDTO;
import com.tormeria.family.doctor.common.dto.SendImMsgDTO;
import com.tormeria.family.doctor.server.service.ImMsgTemplateService;
import com.tormeria.family.doctor.server.util.RedisUtil;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 消息发送
 */
@RestController
@RequestMapping("/imMsgTemplate")
@Api(tags = "消息发送API")
public class ImMsgTemplateController {

    private static final Logger log = LoggerFactory.getLogger(ImMsgTemplateController.class);

    @Autowired
    private ImMsgTemplateService imMsgTemplateService;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix of the repeat-suppression key; the full key is this prefix plus admission id, an
     * underscore and the message type.
     */
    private static final  String JTYS_SEND_IM_MESSAGE = "jtys_send_im_message_";
    /**
     * 10*60 = 600, passed as the expiry argument of redisUtil.set for the repeat-suppression key.
     */
    private static final  Integer OUT_TIME = 10*60;

    /**
     * 消息发送
     * @param reqVo
     * @param bindingResult
     * @return
     */
    @RequestMapping(value = "/sendImMsg",method = RequestMethod.POST)
    public BaseResponse<String> sendImMsg(@RequestBody SendImMsgDTO reqVo, BindingResult bindingResult) {
        String response = null;
        try {
            // For example, admId "A1" and type 2 give the key "jtys_send_im_message_A1_2".
            String key =JTYS_SEND_IM_MESSAGE + reqVo.getAdmId()+"_"+reqVo.getType();
            Object sendImMsgKeyValue = redisUtil.get(key);
            log.info("sendImMsgKeyValue={}", sendImMsgKeyValue);
            // When the key already exists, nothing is sent and response stays null, so the caller
            // still gets a success response with null data.
            if (Objects.isNull(sendImMsgKeyValue)) {
                response = imMsgTemplateService.sendImMsg(reqVo);
                // The key is written only after the send returns, so a send that throws leaves no
                // key and the same request can be retried at once.
                redisUtil.set(key,JSONObject.toJSONString(reqVo),OUT_TIME);
            }

        } catch (Exception e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(response);
    }

    @RequestMapping(value = "/unReadMsgCount",method = RequestMethod.POST)
    public BaseResponse<String> unReadMsgCount(@RequestBody ImMessageDTO imMessageDTO, BindingResult bindingResult) {
        BaseResponse<String> response = null;
        try {
            // The service builds the whole response, so it is returned unchanged.
            response = imMsgTemplateService.unReadMsgCount(imMessageDTO);
        } catch (Exception e) {
            return BaseResponse.error(e.getMessage());
        }

        return response;
    }

}
