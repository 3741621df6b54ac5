/*
 * Exercises the doctor endpoints through MockMvc against the doctor directory held by the
 * remote-services server. The tests cover paging and filtering the signed-doctor list, marking the
 * user's last-signed doctor, grouping doctors by department for scheduling, and fetching one
 * doctor's profile. The expected ids and names come from that server's seeded data for organ 1001.
 */
package com.tormeria.family.doctor.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DoctorApiTest extends ApiTestBase {

    /**
     * Starts from organ 1001, service code "1", page 1 of size 2, then lets each test override or
     * add keys. The HashMap copy is required because Map.of returns an immutable map and putAll
     * would throw.
     */
    private JSONObject doctorPage(Map<String, Object> query) throws Exception {
        Map<String, Object> request = new HashMap<>(Map.of("organId", 1001, "serviceCodes", "1", "pageNum", 1, "pageSize", 2));
        request.putAll(query);
        return post("/doctor/getSignedDoctorList", request).getJSONObject("data");
    }

    /**
     * Reads one field as a string from each array element, in order, so numeric ids compare as
     * "2001" and so on.
     */
    private static List<String> field(JSONArray items, String name) {
        return items.stream().map(i -> ((JSONObject) i).getString(name)).collect(Collectors.toList());
    }

    /**
     * Three doctors match in all, split two then one across pages of size 2. The name search and
     * the department filter are applied by the remote directory, and each leaves one doctor.
     */
    @Test
    void getSignedDoctorListPagesTheHospitalsDoctorsWithTheService() throws Exception {
        JSONObject first = doctorPage(Map.of());
        assertEquals(3, first.getIntValue("total"));
        assertEquals(List.of("2001", "2002"), field(first.getJSONArray("list"), "doctorId"));
        assertEquals(List.of("2003"), field(doctorPage(Map.of("pageNum", 2)).getJSONArray("list"), "doctorId"));
        assertEquals(List.of("李晓红"), field(doctorPage(Map.of("searchParam", "晓红")).getJSONArray("list"), "doctorName"));
        assertEquals(List.of("2003"), field(doctorPage(Map.of("depts", List.of(12))).getJSONArray("list"), "doctorId"));
    }

    @Test
    void lastSignMarksOnlyTheDoctorOfTheUsersLatestSign() throws Exception {
        // The older sign is moved an hour back, and the later sign is moved onto the same user id.
        // The user's newest sign is then with doctor 2003, so among the three listed doctors only
        // the third gets lastSign 1. A fresh user id with no signs marks none.
        PatientSignEntity older = newSign(unique("患者"), 2002L, "李晓红");
        older.setCreateTime(new Date(System.currentTimeMillis() - 3_600_000));
        patientSignMapper.updateById(older);
        PatientSignEntity later = newSign(unique("患者"), 2003L, "王建国");
        later.setPatientUserId(older.getPatientUserId());
        patientSignMapper.updateById(later);

        JSONArray list = doctorPage(Map.of("userId", older.getPatientUserId(), "pageSize", 10)).getJSONArray("list");
        assertEquals(List.of("0", "0", "1"), field(list, "lastSign"));
        assertEquals(List.of("0", "0", "0"), field(doctorPage(Map.of("userId", unique("PU-"), "pageSize", 10))
                .getJSONArray("list"), "lastSign"));
    }

    /**
     * Service type 5 travels as serviceCodes "5". Two departments come back in first-seen order:
     * the first holds one doctor and the second holds two.
     */
    @Test
    void getDoctorListForScheduleGroupsDoctorsWithTheServiceByDepartment() throws Exception {
        JSONArray depts = post("/doctor/getDoctorListForSchedule", Map.of("hospitalId", 1001, "servType", 5)).getJSONArray("data");
        assertEquals(List.of("全科医学科", "心血管内科"), field(depts, "deptName"));
        assertEquals(List.of("2001"), field(depts.getJSONObject(0).getJSONArray("doctorList"), "doctorId"));
        assertEquals(List.of("2003", "2004"), field(depts.getJSONObject(1).getJSONArray("doctorList"), "doctorId"));
    }

    /**
     * Checks the renamed doctorTitle and doctorProfession fields. An unknown doctor id makes the
     * personnel lookup fail, which yields errCode -1.
     */
    @Test
    void getDoctorSchedAnswersPersonnelInfoOrAnErrorForAnUnknownDoctor() throws Exception {
        JSONObject data = post("/doctor/getDoctorSched", Map.of("doctorId", 2005)).getJSONObject("data");
        assertEquals("陈志强", data.getString("doctorName"));
        assertEquals("青湖中心医院", data.getString("organName"));
        assertEquals("儿科", data.getString("deptName"));
        assertEquals("主任医师", data.getString("doctorTitle"));
        assertEquals("擅长儿科常见病", data.getString("doctorProfession"));
        assertEquals("-1", post("/doctor/getDoctorSched", Map.of("doctorId", 99)).getString("errCode"));
    }
}
