/*
 * Holds one labelled medical-record entry with an untyped value, a display-order number and
 * integer flags; Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package com.tormeria.family.doctor.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能描述 病例排序vo
 *
 */
@Data
public class MedicalSortVo {

   @ApiModelProperty(value = "病例记录name")
   private String titleContent;

   /**
    * Declared as Object, so readers must check or cast its runtime type.
    */
   @ApiModelProperty(value = "病例记录值")
   private Object value;

   @ApiModelProperty(value = "展示顺序")
   private Integer sort;

   @ApiModelProperty(value = "模块类型")
   private Integer inputType;

   @ApiModelProperty(value = "是否展示在病历卡片")
   private Integer isCard;

   @ApiModelProperty(value = "展示信息类型")
   private Integer titleType;

   @ApiModelProperty(value = "是否为空")
   private Integer isNull;

   @ApiModelProperty(value = "数据key信息")
   private String keywords;
}
