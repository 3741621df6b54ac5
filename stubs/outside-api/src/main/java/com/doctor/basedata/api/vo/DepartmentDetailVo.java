// Stand-in for the maker's base-data api jar (com.doctor.basedata.api).
package com.doctor.basedata.api.vo;

import lombok.Data;

@Data
public class DepartmentDetailVo {
    private String deptCode;
    private String deptName;
    private String parentDeptName;
}
