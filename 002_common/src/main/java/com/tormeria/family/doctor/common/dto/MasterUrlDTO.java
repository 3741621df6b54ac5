/*
 * Request for the family doctor main address, given a phone, a sign sequence id and a type.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 家庭医生主地址入参
 */
@Data
public class MasterUrlDTO {
    private String phone;
    private String signSeqId;
    private String type;
}
