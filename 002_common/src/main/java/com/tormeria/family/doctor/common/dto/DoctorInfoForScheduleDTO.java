/*
 * Doctor summary used for scheduling: doctor and department ids and names, plus the portrait and
 * profession.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 排班医生
 */
@Data
public class DoctorInfoForScheduleDTO {
    private Long doctorId;
    private String doctorName;
    private Long deptId;
    private String deptName;
    private String doctorPortrait;
    private String doctorProfession;
}
