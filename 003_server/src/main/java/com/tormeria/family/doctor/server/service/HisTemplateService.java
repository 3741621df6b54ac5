/*
 * Operations against the cloud HIS: registering and updating admissions, saving diagnoses,
 * creating charges, paying, archiving, refunding, and checking the department, doctor and
 * registration fee. Most return the HIS FrontResponse wrapper. registrationAndTreatment returns
 * the project's BaseResponse instead, and admissionRegistration and getHisDeptAndDocCode return
 * plain values, so callers must handle failures differently for each of these.
 */
package com.tormeria.family.doctor.server.service;

import com.tormeria.family.doctor.common.vo.cloudHis.AppPointRequestDTO;
import com.tormeria.family.doctor.common.vo.cloudHis.ArchivingRequestDTO;
import com.tormeria.family.doctor.common.vo.cloudHis.DiagnosticReqDTO;
import com.tormeria.family.doctor.common.vo.cloudHis.FeeBillCreationDto;
import com.tormeria.family.doctor.common.vo.cloudHis.FeeBillCreationVo;
import com.tormeria.family.doctor.common.vo.cloudHis.HisDeptAndDocCodeVo;
import com.tormeria.family.doctor.common.vo.cloudHis.MakeAnAppointmentRequestVO;
import com.tormeria.family.doctor.common.vo.cloudHis.OutpatientTypeVo;
import com.tormeria.family.doctor.common.vo.cloudHis.PayDto;
import com.tormeria.family.doctor.common.vo.cloudHis.PayRefundDto;
import com.tormeria.family.doctor.common.vo.cloudHis.PayRefundVo;
import com.tormeria.family.doctor.common.vo.cloudHis.PayVo;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.his.pojo.vo.base.FrontResponse;

/**
 * 云his
 */
public interface HisTemplateService {

    /**
     * Takes a whole sign record rather than a HIS request object.
     */
    BaseResponse<Object> registrationAndTreatment(PatientSignEntity patientSign);

    /**
     * Returns the appointment object directly, with no response wrapper whose status could be
     * checked.
     */
    MakeAnAppointmentRequestVO admissionRegistration(AppPointRequestDTO appPointRequestDTO);

    FrontResponse<String> updateAppointment(AppPointRequestDTO appPointRequestDTO);

    FrontResponse<String> saveDiagnostic(DiagnosticReqDTO diagnosticReqDTO);

    /**
     * The bill created here is what the payment and refund calls settle.
     */
    FrontResponse<FeeBillCreationVo> createCharge(FeeBillCreationDto feeBillCreationDto);

    FrontResponse<PayVo> payment(PayDto payDto);

    FrontResponse<String> archiving(ArchivingRequestDTO archivingRequestDTO);

    FrontResponse<PayRefundVo> refund(PayRefundDto payRefundDto);

    /**
     * Takes the HisDeptAndDocCodeVo that getHisDeptAndDocCode returns, so the two calls can be
     * chained.
     */
    FrontResponse<OutpatientTypeVo> checkDocAndDeptAndRegFeeInfo(HisDeptAndDocCodeVo hisDeptAndDocCode);

    /**
     * Takes the department and doctor ids as strings.
     */
    HisDeptAndDocCodeVo getHisDeptAndDocCode(String deptId, String doctorId);
}
