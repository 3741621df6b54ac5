/*
 * Row of im_msg_template: an auto-increment id, a template type code, and the template's
 * components kept as one JSON array string.
 */
package com.tormeria.family.doctor.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * The Table im_msg_template.
 */
@TableName(value = "im_msg_template")
@Data
public class ImMsgTemplateEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("模板类型 MsgTempTypeEnum")
    private Integer type;

    /**
     * Each element of the array carries the content, sender and conditionFlag fields of
     * Components.
     */
    @ApiModelProperty("消息组件 JSON 数组 Components")
    private String components;
}
