// Stand-in for the maker's doctor-user api jar (com.doctoruser.api).
package com.doctoruser.api.pojo.base.dto.doctor;

import lombok.Data;

@Data
public class QueryPersonnelInfoReq {
    private String doctorId;
}
