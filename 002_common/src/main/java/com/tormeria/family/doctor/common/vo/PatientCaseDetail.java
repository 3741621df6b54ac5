/*
 * Adds a prescription flag, held as a string, to the inherited dynamic medical entity view.
 */
package com.tormeria.family.doctor.common.vo;

import com.tormeria.sysinfocloudcommon.vo.medical.PatientDynamicMedicalEntityVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashing also compare the inherited fields.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class PatientCaseDetail extends PatientDynamicMedicalEntityVo {
    private String isPrescription;
}
