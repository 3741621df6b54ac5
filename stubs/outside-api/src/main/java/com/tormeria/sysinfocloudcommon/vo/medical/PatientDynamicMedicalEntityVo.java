// Stand-in for the maker's medical-record cloud common jar (com.tormeria.sysinfocloudcommon).
package com.tormeria.sysinfocloudcommon.vo.medical;

import lombok.Data;

@Data
public class PatientDynamicMedicalEntityVo {
    private String xId;
    private String admId;
    private Integer servType;
    private String hospitalId;
    private String deptId;
    private String mainSuit;
    private String primaryDiagno;
    private String medicalDetail;
}
