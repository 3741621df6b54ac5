/*
 * Mutable Lombok data holder for a hospital id and business type; neither field is validated.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

@Data
public class DoctorListForScheduleReqDTO {


    /**
     * 医院id
     */
    private Long hospitalId;
    /**
     * 业务类型
     */
    private Integer servType;

}
