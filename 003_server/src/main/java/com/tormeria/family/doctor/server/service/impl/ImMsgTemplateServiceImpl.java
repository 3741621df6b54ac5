package com.tormeria.family.doctor.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.tormeria.family.doctor.common.bo.Components;
import com.tormeria.family.doctor.common.bo.ImMessageDTO;
import com.tormeria.family.doctor.common.dto.SendImMsgDTO;
import com.tormeria.family.doctor.common.dto.UnReadMsgDTO;
import com.tormeria.family.doctor.server.entity.ImMsgTemplateEntity;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;
import com.tormeria.family.doctor.server.exception.BusinessException;
import com.tormeria.family.doctor.server.mapper.ImMsgTemplateMapper;
import com.tormeria.family.doctor.server.mapper.PatientSignMapper;
import com.tormeria.family.doctor.server.service.ImChatTemplate;
import com.tormeria.family.doctor.server.service.ImMsgTemplateService;
import com.tormeria.family.doctor.server.util.ThirdOrderPushUtil;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ImMsgTemplateServiceImpl implements ImMsgTemplateService {

    private static final Logger log = LoggerFactory.getLogger(ImMsgTemplateServiceImpl.class);

    @Autowired
    private ImMsgTemplateMapper imMsgTemplateMapper;
    @Autowired
    private PatientSignMapper patientSignMapper;
    @Autowired
    private ImChatTemplate imChatTemplate;
    @Autowired
    private ThirdOrderPushUtil thirdOrderPushUtil;

    /**
     * The template is picked by type, with limit 1 when several rows share a type. An unknown type
     * throws, e.g. "消息模板不存在:99".
     */
    @Override
    public String sendImMsg(SendImMsgDTO sendImMsgDTO) {
        ImMsgTemplateEntity template = imMsgTemplateMapper.selectOne(new LambdaQueryWrapper<ImMsgTemplateEntity>()
                .eq(ImMsgTemplateEntity::getType, sendImMsgDTO.getType()).last("limit 1"));
        if (template == null) {
            throw new BusinessException("消息模板不存在:" + sendImMsgDTO.getType());
        }
        // Components are parsed from the template's JSON array in stored order, and that order is
        // the order the messages go out.
        List<Components> components = JSON.parseArray(template.getComponents(), Components.class);
        Boolean sent = imChatTemplate.sendMsg(components, sendImMsgDTO);
        log.info("消息发送 admId:{}, type:{}, 结果:{}", sendImMsgDTO.getAdmId(), sendImMsgDTO.getType(), sent);
        // The result comes back as the text "true" or "false", and as "null" if sendMsg returns
        // null.
        return String.valueOf(sent);
    }

    /**
     * The sign is found by admId, and an unknown admId throws. The partner receives the sign's
     * patient phone and the sign id as signSeqId.
     */
    @Override
    public BaseResponse<String> unReadMsgCount(ImMessageDTO imMessageDTO) {
        PatientSignEntity sign = patientSignMapper.queryByAdmId(imMessageDTO.getAdmId());
        if (sign == null) {
            throw new BusinessException("订单不存在:" + imMessageDTO.getAdmId());
        }
        UnReadMsgDTO unReadMsgDTO = new UnReadMsgDTO();
        unReadMsgDTO.setPhone(sign.getPatientPhone());
        unReadMsgDTO.setSignSeqId(String.valueOf(sign.getId()));
        unReadMsgDTO.setUnreadCount(imMessageDTO.getUnreadCount());
        thirdOrderPushUtil.syncUnReadMsgCount(unReadMsgDTO);
        return BaseResponse.success("消息推送成功");
    }
}
