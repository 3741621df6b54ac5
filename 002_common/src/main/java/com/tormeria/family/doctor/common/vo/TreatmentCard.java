/*
 * Data holder pairing a record id with the entries a card displays.
 */
package com.tormeria.family.doctor.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class TreatmentCard {


	@ApiModelProperty("复诊病例Id")
	private String medicalRecordId;

	@ApiModelProperty("展示在卡片上的数据")
	List<MedicalSortVo> medicalUserFills;

}
