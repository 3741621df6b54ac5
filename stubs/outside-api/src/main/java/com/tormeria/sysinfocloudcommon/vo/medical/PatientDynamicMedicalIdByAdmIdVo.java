// Stand-in for the maker's medical-record cloud common jar (com.tormeria.sysinfocloudcommon).
package com.tormeria.sysinfocloudcommon.vo.medical;

import lombok.Data;

@Data
public class PatientDynamicMedicalIdByAdmIdVo {
    private String admId;
}
