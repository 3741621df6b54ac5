package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 排班状态 1正常 2停诊 -1删除
 */
@Data
public class RequestUpdateScheduleStatusDTO {
    private Long id;
    private Integer status;
}
