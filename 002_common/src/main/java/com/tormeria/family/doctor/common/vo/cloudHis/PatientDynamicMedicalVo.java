/*
 * Holds one cloud HIS dynamic medical record as plain strings, with accessors, equals, hashCode
 * and toString generated by Lombok @Data.
 */
package com.tormeria.family.doctor.common.vo.cloudHis;

import lombok.Data;

/**
 * @Description：云HIS动态病历
 */
@Data
public class PatientDynamicMedicalVo {

    private String auxiliaryExamination;

    private String patientName;

    private String patientAge;

    private String mainSuit;

    private String clinicDepartment;

    private String patientSex;

    private String handle;

    /**
     * Kept as text, so no date format is checked here.
     */
    private String clinicDate;

    private String presentHistory;

    private String physicalExamination;

}
