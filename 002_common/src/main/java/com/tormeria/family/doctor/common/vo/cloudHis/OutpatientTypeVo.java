/*
 * Describes one outpatient clinic type as configured for a tenant: its status, diagnosis and
 * registration fees, class, registration type, the insurance code of the registration fee item,
 * and its linked departments. Lombok generates the accessors, and Serializable lets Java
 * serialization write and read instances.
 */
package com.tormeria.family.doctor.common.vo.cloudHis;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@ToString
public class OutpatientTypeVo implements Serializable {

    /**
     * Fixed serialization version, so Java does not derive one from the class shape when it checks
     * stream compatibility.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Owning tenant id. The status below is a String code, where "0" means deleted, "1" normal and
     * "2" disabled, not a number.
     */
    @ApiModelProperty("所属租户ID")
    private Integer tenantId;

    /**
     * 状态
     */
    @ApiModelProperty("0:删除/1:正常/2:停用")
    private String status;


    /**
     * 诊疗费
     */
    @ApiModelProperty("诊疗费")
    private BigDecimal diagFee;

    /**
     * 挂号费
     */
    @ApiModelProperty("挂号费")
    private BigDecimal regFee;

    /**
     * 门诊类型分类
     */
    @ApiModelProperty("门诊类型分类")
    private String outpatientTypeClass;

    /**
     * 门诊类型
     */
    @ApiModelProperty("门诊类型")
    private String outpatientType;
    /**
     * 门诊类型名称
     */
    @ApiModelProperty("门诊类型名称")
    private String outpatientTypeName;

    /**
     * 挂号类型1：普通，2：专家
     */
    @ApiModelProperty("挂号类型1：普通，2：专家")
    private String regType;
    /**
     * 挂号费项目医保编码
     */
    @ApiModelProperty("挂号费项目医保编码")
    private String regItemHsCode;
    /**
     * 关联科室id
     */
    @ApiModelProperty("关联科室id")
    private String deptIds;
    /**
     * 关联科室名称
     */
    @ApiModelProperty("关联科室名称")
    private String deptNames;

}
