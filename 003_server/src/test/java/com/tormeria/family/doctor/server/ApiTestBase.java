/*
 * Base for API tests that run the full Spring Boot context through MockMvc against the database
 * and Redis. Remote HTTP services are served by an in-process RemoteServices server, which starts
 * once when the class loads. Its actual port is registered as the remote-services property before
 * the context is built, so the Feign clients resolve to it. Subclasses send JSON with post and get
 * and receive the parsed reply. They create fixture rows with newPatient and newSign, which insert
 * through the mappers so the generated ids are available on the returned entities.
 */
package com.tormeria.family.doctor.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.family.doctor.server.entity.PatientEntity;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;
import com.tormeria.family.doctor.server.mapper.PatientMapper;
import com.tormeria.family.doctor.server.mapper.PatientSignMapper;
import com.tormeria.family.doctor.stubs.RemoteServices;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * 接口测试基类：真实的 controller、service、MariaDB、Redis，远程服务为进程内的 remote-services 替身
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestBase {

    /**
     * Static, so the server starts before any Spring context and is shared by every subclass.
     * Tests change its data() to shape the remote replies.
     */
    protected static final RemoteServices REMOTE = startRemote();

    /** 替身数据中的医生：蓝山社区医院 全科医学科（上级科室 内科），工号 3001 */
    protected static final long DOCTOR_ID = 2001L;

    @Autowired
    protected MockMvc mockMvc;
    @Autowired
    protected PatientMapper patientMapper;
    @Autowired
    protected PatientSignMapper patientSignMapper;

    /**
     * Starts on port 0 and later reads the real port from REMOTE.port(). The IOException is
     * rethrown unchecked because a static field initializer cannot throw checked exceptions.
     */
    private static RemoteServices startRemote() {
        try {
            return RemoteServices.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs before the context is created and points the remote-services property at the in-process
     * server's actual port.
     */
    @DynamicPropertySource
    static void remoteServices(DynamicPropertyRegistry registry) {
        registry.add("remote-services", () -> "http://localhost:" + REMOTE.port());
    }

    /**
     * A String body is sent exactly as given, so tests can post raw JSON. Any other object is
     * serialized with fastjson first.
     */
    protected JSONObject post(String path, Object body) throws Exception {
        String json = body instanceof String ? (String) body : JSON.toJSONString(body);
        return call(MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    protected JSONObject get(String path) throws Exception {
        return call(MockMvcRequestBuilders.get(path));
    }

    /**
     * Parses the body as UTF-8 JSON whatever the HTTP status. Error replies therefore return as
     * objects that tests can assert on, instead of failing here.
     */
    private JSONObject call(RequestBuilder request) throws Exception {
        return JSON.parseObject(mockMvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * Appends the first 10 hex characters of a random UUID, so "PU-" gives something like
     * "PU-3f9a0c1b7e". This keeps fixture values apart between tests that share one database.
     */
    protected static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    protected PatientEntity newPatient(String name, String credNo) {
        PatientEntity patient = new PatientEntity();
        patient.setPatientName(name);
        patient.setGender(1);
        patient.setCredNo(credNo);
        // Produces 137 followed by an eight-digit number from 10000000 to 99999998, an 11-digit
        // phone that usually differs between patients.
        patient.setPhone("137" + (10_000_000 + (long) (Math.random() * 89_999_999)));
        patientMapper.insert(patient);
        return patient;
    }

    /** 新患者与其签约单，医生为 doctorId */
    protected PatientSignEntity newSign(String patientName, long doctorId, String doctorName) {
        // Every sign's patient gets this same fixed credential number. Tests that need to look
        // patients up by credNo use their own generated values instead.
        PatientEntity patient = newPatient(patientName, "110101198005051234");
        PatientSignEntity sign = new PatientSignEntity();
        sign.setAdmId(unique("ADM-"));
        sign.setPatientId(patient.getId());
        sign.setPatientUserId(unique("PU-"));
        sign.setPatientName(patient.getPatientName());
        sign.setPatientPhone(patient.getPhone());
        sign.setCredNo(patient.getCredNo());
        sign.setDoctorId(doctorId);
        sign.setDoctorName(doctorName);
        // Department, organization and both status fields are fixed. signStatus 2 here differs
        // from the signStatus 1 that benefit activation produces.
        sign.setDeptId(11L);
        sign.setDeptName("全科医学科");
        sign.setOrganName("蓝山社区医院");
        sign.setSignStatus(2);
        sign.setStatus(2);
        // Stamped with the current time; tests that need a set order overwrite it and update the
        // row afterwards.
        sign.setCreateTime(new Date());
        patientSignMapper.insert(sign);
        return sign;
    }

    /**
     * Default fixture: a uniquely named patient signed to DOCTOR_ID, a doctor present in the
     * remote directory data.
     */
    protected PatientSignEntity newSign() {
        return newSign(unique("患者"), DOCTOR_ID, "张明华");
    }
}
