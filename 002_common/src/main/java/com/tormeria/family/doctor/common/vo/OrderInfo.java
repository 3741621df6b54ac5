/*
 * Holds the fields shown on a consultation order's detail screen. Lombok @Data generates the
 * accessors, equals, hashCode and toString, and the implicit no-args constructor lets the object
 * be filled one field at a time.
 */
package com.tormeria.family.doctor.common.vo;

import lombok.Data;

@Data
/**
 * 问诊单详情界面
 */
public class OrderInfo {
    private Long orderNo;
    private String patientPhone;
    private String patientName;
    private Integer patientSex;
    private Integer patientAge;
    private String doctorPhone;
    private String doctorName;
    private String doctorTitle;
    private String hospital;
    private String firstDepartment;
    private String secondDepartment;
}
