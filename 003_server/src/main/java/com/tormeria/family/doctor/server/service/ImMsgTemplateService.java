/*
 * Sends IM template messages and returns a plain String, and reports unread counts through a
 * BaseResponse.
 */
package com.tormeria.family.doctor.server.service;

import com.tormeria.family.doctor.common.bo.ImMessageDTO;
import com.tormeria.family.doctor.common.dto.SendImMsgDTO;
import com.tormeria.framework.response.BaseResponse;

/**
 * 模板消息发送
 */
public interface ImMsgTemplateService {

    String sendImMsg(SendImMsgDTO sendImMsgDTO);

    BaseResponse<String> unReadMsgCount(ImMessageDTO imMessageDTO);
}
