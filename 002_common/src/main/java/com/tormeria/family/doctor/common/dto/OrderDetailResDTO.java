/*
 * Order detail request: an order id together with a page number and page size.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 订单详情入参
 */
@Data
public class OrderDetailResDTO {
    private Long id;
    private Integer pageNum;
    private Integer pageSize;
}
