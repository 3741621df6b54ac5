/*
 * Carries a patient's appointment or registration details (identity and social security card data,
 * department, doctor, outpatient number and visit status) as a plain data holder with no logic of
 * its own. Lombok's @Data generates the getters, setters, equals, hashCode and toString, and
 * Serializable lets instances be serialized. The Swagger annotations only describe each field in
 * generated API documentation.
 */
package com.tormeria.family.doctor.common.vo.cloudHis;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class AppPointRequestDTO implements Serializable {


    /**
     * Coded values such as this one are held as strings, so callers compare against "1" or "2"
     * rather than against numbers.
     */
    @ApiModelProperty(value = "证件类型1:身份证类型，2：户口本")
    private String cardType;

    @ApiModelProperty(value = "社保卡信息串")
    private String socialCardInfo;

    @ApiModelProperty(value = "社保卡号")
    private String socialCardNo;

    @ApiModelProperty(value = "姓名")
    private String name;

    @ApiModelProperty(value = "卡识别码")
    private String cardSn;

    @ApiModelProperty(value = "不填证件号原因备注")
    private String patientRemark;

    @ApiModelProperty(value = "门诊类型")
    private String outpatientType;

    /**
     * Department and doctor each appear both as a numeric id and as a display name, and nothing in
     * this class keeps the two in step.
     */
    @ApiModelProperty(value = "科室表主键id")
    private Integer deptId;

    @ApiModelProperty(value = "出生日期")
    private String birthday;

    @ApiModelProperty(value = "性别1：男，2：女")
    private String sex;

    @ApiModelProperty(value = "证件号")
    private String cardNo;

    @ApiModelProperty(value = "手机号")
    private String phone;

    @ApiModelProperty(value = "接诊医生表名称")
    private String doctorName;

    @ApiModelProperty(value = "医保类型")
    private String medicalType;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "年龄")
    private Integer age;

    @ApiModelProperty(value = "接诊医生表主键id")
    private Integer doctorId;

    @ApiModelProperty(value = "科室表主键名称")
    private String deptName;

    @ApiModelProperty(value = "门诊类型【1:普通门诊 2:专家门诊】")
    private String outpatientTypeName;

    @ApiModelProperty(value = "医院名字")
    private String hospitalName;

    @ApiModelProperty(value = "门诊号")
    private String outpatientNo;

    @ApiModelProperty(value = "就诊状态【1-10:候诊中，20-29诊中，30-40已完成，40-50已取消】")
    private Integer status;
}
