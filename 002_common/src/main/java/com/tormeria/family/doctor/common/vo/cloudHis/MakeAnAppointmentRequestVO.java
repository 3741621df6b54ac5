/*
 * Holds the registration request data sent when booking an outpatient visit: patient identity and
 * contact details, visit numbers, clinic type, insurance type, doctor, department, registration
 * time and diagnosis. Lombok's @Data generates getters, setters, equals, hashCode and toString,
 * and @ToString here adds no extra options. Swagger's @ApiModelProperty supplies the API
 * documentation text for each field. Values such as sex, birthday and regTime are plain Strings,
 * and the class does no format or range checks of its own.
 */
package com.tormeria.family.doctor.common.vo.cloudHis;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

/**
 * 挂号入参
 */
@Data
@ToString
public class MakeAnAppointmentRequestVO {

    /**
     * Record identifier, kept as a String, unlike patientId, which is an Integer.
     */
    @ApiModelProperty("id")
    private String id;
    /**手机号*/
    @ApiModelProperty("手机号")
    private String phone;
    /**性别1：男，2：女*/
    @ApiModelProperty("性别1：男，2：女")
    private String sex;
    /**出生日期*/
    @ApiModelProperty("出生日期")
    private String birthday;
    /**年龄*/
    @ApiModelProperty("年龄")
    private Integer age;
    /**患者id*/
    @ApiModelProperty("患者id")
    private Integer patientId;
    /**患者名称*/
    @ApiModelProperty("患者名称")
    private String patientName;
    /**患者证件号*/
    @ApiModelProperty("患者证件号")
    private String patientCardNo;
    /**病历号*/
    @ApiModelProperty("病历号")
    private String medicalRecordNo;
    /**候诊号*/
    @ApiModelProperty("候诊号")
    private Integer waitNo;
    /**门诊号*/
    @ApiModelProperty("门诊号")
    private String outpatientNo;
    /**门诊类型【1:普通门诊 2:专家门诊】*/
    @ApiModelProperty("门诊类型【1:普通门诊 2:专家门诊】")
    private String outpatientType;
    /**门诊类型名称*/
    @ApiModelProperty("门诊类型名称")
    private String outpatientTypeName;
    /**就诊状态*/
    @ApiModelProperty("就诊状态")
    private Integer status;
    /**
     * Medical insurance type. The API text names MedicalInsuranceTypeEnum, but the field is a
     * plain String, so no enum check is done here.
     */
    @ApiModelProperty("MedicalInsuranceTypeEnum")
    private String medicalType;
    /**
     * Insurance outpatient type, held apart from outpatientType above and also kept as a String.
     */
    @ApiModelProperty("医保门诊类型")
    private String medicalOutpatientType;
    /**就诊医生*/
    @ApiModelProperty("就诊医生")
    private String doctorName;
    /**就诊医生id*/
    @ApiModelProperty("就诊医生id")
    private String doctorId;
    /**科室id*/
    @ApiModelProperty("科室id")
    private String deptId;
    /**科室名字*/
    @ApiModelProperty("科室名字")
    private String deptName;
    /**登记时间*/
    @ApiModelProperty("登记时间")
    private String regTime;
    /**诊断*/
    @ApiModelProperty("诊断")
    private String diagnosis;

    /**慢病名*/
    @ApiModelProperty("慢病名")
    private String chronicDisease;
}
