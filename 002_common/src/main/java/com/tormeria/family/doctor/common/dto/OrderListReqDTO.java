/*
 * Order list query: a page number and page size, plus filters on patient name and phone, doctor
 * name, sign status and status.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 订单列表入参
 */
@Data
public class OrderListReqDTO {
    private Integer pageNum;
    private Integer pageSize;
    private String patientName;
    private String patientPhone;
    private String doctorName;
    private Integer signStatus;
    private Integer status;
}
