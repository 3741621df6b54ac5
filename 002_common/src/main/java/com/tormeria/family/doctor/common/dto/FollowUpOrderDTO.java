/*
 * Follow-up order request that identifies a patient by phone and a sign by its sequence id.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 关注订单入参
 */
@Data
public class FollowUpOrderDTO {
    private String phone;
    private String signSeqId;
}
