/*
 * Medical record lookups by admission id: the case detail, the treatment card and the base
 * information.
 */
package com.tormeria.family.doctor.server.service;

import com.tormeria.family.doctor.common.vo.PatientCaseDetail;
import com.tormeria.framework.response.BaseResponse;

/**
 * 患者病历
 */
public interface PatientMedicalRecordService {

    /**
     * Returns the case detail directly, with no response wrapper.
     */
    PatientCaseDetail getMedicalInfoByAdmId(String admId);

    BaseResponse<Object> treatmentCard(String admissionId);

    BaseResponse<Object> getBaseInfoByAdmId(String admId);
}
