/*
 * One department together with its list of doctors, as returned for scheduling.
 */
package com.tormeria.family.doctor.common.vo;

import java.util.List;

import lombok.Data;

/**
 * 按科室分组的医生
 */
@Data
public class DoctorListForScheduleResVo {
    private Integer deptId;
    private String deptName;
    private List<DoctorListVo> doctorList;
}
