/*
 * Tests the mobile benefit-package flow. Activating orders creates local patients and signs, and a
 * partner login token resolves to a user and the sign for that user's order. Online status is
 * forwarded to the IM service, and the published Feign client library reaches the same controller
 * paths. The class runs on a real random port so that client can make HTTP calls. Partner replies
 * are shaped by writing users into the remote-services server's data before login. Every order
 * gets its own order id and credential number, so tests sharing the database do not see each
 * other's rows.
 */
package com.tormeria.family.doctor.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.tormeria.family.doctor.client.MobileBenefitPackageClient;
import com.tormeria.family.doctor.common.bo.MobileBenefitResp;
import com.tormeria.family.doctor.common.bo.Result;
import com.tormeria.family.doctor.common.dto.MobileBenefitPackageDTO;
import com.tormeria.family.doctor.common.vo.RegisterPatientVo;
import com.tormeria.family.doctor.server.entity.PatientEntity;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;
import com.tormeria.family.doctor.server.feign.ImApiFeignClient;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.IMQueryTargetSdkAccountReqVO;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.openfeign.FeignClientBuilder;
import org.springframework.context.ApplicationContext;

/**
 * RANDOM_PORT starts an embedded server, which the client-library test needs for real HTTP calls.
 * The MockMvc-based post and get from the base class keep working alongside it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class MobileBenefitPackageApiTest extends ApiTestBase {

    @Autowired
    private ImApiFeignClient imApiFeignClient;
    @Autowired
    private ApplicationContext applicationContext;
    @LocalServerPort
    private int port;

    /**
     * Each order gets a fresh activation order id and patient name; product, phone and gender 2
     * are fixed.
     */
    private static MobileBenefitPackageDTO order(String credNo) {
        MobileBenefitPackageDTO order = new MobileBenefitPackageDTO();
        order.setActivateOrderId(unique("ORDER-"));
        order.setProductId("FAMILY-DOCTOR");
        order.setName(unique("移动"));
        order.setPhone("13912345678");
        order.setCredNo(credNo);
        order.setGender(2);
        return order;
    }

    /**
     * Builds an 18-character credential number from a 10-digit prefix and 8 random hex characters
     * with a–f replaced by 7. For example, "3f9a0c1b" becomes "37970717", so the result is all
     * digits.
     */
    private static String credNo() {
        return "4401011990" + unique("").substring(0, 8).replaceAll("[a-f]", "7");
    }

    /**
     * Finds signs by packageOrderId, the column under which activation stores the order's
     * activateOrderId.
     */
    private List<PatientSignEntity> signs(String activateOrderId) {
        return patientSignMapper.selectList(new LambdaQueryWrapper<PatientSignEntity>()
                .eq(PatientSignEntity::getPackageOrderId, activateOrderId));
    }

    private List<PatientEntity> patients(String credNo) {
        return patientMapper.selectList(new LambdaQueryWrapper<PatientEntity>().eq(PatientEntity::getCredNo, credNo));
    }

    /** 三方平台替身上 token 对应的用户 */
    private String partnerUser(MobileBenefitPackageDTO order) {
        // Registers a user under a fresh token in the partner section of the remote data. The user
        // copies the order's identity fields and activateOrderId, so login can be matched to that
        // order's patient and sign.
        String token = unique("token-");
        JSONObject user = new JSONObject();
        user.put("userId", unique("PU-"));
        user.put("name", order.getName());
        user.put("phone", order.getPhone());
        user.put("credNo", order.getCredNo());
        user.put("gender", order.getGender());
        user.put("activateOrderId", order.getActivateOrderId());
        REMOTE.data().getJSONObject("partner").getJSONObject("users").put(token, user);
        return token;
    }

    /**
     * Two orders go in one call and the identical call is then repeated. Each order must still end
     * with exactly one sign, with signStatus 1 and status 2, and exactly one patient for its
     * credNo. The sign must point at that patient.
     */
    @Test
    void benefitActivateMakesOneSignPerOrderAndNoRepeat() throws Exception {
        List<MobileBenefitPackageDTO> orders = List.of(order(credNo()), order(credNo()));
        JSONObject result = post("/mobile/v1.0.0/benefit/activate", orders);
        // The first activation answers code 200 with orderStatus "1".
        assertEquals(200, result.getIntValue("code"));
        assertEquals("1", result.getJSONObject("data").getString("orderStatus"));
        post("/mobile/v1.0.0/benefit/activate", orders);
        for (MobileBenefitPackageDTO order : orders) {
            List<PatientSignEntity> signs = signs(order.getActivateOrderId());
            assertEquals(1, signs.size());
            assertEquals(1, signs.get(0).getSignStatus());
            assertEquals(2, signs.get(0).getStatus());
            assertEquals(1, patients(order.getCredNo()).size());
            assertEquals(patients(order.getCredNo()).get(0).getId(), signs.get(0).getPatientId());
        }
    }

    @Test
    void benefitActivateFindsAnExistingPatientByCredNo() throws Exception {
        String credNo = credNo();
        PatientEntity existing = newPatient("老患者", credNo);
        MobileBenefitPackageDTO order = order(credNo);
        post("/mobile/v1.0.0/benefit/activate", List.of(order));
        assertEquals(1, patients(credNo).size());
        PatientSignEntity sign = signs(order.getActivateOrderId()).get(0);
        assertEquals(existing.getId(), sign.getPatientId());
        assertEquals("老患者", sign.getPatientName());
    }

    @Test
    void benefitActivateOfAnEmptyListFails() throws Exception {
        JSONObject result = post("/mobile/v1.0.0/benefit/activate", Collections.emptyList());
        assertEquals(500, result.getIntValue("code"));
        assertFalse(result.getBooleanValue("success"));
    }

    @Test
    void loginRegistersThePartnersUserAndAnswersTheOrdersSign() throws Exception {
        MobileBenefitPackageDTO order = order(credNo());
        post("/mobile/v1.0.0/benefit/activate", List.of(order));
        PatientSignEntity sign = signs(order.getActivateOrderId()).get(0);

        JSONObject data = get("/mobile/v1.0.0/h5/login?token=" + partnerUser(order)).getJSONObject("data");
        assertEquals(sign.getPatientId(), data.getJSONObject("patientInfo").getString("patientId"));
        assertEquals(order.getCredNo(), data.getJSONObject("patientInfo").getString("credNo"));
        assertEquals(sign.getAdmId(), data.getString("admId"));
        assertEquals(String.valueOf(sign.getId()), data.getString("signSeqId"));
        assertEquals("-1", get("/mobile/v1.0.0/h5/login?token=" + unique("bad-")).getString("errCode"));
    }

    @Test
    void loginOfANewUserCreatesThePatient() throws Exception {
        MobileBenefitPackageDTO order = order(credNo());
        JSONObject data = get("/mobile/v1.0.0/h5/login?token=" + partnerUser(order)).getJSONObject("data");
        assertEquals(patients(order.getCredNo()).get(0).getId(), data.getJSONObject("patientInfo").getString("patientId"));
        assertNull(data.getString("admId"));
    }

    @Test
    void updateOnlineStatusReachesImForward() throws Exception {
        String userId = unique("PU-");
        assertEquals("0", post("/mobile/v1.0.0/update/online/status",
                Map.of("userId", userId, "appCode", "EHOS_PATIENT", "onlineStatus", 1)).getString("errCode"));
        IMQueryTargetSdkAccountReqVO query = new IMQueryTargetSdkAccountReqVO();
        query.setUserId(userId);
        query.setAppCode("EHOS_PATIENT");
        assertEquals(1, imApiFeignClient.queryTargetSdkAccount(query).getData().getOnlineStatus());
    }

    @Test
    void clientLibraryCallsTheControllersPaths() {
        MobileBenefitPackageClient client = new FeignClientBuilder(applicationContext)
                .forType(MobileBenefitPackageClient.class, "byh-family-doctor").url("http://localhost:" + port).build();
        MobileBenefitPackageDTO order = order(credNo());
        Result<MobileBenefitResp> result = client.addBenefitPackage(List.of(order));
        assertEquals("激活成功", result.getData().getOrderDesc());
        BaseResponse<RegisterPatientVo> login = client.login(partnerUser(order));
        assertEquals(signs(order.getActivateOrderId()).get(0).getAdmId(), login.getData().getAdmId());
    }
}
