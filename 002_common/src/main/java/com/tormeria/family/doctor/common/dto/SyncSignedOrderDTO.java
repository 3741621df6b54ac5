/*
 * Sync payload for a signed order: doctor id, phone, benefit order id, sign sequence id and sign
 * type.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 同步签约数据
 */
@Data
public class SyncSignedOrderDTO {
    private String doctorId;
    private String phone;
    private String benefitOrderId;
    private String signSeqId;
    private Integer signType;
}
