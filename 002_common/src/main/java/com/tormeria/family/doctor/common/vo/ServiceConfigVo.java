/*
 * Carries a service's configuration: a BigDecimal price, service time, daily and number limits,
 * notice text, and the service id. It also holds a schedule date, a period and a time unit code.
 */
package com.tormeria.family.doctor.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class ServiceConfigVo {

    private BigDecimal price;

    private Integer servTime;

    private Integer dailyLimit;

    private Integer numLimit;

    private String notice;


    private String serviceId;


    @ApiModelProperty("排班类型")
    private Date scheduleDate;

    @ApiModelProperty("排班时间")
    private  Integer scheduleRange;

    @ApiModelProperty(value = "服务有效时间单位：1分钟，2小时")
    private Integer timeUnit;


}
