/*
 * Carries the IM session data returned to a client: both parties' IM accounts, the room number,
 * doctor and patient display details, earlier messages and the signing id. Code outside this
 * package creates it through the Lombok builder, because the all-args constructor is
 * package-private and the no-args constructor is private. The public setters still allow fields to
 * be changed afterwards.
 */
package com.tormeria.family.doctor.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * IM信息返回结果
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@ToString
@EqualsAndHashCode
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@Getter
@Setter
public class ImInfoResVo {
    @ApiModelProperty(value = "医生IM账号")
    private String docImAccount;
    @ApiModelProperty(value = "患者IM账号")
    private String patImAccount;
    @ApiModelProperty(value = "房间号")
    private Long roomNum;
    /**
     * Like doctorId below, this field has no ApiModelProperty, so the generated API docs give it
     * no description.
     */
    private String sig;
    private Long doctorId;
    @ApiModelProperty(value = "医生头像")
    private String doctorPortrait;
    @ApiModelProperty(value = "医生姓名")
    private String doctorName;
    @ApiModelProperty(value = "医生科室id")
    private String deptId;
    @ApiModelProperty(value = "患者名称")
    private String patientName;
    @ApiModelProperty(value = "患者头像")
    private String patientPortrait;
    @ApiModelProperty(value = "IM历史消息")
    private List<IMMsgResultVo> iMMsgVo;
    @ApiModelProperty(value = "签约id")
    private String signSeqId;
}
