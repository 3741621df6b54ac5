/*
 * Binds each proj.* configuration key to a String field, so the external endpoints and the
 * third-party client credentials can be injected together as one bean. Keys follow relaxed
 * binding, so proj.family-doctor-third-url fills familyDoctorThirdUrl. A key that is absent leaves
 * its field null, and that null only surfaces when the URL is used.
 */
package com.tormeria.family.doctor.server.common.constants;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 外部服务地址配置
 */
@Component
@ConfigurationProperties(prefix = "proj")
@Data
public class ProjProperties {

    // 病历云
    private String medicalInfoByAdmId;
    private String icdSearchName;
    private String getMedicalUserFills;

    // 医药云：处方列表
    private String presListByAdmId;

    // 云his
    private String admissionRegistration;
    private String admissionUpdate;
    private String updateOutpatientMedicalRecords;
    private String createOrderCharge;
    private String payment;
    private String archiving;
    private String refund;
    private String checkDocAndDeptAndRegFeeInfo;

    // 三方平台（众康移动）
    private String familyDoctorThirdUrl;
    private String familyDoctorThirdClientId;
    private String familyDoctorThirdClientSecret;
}
