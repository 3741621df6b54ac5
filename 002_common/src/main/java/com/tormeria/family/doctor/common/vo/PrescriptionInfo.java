/*
 * Carries one prescription number as a plain Lombok data object.
 */
package com.tormeria.family.doctor.common.vo;

import lombok.Data;

@Data
public class PrescriptionInfo {
    /**
     * 处方编号
     */
    private String preNo;
}
