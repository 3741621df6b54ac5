/*
 * Pairs a team doctor's portrait, name and title with the instant-messaging account used to reach
 * that doctor. Lombok @Data supplies the accessors.
 */
package com.tormeria.family.doctor.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TeamImAccount {

    @ApiModelProperty(value = "医生头像")
    private String portrait;

    @ApiModelProperty(value = "医生姓名")
    private String doctorName;

    @ApiModelProperty(value = "职称")
    private String title;

    @ApiModelProperty("IM账号")
    private  String imAccount;
}
