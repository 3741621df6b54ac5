/*
 * Exercises the schedule-record endpoints through HTTP posts. Each result is checked both in the
 * JSON answer and in the table, read through ScheduleRecordMapper. Before each test, newDoctors
 * picks a fresh hospital id and two doctor ids derived from it. insertRequest builds one
 * three-day, two-range, two-doctor schedule from these ids. The helpers rows, rowId and week read
 * back what the insert produced. rows counts only the current hospitalId, so the expected numbers
 * are not mixed with rows stored under other hospital ids.
 */
package com.tormeria.family.doctor.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.tormeria.family.doctor.server.entity.ScheduleRecordEntity;
import com.tormeria.family.doctor.server.mapper.ScheduleRecordMapper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ScheduleRecordApiTest extends ApiTestBase {

    @Autowired
    private ScheduleRecordMapper scheduleRecordMapper;

    /**
     * Picked anew before each test; both doctor ids below are derived from it.
     */
    private long hospitalId;
    private long doctorA;
    private long doctorB;
    private String nameA;

    @BeforeEach
    void newDoctors() {
        // The range runs from 1,000,000 inclusive to 9,000,000 exclusive. For example, 1234567
        // gives doctorA 12345671 and doctorB 12345672, so two different hospital ids never share a
        // doctor id.
        hospitalId = ThreadLocalRandom.current().nextLong(1_000_000, 9_000_000);
        doctorA = hospitalId * 10 + 1;
        doctorB = hospitalId * 10 + 2;
        // nameA is the name expected in the clash message and the name searched by part in the
        // last test; doctorB's name is fixed.
        nameA = unique("张");
    }

    /** 两位医生、上午和下午、2026-12-14 至 2026-12-16 */
    private JSONObject insertRequest() {
        // Three dates times two ranges times two doctors gives the 12 rows the tests expect. Range
        // 1 holds 10 places and range 2 holds 8.
        JSONObject request = new JSONObject();
        // hospitalId is sent as a string, the same form rows() compares against.
        request.put("hospitalId", String.valueOf(hospitalId));
        request.put("hospitalName", "蓝山社区医院");
        request.put("organCode", "LS01");
        request.put("servType", 1);
        request.put("scheduleDate", "2026-12-14");
        request.put("scheduleDateEnd", "2026-12-16");
        request.put("scheduleRangeAndTime", List.of(
                Map.of("scheduleRange", 1, "startTime", "08:00", "endTime", "12:00", "totalCount", 10),
                Map.of("scheduleRange", 2, "startTime", "14:00", "endTime", "17:00", "totalCount", 8)));
        request.put("doctorInfoForSchedule", List.of(
                Map.of("doctorId", doctorA, "doctorName", nameA, "deptId", 11, "deptName", "全科医学科"),
                Map.of("doctorId", doctorB, "doctorName", "王建国", "deptId", 12, "deptName", "心血管内科")));
        return request;
    }

    private long rows() {
        return scheduleRecordMapper.selectCount(new LambdaQueryWrapper<ScheduleRecordEntity>()
                .eq(ScheduleRecordEntity::getHospitalId, String.valueOf(hospitalId)));
    }

    /**
     * Queries by doctor only, then filters date and range in memory. The date is matched against
     * getScheduleDate().toString(), so it must be given in that printed form. orElseThrow fails
     * the test when no such row exists.
     */
    private Long rowId(long doctorId, String date, int range) {
        return scheduleRecordMapper.selectList(new LambdaQueryWrapper<ScheduleRecordEntity>()
                .eq(ScheduleRecordEntity::getDoctorId, doctorId)).stream()
                .filter(r -> r.getScheduleDate().toString().equals(date) && r.getScheduleRange() == range)
                .findFirst().orElseThrow().getId();
    }

    /**
     * Returns the data array of the week view for this hospital and service type 1, starting at
     * startDate.
     */
    private JSONArray week(String startDate) throws Exception {
        return post("/schedulerecord/scheduleForWeekNew",
                Map.of("hospitalId", hospitalId, "servType", 1, "startDate", startDate)).getJSONArray("data");
    }

    @Test
    void insertMakesOneRowPerDoctorDateAndRange() throws Exception {
        assertEquals("0", post("/schedulerecord/insert", insertRequest()).getString("errCode"));
        assertEquals(12, rows());
        // The second doctor's afternoon on the last date: its available count starts at the range
        // total of 8, and its status starts at 1.
        ScheduleRecordEntity row = scheduleRecordMapper.selectById(rowId(doctorB, "2026-12-16", 2));
        assertEquals(8, row.getAvailableCount());
        assertEquals(1, row.getStatus());
    }

    @Test
    void insertOfAnExistingDoctorDateAndRangeRefusesTheWholeRequest() throws Exception {
        post("/schedulerecord/insert", insertRequest());
        // Moving the start to 2026-12-10 gives 10 to 16, which overlaps the first insert on 14 to
        // 16 while 10 to 13 are new.
        JSONObject request = insertRequest();
        request.put("scheduleDate", "2026-12-10");
        JSONObject response = post("/schedulerecord/insert", request);
        assertEquals("-1", response.getString("errCode"));
        // The message names the first clash in doctor, date and range order: doctorA on the 14th,
        // with range 1 shown as 上午.
        assertEquals(nameA + " 2026-12-14 上午 已有排班", response.getString("errMsg"));
        // Still 12, so none of the new dates 10 to 13 was kept from the refused request.
        assertEquals(12, rows());
    }

    @Test
    void insertWithABlankRequiredFieldIsRefused() throws Exception {
        JSONObject request = insertRequest();
        request.put("hospitalName", "");
        // Uses mockMvc directly so the HTTP status of the answer can be read.
        assertEquals(400, mockMvc.perform(MockMvcRequestBuilders.post("/schedulerecord/insert")
                .contentType("application/json").content(request.toJSONString()))
                .andReturn().getResponse().getStatus());
        assertEquals(0, rows());
    }

    @Test
    void getScheduleForWeekGroupsOneDoctorsDaysByRange() throws Exception {
        post("/schedulerecord/insert", insertRequest());
        // 2026-12-13 is a Sunday. Index 1 is therefore Monday the 14th, and index 4 is Thursday
        // the 17th, one day past the inserted dates.
        JSONArray days = post("/schedulerecord/getscheduleforweek", Map.of("doctorId", doctorA, "startDate", "2026-12-13"))
                .getJSONArray("data");
        assertEquals(7, days.size());
        assertEquals("2026-12-13", days.getJSONObject(0).getString("scheduleDate"));
        assertEquals(0, days.getJSONObject(0).getJSONArray("scheduleOfDayVoList").size());
        JSONArray monday = days.getJSONObject(1).getJSONArray("scheduleOfDayVoList");
        // Each entry of a day's list carries its range in the first element of
        // scheduleTimeSaveListVo, with the morning before the afternoon.
        assertEquals(List.of(1, 2), monday.stream().map(r -> ((JSONObject) r).getJSONArray("scheduleTimeSaveListVo")
                .getJSONObject(0).getInteger("scheduleRange")).collect(Collectors.toList()));
        assertEquals(0, days.getJSONObject(4).getJSONArray("scheduleOfDayVoList").size());
    }

    @Test
    void scheduleForWeekNewListsEachDaysDoctorsWithTheirRanges() throws Exception {
        post("/schedulerecord/insert", insertRequest());
        // Starting from the 15th, index 0 is the 15th, index 1 the 16th, and index 2 the 17th,
        // which has no rows.
        JSONArray days = week("2026-12-15");
        assertEquals(7, days.size());
        assertEquals("2026-12-15", days.getJSONObject(0).getString("scheduleTime"));
        JSONArray doctors = days.getJSONObject(0).getJSONArray("scheduleInfos");
        // Doctor ids come back as strings, with doctorA (the smaller id) before doctorB.
        assertEquals(List.of(String.valueOf(doctorA), String.valueOf(doctorB)),
                doctors.stream().map(d -> ((JSONObject) d).getString("doctorId")).collect(Collectors.toList()));
        JSONObject morning = doctors.getJSONObject(0).getJSONArray("scheduleRangeAndCountList").getJSONObject(0);
        assertEquals(10, morning.getIntValue("totalCount"));
        assertEquals(1, morning.getIntValue("scheduleRange"));
        assertEquals(0, days.getJSONObject(2).getJSONArray("scheduleInfos").size());
    }

    @Test
    void updateStatusStopsOrDeletesARowAndRefusesAnUnknownId() throws Exception {
        post("/schedulerecord/insert", insertRequest());
        Long stopped = rowId(doctorA, "2026-12-14", 1);
        Long deleted = rowId(doctorA, "2026-12-14", 2);
        // Per the test name, status 2 stops a row and -1 deletes it.
        assertEquals("0", post("/schedulerecord/updateStatus", Map.of("id", stopped, "status", 2)).getString("errCode"));
        assertEquals("0", post("/schedulerecord/updateStatus", Map.of("id", deleted, "status", -1)).getString("errCode"));

        assertEquals(2, scheduleRecordMapper.selectById(stopped).getStatus());
        // Index 0 is doctorA, following the doctor order checked in
        // scheduleForWeekNewListsEachDaysDoctorsWithTheirRanges. Its list keeps the stopped
        // morning and drops the deleted afternoon.
        JSONArray ranges = week("2026-12-14").getJSONObject(0).getJSONArray("scheduleInfos").getJSONObject(0)
                .getJSONArray("scheduleRangeAndCountList");
        assertEquals(1, ranges.size());
        assertEquals(stopped, ranges.getJSONObject(0).getLong("id"));
        // 11 rather than 12 shows the deleted row is removed from the table, not only given a
        // status.
        assertEquals(11, rows());
        // After deletion the id no longer exists, so a further status update is refused.
        assertEquals("-1", post("/schedulerecord/updateStatus", Map.of("id", deleted, "status", 1)).getString("errCode"));
    }

    @Test
    void searchDoctorDayScheduleFindsDoctorsByPartOfTheName() throws Exception {
        post("/schedulerecord/insert", insertRequest());
        JSONObject data = post("/doctor/searchDoctorDaySchedule", Map.of("hospitalId", hospitalId, "servType", 1,
                "scheduleDate", "2026-12-16", "doctorName", nameA.substring(1))).getJSONObject("data");
        assertEquals("2026-12-16", data.getString("scheduleTime"));
        JSONArray doctors = data.getJSONArray("scheduleInfos");
        assertEquals(1, doctors.size());
        assertEquals(nameA, doctors.getJSONObject(0).getString("doctorName"));
        // Both ranges of the 16th are listed for the matched doctor.
        assertEquals(2, doctors.getJSONObject(0).getJSONArray("scheduleRangeAndCountList").size());
        // Only the key's presence is checked, not its value.
        assertTrue(doctors.getJSONObject(0).containsKey("createEarliestTime"));
    }
}
