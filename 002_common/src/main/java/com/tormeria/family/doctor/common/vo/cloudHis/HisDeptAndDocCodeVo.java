/*
 * Plain data holder for a department and a doctor, each by code and name.
 */
package com.tormeria.family.doctor.common.vo.cloudHis;

import lombok.Data;

@Data
public class HisDeptAndDocCodeVo {
    private String deptCode;
    private String doctorCode;
    private String deptName;
    private String doctorName;
}
