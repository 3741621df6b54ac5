/*
 * Tests the medical-record endpoints. They cover reading a cloud record by admId and manual
 * registration with the hospital system, which stores an outpatient number on the sign. They also
 * cover treatment cards sent to both sides with the diagnosis saved under ICD codes, and base info
 * for a visit. Records are placed in the remote-services data by copying the seeded ADM-SEED-1
 * record. Results are checked through the responses, through the messages and diagnostics the
 * remote server recorded, and through the stored sign row.
 */
package com.tormeria.family.doctor.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class PatientMedicalRecordApiTest extends ApiTestBase {

    /** 在病历云替身上为 admId 放一份病历（诊断：高血压(原发性);;2型糖尿病;;） */
    private void medicalRecord(String admId) {
        // Deep-copies the seeded record by serializing and reparsing it, so setting admId on the
        // copy leaves the seed unchanged for other tests.
        JSONObject records = REMOTE.data().getJSONObject("medicalRecords");
        JSONObject record = JSON.parseObject(records.getJSONObject("ADM-SEED-1").toJSONString());
        record.put("admId", admId);
        records.put(admId, record);
    }

    private String manualReg(PatientSignEntity sign) throws Exception {
        // Registers through GET, requires errCode 0, and reads the stored clinicCode back from the
        // database.
        assertEquals("0", get("/medicalRecord/manualReg?admId=" + sign.getAdmId()).getString("errCode"));
        return patientSignMapper.selectById(sign.getId()).getClinicCode();
    }

    @Test
    void getMedicalInfoByAdmIdAnswersTheCloudRecord() throws Exception {
        PatientSignEntity sign = newSign();
        medicalRecord(sign.getAdmId());
        JSONObject data = post("/medicalRecord/getMedicalInfoByAdmId", Map.of("admId", sign.getAdmId())).getJSONObject("data");
        assertEquals(sign.getAdmId(), data.getString("admId"));
        assertEquals("头晕三天", data.getString("mainSuit"));
        assertNull(post("/medicalRecord/getMedicalInfoByAdmId", Map.of("admId", unique("NONE-"))).get("data"));
    }

    @Test
    void manualRegSavesHisOutpatientNoOnTheSign() throws Exception {
        assertTrue(manualReg(newSign()).startsWith("MZ"));
    }

    @Test
    void manualRegRefusedByHisIsAnError() throws Exception {
        PatientSignEntity sign = newSign();
        patientSignMapper.update(null, new UpdateWrapper<PatientSignEntity>().set("patient_name", null).eq("id", sign.getId()));
        JSONObject response = get("/medicalRecord/manualReg?admId=" + sign.getAdmId());
        assertEquals("-1", response.getString("errCode"));
        assertEquals("his挂号失败", response.getString("errMsg"));
        assertNull(patientSignMapper.selectById(sign.getId()).getClinicCode());
    }

    @Test
    void treatmentCardSendsCardToBothSidesAndSavesDiagnosisWithIcdCodes() throws Exception {
        PatientSignEntity sign = newSign();
        medicalRecord(sign.getAdmId());
        String clinicCode = manualReg(sign);
        assertEquals("0", post("/medicalRecord/treatmentCard", Map.of("admId", sign.getAdmId())).getString("errCode"));

        List<JSONObject> messages = REMOTE.messages(sign.getAdmId());
        assertEquals(2, messages.size());
        assertEquals(List.of("EHOS_DOCTOR", "EHOS_PATIENT"), messages.stream()
                .map(m -> m.getJSONObject("toAccount").getString("appCode")).collect(Collectors.toList()));
        JSONObject card = JSON.parseObject(messages.get(0).getString("message"));
        assertEquals("treatmentCard", card.getString("businessCode"));
        assertEquals(5, card.getJSONObject("data").getJSONArray("medicalUserFills").size());

        JSONObject diagnostic = REMOTE.diagnostics().stream()
                .filter(d -> clinicCode.equals(d.getString("outpatientNo"))).findFirst().orElseThrow();
        assertEquals("头晕三天", diagnostic.getString("chiefComplaint"));
        assertEquals(List.of("I10.x00", "E11.900"), diagnostic.getJSONArray("diagnosis").stream()
                .map(d -> ((JSONObject) d).getString("icdCode")).collect(Collectors.toList()));
    }

    @Test
    void treatmentCardRefusesABlankAdmIdAndSendsNothing() throws Exception {
        JSONObject response = post("/medicalRecord/treatmentCard", Map.of("admId", ""));
        assertEquals("-1", response.getString("errCode"));
        assertEquals("就诊id不能为空", response.getString("errMsg"));
        assertTrue(REMOTE.messages("").isEmpty());
    }

    @Test
    void treatmentCardWithoutMedicalRecordSavesNoDiagnosis() throws Exception {
        PatientSignEntity sign = newSign();
        int saved = REMOTE.diagnostics().size();
        assertEquals("0", post("/medicalRecord/treatmentCard", Map.of("admId", sign.getAdmId())).getString("errCode"));
        assertEquals(saved, REMOTE.diagnostics().size());
    }

    @Test
    void getBaseInfoByAdmIdAnswersPatientDoctorAndHisCodes() throws Exception {
        PatientSignEntity sign = newSign();
        medicalRecord(sign.getAdmId());
        JSONObject data = post("/medicalRecord/getBaseInfoByAdmId", Map.of("admId", sign.getAdmId())).getJSONObject("data");
        assertEquals(sign.getPatientName(), data.getString("patientName"));
        assertEquals("1", data.getString("patientGender"));
        assertEquals("U2001", data.getString("doctorUserId"));
        assertEquals(String.valueOf(sign.getId()), data.getString("orderId"));
        assertEquals("1011", data.getString("hisDeptCode"));
        assertEquals("3001", data.getString("hisDoctorCode"));
        assertEquals("高血压(原发性);;2型糖尿病;;", data.getString("icdNames"));
    }

    @Test
    void getBaseInfoByAdmIdRefusesAnEmptyAdmId() throws Exception {
        JSONObject response = post("/medicalRecord/getBaseInfoByAdmId", Map.of("admId", ""));
        assertEquals("-1", response.getString("errCode"));
        assertEquals("就诊id不能为空", response.getString("errMsg"));
    }
}
