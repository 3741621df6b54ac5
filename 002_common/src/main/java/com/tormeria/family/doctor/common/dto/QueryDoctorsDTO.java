/*
 * Adds department ids, a benefit-package id and a signing link id to the inherited query.
 */
package com.tormeria.family.doctor.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class QueryDoctorsDTO extends QueryFamousDTO{

    /**
     * 科室条件
     */
    private List<Long> depts;

    @ApiModelProperty("权益包id")
    private String packageOrderId;

    @ApiModelProperty("签约关联id")
    private Long signSeqId;
}
