/*
 * IM session and message operations keyed by admission id: creating a session for a sign record,
 * looking up an IM account, prompting the doctor, and sending template components.
 */
package com.tormeria.family.doctor.server.service;

import com.tormeria.family.doctor.common.bo.Components;
import com.tormeria.family.doctor.common.dto.SendImMsgDTO;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.IMQueryTargetSdkAccountRspVO;

import java.util.List;

/**
 * IM 会话及模板消息
 */
public interface ImChatTemplate {

    BaseResponse createImSession(PatientSignEntity patientSignEntity);

    /**
     * Needs the IM application code and the doctor id as well as the admission id.
     */
    IMQueryTargetSdkAccountRspVO queryImAccount(String admId, String imAppCode, String doctorId);

    void doctorPrompted(String admId);

    /**
     * Takes the template's components as a list, which matches the JSON array stored in
     * ImMsgTemplateEntity.
     */
    Boolean sendMsg(List<Components> componentsList, SendImMsgDTO sendImMsgDTO);
}
