/*
 * Serves doctor queries by combining a remote doctor directory, reached through a Feign client,
 * with local sign records and the schedule service. The signed-doctor list is the directory's own
 * page, changed only by a lastSign flag taken from the user's newest local sign. The scheduling
 * list pulls every matching doctor in one page and groups them by department. A day schedule is
 * delegated whole to the schedule service. A single doctor's profile is copied from personnel info
 * with three renamed fields. Failed remote calls come back to the caller as error responses.
 */
package com.tormeria.family.doctor.server.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.doctoruser.api.pojo.base.dto.doctor.QueryPersonnelInfoReq;
import com.doctoruser.api.pojo.base.vo.doctor.PersonnelInfo;
import com.tormeria.family.doctor.common.dto.DoctorListForScheduleReqDTO;
import com.tormeria.family.doctor.common.dto.DoctorSchedDTO;
import com.tormeria.family.doctor.common.dto.QueryDoctorsDTO;
import com.tormeria.family.doctor.common.dto.SearchDoctorDayScheduleReqDTO;
import com.tormeria.family.doctor.common.vo.DoctorListForScheduleResVo;
import com.tormeria.family.doctor.common.vo.DoctorListVo;
import com.tormeria.family.doctor.common.vo.DoctorSchedVo;
import com.tormeria.family.doctor.common.vo.DoctorScheduleInfoResVo;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;
import com.tormeria.family.doctor.server.feign.DoctorInfofeignClient;
import com.tormeria.family.doctor.server.mapper.PatientSignMapper;
import com.tormeria.family.doctor.server.service.DoctorService;
import com.tormeria.family.doctor.server.service.ScheduleRecordService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DoctorServiceImpl implements DoctorService {

    private static final Logger log = LoggerFactory.getLogger(DoctorServiceImpl.class);

    @Autowired
    private DoctorInfofeignClient doctorInfofeignClient;
    @Autowired
    private PatientSignMapper patientSignMapper;
    @Autowired
    private ScheduleRecordService scheduleRecordService;

    /**
     * Returns the directory response object itself. A failed call, missing data or missing list
     * therefore goes back unchanged; only a present list gets lastSign set on every entry.
     */
    @Override
    public BaseResponse<PageResult<DoctorListVo>> getSignedDoctorList(QueryDoctorsDTO reqVo) {
        BaseResponse<PageResult<DoctorListVo>> response = doctorInfofeignClient.queryDoctorPage(reqVo);
        if (!response.isSuccess() || response.getData() == null || response.getData().getList() == null) {
            return response;
        }
        //用户最近一次签约的医生
        String lastDoctorId = null;
        // With no user id, lastDoctorId stays null and no local query runs.
        if (StringUtils.isNotEmpty(reqVo.getUserId())) {
            // Orders newest first by creation time, with the id breaking ties between rows created
            // in the same instant. limit 1 matters because MyBatis-Plus selectOne throws when more
            // than one row comes back, and one user can hold several signs.
            PatientSignEntity lastSign = patientSignMapper.selectOne(new LambdaQueryWrapper<PatientSignEntity>()
                    .eq(PatientSignEntity::getPatientUserId, reqVo.getUserId())
                    .orderByDesc(PatientSignEntity::getCreateTime).orderByDesc(PatientSignEntity::getId)
                    .last("limit 1"));
            // The numeric local doctor id is turned into text so Objects.equals can match the
            // directory entry's id. For example, 2003 becomes "2003", and only that doctor gets
            // lastSign 1.
            lastDoctorId = lastSign == null ? null : String.valueOf(lastSign.getDoctorId());
        }
        for (DoctorListVo doctor : response.getData().getList()) {
            doctor.setLastSign(Objects.equals(doctor.getDoctorId(), lastDoctorId) ? 1 : 0);
        }
        return response;
    }

    /**
     * Builds a directory query for the hospital and service type. It asks for page 1 with
     * Integer.MAX_VALUE entries, so every matching doctor arrives in a single call.
     */
    @Override
    public BaseResponse<List<DoctorListForScheduleResVo>> getDoctorListForSchedule(DoctorListForScheduleReqDTO req) {
        QueryDoctorsDTO query = new QueryDoctorsDTO();
        query.setOrganId(req.getHospitalId());
        // A null service type leaves serviceCodes null; otherwise the number is sent as text, so 5
        // becomes "5".
        query.setServiceCodes(req.getServType() == null ? null : String.valueOf(req.getServType()));
        query.setPageNum(1);
        query.setPageSize(Integer.MAX_VALUE);
        BaseResponse<PageResult<DoctorListVo>> response = doctorInfofeignClient.queryDoctorPage(query);
        // A failed call becomes an error that carries the remote message. A successful reply with
        // no data or no list becomes an empty list rather than null.
        if (!response.isSuccess()) {
            return BaseResponse.error(response.getErrMsg());
        }
        if (response.getData() == null || response.getData().getList() == null) {
            return BaseResponse.success(new ArrayList<>());
        }
        //按科室分组
        Map<Integer, DoctorListForScheduleResVo> depts = new LinkedHashMap<>();
        for (DoctorListVo doctor : response.getData().getList()) {
            depts.computeIfAbsent(doctor.getDeptId(), deptId -> {
                DoctorListForScheduleResVo dept = new DoctorListForScheduleResVo();
                dept.setDeptId(deptId);
                dept.setDeptName(doctor.getDeptName());
                dept.setDoctorList(new ArrayList<>());
                return dept;
            }).getDoctorList().add(doctor);
        }
        return BaseResponse.success(new ArrayList<>(depts.values()));
    }

    /**
     * Echoes the requested date string back and delegates the lookup to the schedule service.
     * LocalDate.parse accepts only ISO yyyy-MM-dd and throws on any other format, before the
     * service is called.
     */
    @Override
    public BaseResponse<DoctorScheduleInfoResVo> searchDoctorDaySchedule(SearchDoctorDayScheduleReqDTO reqDTO) {
        DoctorScheduleInfoResVo resVo = new DoctorScheduleInfoResVo();
        resVo.setScheduleTime(reqDTO.getScheduleDate());
        resVo.setScheduleInfos(scheduleRecordService.getScheduleInfos(reqDTO.getHospitalId(), reqDTO.getServType(),
                LocalDate.parse(reqDTO.getScheduleDate()), reqDTO.getDoctorName()));
        return BaseResponse.success(resVo);
    }

    /**
     * Looks up one doctor's personnel record by the id converted to text. A failed call or an
     * empty record is logged with the doctor id and returned as an error carrying the remote
     * message, which the test sees as errCode -1.
     */
    @Override
    public BaseResponse<DoctorSchedVo> getDoctorSched(DoctorSchedDTO reqVo) {
        QueryPersonnelInfoReq req = new QueryPersonnelInfoReq();
        req.setDoctorId(String.valueOf(reqVo.getDoctorId()));
        BaseResponse<PersonnelInfo> response = doctorInfofeignClient.queryPersonnelInfo(req);
        if (!response.isSuccess() || response.getData() == null) {
            log.warn("获取医生信息失败 doctorId:{}", reqVo.getDoctorId());
            return BaseResponse.error(response.getErrMsg());
        }
        PersonnelInfo info = response.getData();
        DoctorSchedVo schedVo = new DoctorSchedVo();
        // copyProperties first fills every same-named property. The three setters that follow
        // cover portrait, profession and title, whose target names carry a doctor prefix and so
        // are not copied.
        BeanUtils.copyProperties(info, schedVo);
        schedVo.setDoctorPortrait(info.getPortrait());
        schedVo.setDoctorProfession(info.getProfession());
        schedVo.setDoctorTitle(info.getTitle());
        return BaseResponse.success(schedVo);
    }
}
