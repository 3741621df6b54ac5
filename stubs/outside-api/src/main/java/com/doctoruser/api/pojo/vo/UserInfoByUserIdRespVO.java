// Stand-in for the maker's doctor-user api jar (com.doctoruser.api).
package com.doctoruser.api.pojo.vo;

import lombok.Data;

@Data
public class UserInfoByUserIdRespVO {
    private String userId;
}
