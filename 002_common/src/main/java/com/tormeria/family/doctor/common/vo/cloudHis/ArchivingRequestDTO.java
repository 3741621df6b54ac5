/*
 * Names an outpatient visit by its number together with the id and name of the operator acting on
 * it, as a serializable Lombok data holder with no logic.
 */
package com.tormeria.family.doctor.common.vo.cloudHis;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class ArchivingRequestDTO implements Serializable {

    @ApiModelProperty(value = "门诊号")
    private String outpatientNo;

    @ApiModelProperty(value = "当前操作人ID")
    private Integer operatorId;

    @ApiModelProperty(value = "当前操作人名称")
    private String operatorName;

}
