// Stand-in for the maker's doctor-user api jar (com.doctoruser.api).
package com.doctoruser.api.pojo.base.vo.doctor;

import lombok.Data;

@Data
public class PersonnelInfo {
    private Long doctorId;
    private String doctorName;
    private String emplCode;
    private Long organId;
    private String organName;
    private Long deptId;
    private String deptName;
    private String portrait;
    private String profession;
    private String title;
    private String introduction;
    private String phone;
}
