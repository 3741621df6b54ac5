/*
 * Holds three order counts (total, completed and processing) as Integers that stay null until set.
 */
package com.tormeria.family.doctor.common.vo;

import lombok.Data;

@Data
public class QueryOrderTotalVo {
    /**
     * 订单总数
     */
    private Integer sumOrder;

    /**
     * 已完成订单总数
     */
    private Integer sumCompleted;

    /**
     * 处理中订单总数
     */
    private Integer sumProcessing;
}
