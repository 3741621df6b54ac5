package com.tormeria.family.doctor.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ImMsgTemplateApiTest extends ApiTestBase {

    /**
     * admId and type are put last, so they override same-named keys in more.
     */
    private JSONObject send(PatientSignEntity sign, int type, Map<String, String> more) throws Exception {
        Map<String, Object> request = new HashMap<>(more);
        request.put("admId", sign.getAdmId());
        request.put("type", type);
        return post("/imMsgTemplate/sendImMsg", request);
    }

    private static List<String> contents(PatientSignEntity sign) {
        // These are the message texts the stub recorded for this admId, in send order.
        return REMOTE.messages(sign.getAdmId()).stream().map(m -> m.getString("message")).collect(Collectors.toList());
    }

    @Test
    void sendImMsgSendsTheTemplatesMessagesInOrderWithTheDoctorsName() throws Exception {
        PatientSignEntity sign = newSign();
        // Type 3 sends two messages, first from the patient account and then from the doctor
        // account.
        assertEquals("true", send(sign, 3, Map.of()).getString("data"));
        assertEquals(List.of("您好，我想咨询张明华医生。", "您好，我是张明华医生，请描述您的问题。"), contents(sign));
        List<JSONObject> messages = REMOTE.messages(sign.getAdmId());
        assertEquals("EHOS_PATIENT", messages.get(0).getJSONObject("fromAccount").getString("appCode"));
        assertEquals("EHOS_DOCTOR", messages.get(1).getJSONObject("fromAccount").getString("appCode"));
        assertEquals(100L, messages.get(1).getLongValue("syncFlag"));
    }

    @Test
    void sendImMsgLetsOneSendPerAdmIdAndTypeThrough() throws Exception {
        PatientSignEntity sign = newSign();
        send(sign, 3, Map.of());
        // A repeat of the same admId and type answers success with null data and sends nothing. A
        // different type still goes through.
        JSONObject again = send(sign, 3, Map.of());
        assertEquals("0", again.getString("errCode"));
        assertNull(again.get("data"));
        assertEquals(2, contents(sign).size());
        assertEquals("true", send(sign, 12, Map.of()).getString("data"));
        assertEquals(3, contents(sign).size());
    }

    @Test
    void sendImMsgOfAnUnknownTypeIsAnError() throws Exception {
        JSONObject response = send(newSign(), 99, Map.of());
        assertEquals("-1", response.getString("errCode"));
        assertEquals("消息模板不存在:99", response.getString("errMsg"));
    }

    @Test
    void reportInterpretationCarriesTheReportTypeAndPicture() throws Exception {
        PatientSignEntity sign = newSign();
        send(sign, 6, Map.of("thirdId", "R-1001"));
        List<JSONObject> messages = REMOTE.messages(sign.getAdmId());
        assertEquals(3, messages.size());
        assertEquals("张明华医生您好，请帮我解读检验报告。", messages.get(0).getString("message"));
        assertEquals("TIMCustomElem", messages.get(1).getString("msgType"));
        JSONObject picture = JSON.parseObject(messages.get(1).getString("message"));
        // The picture URL is built from thirdId, and the message also carries the sign's admId.
        assertEquals("http://localhost:18090/reports/R-1001.jpg", picture.getString("attacheUrl"));
        assertEquals(sign.getAdmId(), picture.getString("appointmentId"));
        assertEquals("您的检验报告已收到，医生会尽快解读。", messages.get(2).getString("message"));
    }

    @Test
    void reportInterpretationWithoutAFileStillSendsAllThreeMessages() throws Exception {
        PatientSignEntity sign = newSign();
        // The stub holds no file for R-1002, yet the placeholder text still goes out as the second
        // of three messages.
        assertEquals("true", send(sign, 6, Map.of("thirdId", "R-1002")).getString("data"));
        assertEquals(List.of("张明华医生您好，请帮我解读检查报告。", "报告图片", "您的检查报告已收到，医生会尽快解读。"), contents(sign));
    }

    @Test
    void abnormalReportAndHealthAssessmentFillTheirPlaceholders() throws Exception {
        PatientSignEntity sign = newSign();
        send(sign, 9, Map.of("intention", "血糖偏高"));
        send(sign, 10, Map.of());
        assertEquals(List.of("您好，我是张明华医生，您的报告有异常：血糖偏高，请及时沟通。",
                "您已完成健康评估，点击查看诊后评估：http://localhost:18090/partner/master?type=2&signSeqId=" + sign.getId()),
                contents(sign));
    }

    @Test
    void upgradeSkipsTheScheduleMessageWhenThePatientsScheduleIsValid() throws Exception {
        PatientSignEntity withSchedule = newSign();
        // This phone has a valid schedule in the stub, so its upgrade sends no schedule link.
        withSchedule.setPatientPhone("13900000002");
        patientSignMapper.updateById(withSchedule);
        PatientSignEntity withoutSchedule = newSign();
        send(withSchedule, 2, Map.of("oldAdmId", withoutSchedule.getAdmId()));
        // Each sign names the other as oldAdmId, so both go through an upgrade.
        send(withoutSchedule, 2, Map.of("oldAdmId", withSchedule.getAdmId()));
        assertEquals(List.of("您好，我是您改签后的医生张明华，很高兴为您服务。"), contents(withSchedule));
        assertEquals(List.of("您好，我是您改签后的医生张明华，很高兴为您服务。", "点击完善您的健康日程："
                + "http://localhost:18090/partner/master?type=3&signSeqId=" + withoutSchedule.getId()), contents(withoutSchedule));
    }

    @Test
    void unReadMsgCountReachesThePartnerUnderTheSignsPhone() throws Exception {
        PatientSignEntity sign = newSign();
        JSONObject response = post("/imMsgTemplate/unReadMsgCount", Map.of("admId", sign.getAdmId(), "unreadCount", 7));
        assertEquals("0", response.getString("errCode"));
        // Polls up to 50 × 100 ms, about 5 s, for the count to reach the partner stub.
        for (int i = 0; i < 50 && REMOTE.unreadCount(sign.getPatientPhone()) == null; i++) {
            Thread.sleep(100);
        }
        assertEquals(7, REMOTE.unreadCount(sign.getPatientPhone()));
        assertEquals("-1", post("/imMsgTemplate/unReadMsgCount", Map.of("admId", unique("NONE-"), "unreadCount", 1))
                .getString("errCode"));
    }
}
