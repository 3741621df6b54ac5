/*
 * Mutable data object holding a single supplier code string.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString.
 */
@Data
public class ThirdPushDTO {

    /**
     *供应商类型编码
     */
    private String supplierCode;
}
