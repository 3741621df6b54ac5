/*
 * Request that carries the id of one abnormal record whose details are wanted.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * 异常详情入参
 */
@Data
public class AbnormalDataDTO {
    private String abnormalId;
}
