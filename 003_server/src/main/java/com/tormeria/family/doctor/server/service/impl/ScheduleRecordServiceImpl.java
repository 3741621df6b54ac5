/*
 * Creates, lists and updates doctor schedule records stored through ScheduleRecordMapper. insert
 * expands a request into one row per day, doctor and time range, and refuses the whole request if
 * any slot already exists. getScheduleForWeek groups one doctor's rows for seven days by time
 * range. scheduleForWeekNew calls getScheduleInfos once per day to list a hospital's doctors with
 * their ranges. updateStatus either stores a new status or, for the value -1, deletes the row.
 */
package com.tormeria.family.doctor.server.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.tormeria.family.doctor.common.dto.DoctorInfoForScheduleDTO;
import com.tormeria.family.doctor.common.dto.InsertScheduleRecordReqDTO;
import com.tormeria.family.doctor.common.dto.RequestGetScheduleForWeekDTO;
import com.tormeria.family.doctor.common.dto.RequestUpdateScheduleStatusDTO;
import com.tormeria.family.doctor.common.dto.ScheduleForWeekReqDTO;
import com.tormeria.family.doctor.common.dto.ScheduleRangeAndTimeDTO;
import com.tormeria.family.doctor.common.vo.ResponseGetScheduleForWeekVo;
import com.tormeria.family.doctor.common.vo.ScheduleForWeekResVo;
import com.tormeria.family.doctor.common.vo.ScheduleInfoVo;
import com.tormeria.family.doctor.common.vo.ScheduleOfDayVo;
import com.tormeria.family.doctor.common.vo.ScheduleRangeAndCountVo;
import com.tormeria.family.doctor.common.vo.ScheduleTimeSaveListVo;
import com.tormeria.family.doctor.server.common.enums.ScheduleRecordEnum;
import com.tormeria.family.doctor.server.entity.ScheduleRecordEntity;
import com.tormeria.family.doctor.server.mapper.ScheduleRecordMapper;
import com.tormeria.family.doctor.server.service.ScheduleRecordService;
import com.tormeria.framework.response.BaseResponse;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ScheduleRecordServiceImpl implements ScheduleRecordService {

    private static final Logger log = LoggerFactory.getLogger(ScheduleRecordServiceImpl.class);

    /**
     * Span of every weekly view, counted from the requested start date inclusive.
     */
    private static final int DAYS_OF_WEEK = 7;
    /**
     * Status value that makes updateStatus delete the row instead of storing the value.
     */
    private static final int DELETE = -1;
    /**
     * Fixed +8 offset used to turn a schedule day into a Date at its local midnight.
     */
    private static final ZoneId ZONE = ZoneId.of("GMT+8");

    @Autowired
    private ScheduleRecordMapper scheduleRecordMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> insert(InsertScheduleRecordReqDTO record) {
        // Both dates are ISO yyyy-MM-dd strings. If the start lies after the end, the loop never
        // runs and zero rows are reported.
        LocalDate end = LocalDate.parse(record.getScheduleDateEnd());
        List<ScheduleRecordEntity> rows = new ArrayList<>();
        // The end date is included, so a three-day range with 2 doctors and 2 time ranges checks
        // and builds 12 rows.
        for (LocalDate date = LocalDate.parse(record.getScheduleDate()); !date.isAfter(end); date = date.plusDays(1)) {
            for (DoctorInfoForScheduleDTO doctor : record.getDoctorInfoForSchedule()) {
                for (ScheduleRangeAndTimeDTO range : record.getScheduleRangeAndTime()) {
                    // A slot counts as taken when a row already exists for the same doctor, day
                    // and time range, whatever its status.
                    Long exists = scheduleRecordMapper.selectCount(new LambdaQueryWrapper<ScheduleRecordEntity>()
                            .eq(ScheduleRecordEntity::getDoctorId, doctor.getDoctorId())
                            .eq(ScheduleRecordEntity::getScheduleDate, date)
                            .eq(ScheduleRecordEntity::getScheduleRange, range.getScheduleRange()));
                    // Returns before any insert, so a conflict writes nothing; the message names
                    // the doctor, day and range.
                    if (exists > 0) {
                        return BaseResponse.error(doctor.getDoctorName() + " " + date + " "
                                + ScheduleRecordEnum.getDesc(range.getScheduleRange()) + " 已有排班");
                    }
                    rows.add(newRecord(record, doctor, range, date));
                }
            }
        }
        // Inserts run only after every slot has passed the check, and the transaction rolls all of
        // them back if one insert throws.
        rows.forEach(scheduleRecordMapper::insert);
        log.info("新增排班{}条", rows.size());
        return BaseResponse.success("新增排班" + rows.size() + "条");
    }

    /**
     * Later copies overwrite same-named properties from earlier ones, so range fields win over
     * doctor fields, which in turn win over request fields. Every new slot starts fully available,
     * with NORMAL status and the current time as creation time.
     */
    private ScheduleRecordEntity newRecord(InsertScheduleRecordReqDTO record, DoctorInfoForScheduleDTO doctor,
                                           ScheduleRangeAndTimeDTO range, LocalDate date) {
        ScheduleRecordEntity entity = new ScheduleRecordEntity();
        BeanUtils.copyProperties(record, entity);
        BeanUtils.copyProperties(doctor, entity);
        BeanUtils.copyProperties(range, entity);
        entity.setScheduleDate(date);
        entity.setAvailableCount(range.getTotalCount());
        entity.setStatus(ScheduleRecordEnum.NORMAL.getValue());
        entity.setCreateTime(new Date());
        return entity;
    }

    @Override
    public BaseResponse<List<ResponseGetScheduleForWeekVo>> getScheduleForWeek(RequestGetScheduleForWeekDTO reqDTO) {
        // The between condition is inclusive, covering the start date through start plus six days.
        LocalDate start = LocalDate.parse(reqDTO.getStartDate());
        // Sorting by range and then id makes each day's groups and items come out in range order,
        // since the LinkedHashMap keeps first-insertion order.
        List<ScheduleRecordEntity> rows = scheduleRecordMapper.selectList(new LambdaQueryWrapper<ScheduleRecordEntity>()
                .eq(ScheduleRecordEntity::getDoctorId, reqDTO.getDoctorId())
                .between(ScheduleRecordEntity::getScheduleDate, start, start.plusDays(DAYS_OF_WEEK - 1))
                .orderByAsc(ScheduleRecordEntity::getScheduleRange).orderByAsc(ScheduleRecordEntity::getId));
        List<ResponseGetScheduleForWeekVo> week = new ArrayList<>();
        // All seven days appear in the result; a day without rows carries an empty range list.
        for (int i = 0; i < DAYS_OF_WEEK; i++) {
            LocalDate date = start.plusDays(i);
            //当天按时段分组
            Map<Integer, ScheduleOfDayVo> ranges = new LinkedHashMap<>();
            rows.stream().filter(row -> date.equals(row.getScheduleDate())).forEach(row -> {
                ScheduleTimeSaveListVo item = new ScheduleTimeSaveListVo();
                BeanUtils.copyProperties(row, item);
                // The first row of a range creates its group, and later rows of that range append
                // to the same list.
                ranges.computeIfAbsent(row.getScheduleRange(), range -> {
                    ScheduleOfDayVo dayVo = new ScheduleOfDayVo();
                    dayVo.setScheduleTimeSaveListVo(new ArrayList<>());
                    return dayVo;
                }).getScheduleTimeSaveListVo().add(item);
            });
            ResponseGetScheduleForWeekVo dayVo = new ResponseGetScheduleForWeekVo();
            dayVo.setScheduleDate(Date.from(date.atStartOfDay(ZONE).toInstant()));
            dayVo.setScheduleOfDayVoList(new ArrayList<>(ranges.values()));
            week.add(dayVo);
        }
        return BaseResponse.success(week);
    }

    @Override
    public BaseResponse<List<ScheduleForWeekResVo>> scheduleForWeekNew(ScheduleForWeekReqDTO reqDTO) {
        // Makes one query per day, seven in all, with no doctor-name filter.
        LocalDate start = LocalDate.parse(reqDTO.getStartDate());
        List<ScheduleForWeekResVo> week = new ArrayList<>();
        for (int i = 0; i < DAYS_OF_WEEK; i++) {
            LocalDate date = start.plusDays(i);
            ScheduleForWeekResVo dayVo = new ScheduleForWeekResVo();
            dayVo.setScheduleTime(date.toString());
            dayVo.setScheduleInfos(getScheduleInfos(reqDTO.getHospitalId(), reqDTO.getServType(), date, null));
            week.add(dayVo);
        }
        return BaseResponse.success(week);
    }

    @Override
    public BaseResponse<String> updateStatus(RequestUpdateScheduleStatusDTO reqDTO) {
        // An unknown id is reported as an error response rather than an exception.
        ScheduleRecordEntity entity = scheduleRecordMapper.selectById(reqDTO.getId());
        if (entity == null) {
            return BaseResponse.error("排班不存在:" + reqDTO.getId());
        }
        // Comparing through equals keeps a null status from being unboxed.
        if (Integer.valueOf(DELETE).equals(reqDTO.getStatus())) {
            scheduleRecordMapper.deleteById(entity.getId());
            return BaseResponse.success("删除成功");
        }
        // Any other status value is stored as given.
        entity.setStatus(reqDTO.getStatus());
        scheduleRecordMapper.updateById(entity);
        return BaseResponse.success("更新成功");
    }

    @Override
    public List<ScheduleInfoVo> getScheduleInfos(Long hospitalId, Integer servType, LocalDate scheduleDate, String doctorName) {
        // Hospital id and service type filter only when given, and the hospital id is compared as
        // text. The date always filters, and the doctor name matches as a substring when
        // non-empty.
        List<ScheduleRecordEntity> rows = scheduleRecordMapper.selectList(new LambdaQueryWrapper<ScheduleRecordEntity>()
                .eq(hospitalId != null, ScheduleRecordEntity::getHospitalId, String.valueOf(hospitalId))
                .eq(servType != null, ScheduleRecordEntity::getServType, servType)
                .eq(ScheduleRecordEntity::getScheduleDate, scheduleDate)
                .like(StringUtils.isNotEmpty(doctorName), ScheduleRecordEntity::getDoctorName, doctorName)
                .orderByAsc(ScheduleRecordEntity::getScheduleRange).orderByAsc(ScheduleRecordEntity::getId));
        //按医生汇总
        Map<Long, ScheduleInfoVo> doctors = new LinkedHashMap<>();
        for (ScheduleRecordEntity row : rows) {
            // Creates one entry per doctor. The doctor's first row, which has the lowest range,
            // supplies the shared fields, and the ids are sent as strings.
            ScheduleInfoVo infoVo = doctors.computeIfAbsent(row.getDoctorId(), doctorId -> {
                ScheduleInfoVo vo = new ScheduleInfoVo();
                BeanUtils.copyProperties(row, vo);
                vo.setDoctorId(String.valueOf(row.getDoctorId()));
                vo.setDeptId(String.valueOf(row.getDeptId()));
                vo.setScheduleRangeAndCountList(new ArrayList<>());
                return vo;
            });
            // Every row adds its own range entry under its doctor.
            ScheduleRangeAndCountVo rangeVo = new ScheduleRangeAndCountVo();
            BeanUtils.copyProperties(row, rangeVo);
            infoVo.getScheduleRangeAndCountList().add(rangeVo);
            // Keeps the earliest creation time across all of that doctor's rows.
            if (infoVo.getCreateEarliestTime() == null || row.getCreateTime().before(infoVo.getCreateEarliestTime())) {
                infoVo.setCreateEarliestTime(row.getCreateTime());
            }
        }
        // Doctors come out in order of their first row, that is, by their lowest range and then
        // id.
        return new ArrayList<>(doctors.values());
    }
}
