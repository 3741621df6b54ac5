/*
 * Bundles the visit, doctor and patient ids, both user ids and an app code; Lombok generates the
 * accessors and an all-arguments constructor.
 */
package com.tormeria.family.doctor.common.bo;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 创建IM会话入参
 */
@Data
@AllArgsConstructor
public class ImAccountCreateReq {
    private String admId;
    private String doctorId;
    private String patientId;
    private String doctorUserId;
    private String patientUserId;
    private String appCode;
}
