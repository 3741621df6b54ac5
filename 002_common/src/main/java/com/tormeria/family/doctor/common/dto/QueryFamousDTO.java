/*
 * Carries the filters and paging for a query of famous doctors: patient and platform identifiers,
 * hospital and department ids, a search term, service codes, a sort flag and page settings, with
 * Lombok generating the accessors.
 */
package com.tormeria.family.doctor.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QueryFamousDTO {

    @ApiModelProperty("患者的登录id")
    private String userId;

    @ApiModelProperty("医疗平台编号")
    private String appCode;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("医院科室id")
    private Long organDeptId;

    @ApiModelProperty("搜索入参")
    private String searchParam;

    /**
     * Several service codes travel together in this single string, which Swagger marks as
     * required.
     */
    @ApiModelProperty(value = "业务code字符串集合",required = true)
    private String serviceCodes;

    @ApiModelProperty("标准二级科室id")
    private Long stdDeptId;

    @ApiModelProperty("排序标识")
    private Integer seq;

    @ApiModelProperty(value = "起始页码", required = true)
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数", required = true)
    private Integer pageSize;

    /**
     * Hidden from the generated API documentation, so clients are not shown it as an input.
     */
    @ApiModelProperty(value="医生状态",hidden = true)
    private Integer status;

    @ApiModelProperty("患者id")
    private String patientId;
}
