/*
 * Pairs department and doctor codes with their names as a serializable Lombok data holder; nothing
 * here checks or fills any field.
 */
package com.tormeria.family.doctor.common.vo.cloudHis;

import lombok.Data;

import java.io.Serializable;

@Data
public class CheckRegFeeAndDocAndDeptInfoDto implements Serializable {

    // 科室代码
    private String deptCode;

    // 医生代码
    private String doctorCode;

    // 科室
    private String deptName;

    // 医生
    private String doctorName;
}
