/*
 * Tests the sign-order management endpoints: list filtering, paging and ordering, and order
 * details with patient, doctor and department data plus first pages of prescriptions and chat. It
 * also covers the paged prescription list and the paged chat list. Fixture signs get controlled
 * creation times so the newest-first order is predictable. Prescriptions are placed in the
 * remote-services data under a sign's admId, and chat messages are produced by posting a treatment
 * card first. A unique family-name prefix keeps each test's name filter from matching rows left by
 * other tests.
 */
package com.tormeria.family.doctor.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;

import java.time.LocalDate;
import java.time.Period;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class OrderManagementApiTest extends ApiTestBase {

    /**
     * Creates a sign, then moves createTime back by the given minutes; 30 gives now minus
     * 1,800,000 ms. The long literal keeps the multiplication from overflowing int.
     */
    private PatientSignEntity sign(String patientName, long doctorId, String doctorName, int minutesAgo) {
        PatientSignEntity sign = newSign(patientName, doctorId, doctorName);
        sign.setCreateTime(new Date(System.currentTimeMillis() - minutesAgo * 60_000L));
        patientSignMapper.updateById(sign);
        return sign;
    }

    private JSONObject orderList(Map<String, Object> query) throws Exception {
        return post("/singOrder/v1/orderList", query).getJSONObject("data");
    }

    private static List<String> ids(JSONObject page) {
        return page.getJSONArray("list").stream().map(o -> ((JSONObject) o).getString("id")).collect(Collectors.toList());
    }

    private static String id(PatientSignEntity sign) {
        return String.valueOf(sign.getId());
    }

    /** 在医药云替身上为 admId 放三张处方 */
    private void prescriptions(String admId) {
        // Puts the seeded ADM-SEED-1 prescription array under the new admId as well. Both keys
        // then refer to the same JSONArray object.
        JSONObject prescriptions = REMOTE.data().getJSONObject("prescriptions");
        prescriptions.put(admId, prescriptions.getJSONArray("ADM-SEED-1"));
    }

    @Test
    void orderListFiltersAndPagesSignsNewestFirst() throws Exception {
        String family = unique("王");
        PatientSignEntity first = sign(family + "甲", 2001L, "张明华", 30);
        PatientSignEntity second = sign(family + "乙", 2003L, "王建国", 20);
        PatientSignEntity third = sign(family + "甲", 2003L, "王建国", 10);

        JSONObject all = orderList(Map.of("patientName", family, "pageNum", 1, "pageSize", 10));
        assertEquals(3, all.getIntValue("total"));
        assertEquals(List.of(id(third), id(second), id(first)), ids(all));
        assertEquals(List.of(id(third), id(first)), ids(orderList(Map.of("patientName", family + "甲"))));
        assertEquals(List.of(id(first)), ids(orderList(Map.of("patientName", family, "doctorName", "明华"))));
        assertEquals(List.of(id(second)), ids(orderList(Map.of("patientPhone", second.getPatientPhone()))));
        assertEquals(List.of(id(first)), ids(orderList(Map.of("patientName", family, "pageNum", 2, "pageSize", 2))));

        JSONObject pastEnd = orderList(Map.of("patientName", family, "pageNum", 3, "pageSize", 2));
        assertEquals(3, pastEnd.getIntValue("total"));
        assertEquals(0, pastEnd.getJSONArray("list").size());
        assertEquals(0, orderList(Map.of("patientName", family, "signStatus", 3)).getIntValue("total"));
    }

    @Test
    void getOrderDetailsAnswersPatientDoctorDepartmentsAndFirstPages() throws Exception {
        PatientSignEntity sign = newSign();
        prescriptions(sign.getAdmId());
        JSONObject data = post("/singOrder/v1/getOrderDetails", Map.of("id", sign.getId(), "pageSize", 2)).getJSONObject("data");
        JSONObject info = data.getJSONObject("orderInfo");
        assertEquals(sign.getId(), info.getLong("orderNo"));
        assertEquals(sign.getPatientName(), info.getString("patientName"));
        assertEquals(1, info.getIntValue("patientSex"));
        assertEquals(Period.between(LocalDate.of(1980, 5, 5), LocalDate.now()).getYears(), info.getIntValue("patientAge"));
        assertEquals("13800002001", info.getString("doctorPhone"));
        assertEquals("主任医师", info.getString("doctorTitle"));
        assertEquals("内科", info.getString("firstDepartment"));
        assertEquals("全科医学科", info.getString("secondDepartment"));
        assertEquals(2, data.getJSONArray("presListResVOS").size());
        assertEquals(0, data.getJSONArray("imSingleMsgResultVOS").size());

        JSONObject unknown = post("/singOrder/v1/getOrderDetails", Map.of("id", -1, "pageSize", 2));
        assertEquals("-1", unknown.getString("errCode"));
        assertEquals("订单不存在:-1", unknown.getString("errMsg"));
    }

    @Test
    void getPrePagePagesTheSignsPrescriptionsWithTheirDrugs() throws Exception {
        PatientSignEntity sign = newSign();
        prescriptions(sign.getAdmId());
        JSONObject page = post("/singOrder/v1/getPrePage", Map.of("id", sign.getId(), "pageNum", 2, "pageSize", 2))
                .getJSONObject("data");
        assertEquals(3, page.getIntValue("total"));
        JSONArray list = page.getJSONArray("list");
        assertEquals(1, list.size());
        assertEquals("阿司匹林肠溶片", list.getJSONObject(0).getJSONArray("drugDetailList").getJSONObject(0).getString("drugName"));
        assertEquals(0, post("/singOrder/v1/getPrePage", Map.of("id", newSign().getId())).getJSONObject("data").getIntValue("total"));
    }

    @Test
    void getChatPageShowsTheMessagesPushedForTheSign() throws Exception {
        PatientSignEntity sign = newSign();
        post("/medicalRecord/treatmentCard", Map.of("admId", sign.getAdmId()));
        JSONObject page = post("/singOrder/v1/getChatPage", Map.of("id", sign.getId(), "pageNum", 2, "pageSize", 1))
                .getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        assertEquals("EHOS_PATIENT", page.getJSONArray("list").getJSONObject(0).getJSONObject("toAccount").getString("appCode"));
    }
}
