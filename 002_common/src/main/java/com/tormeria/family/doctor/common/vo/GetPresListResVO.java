/*
 * Pairs an item status with the prescription's drug line items, using Lombok-generated accessors.
 */
package com.tormeria.family.doctor.common.vo;

import lombok.Data;

import java.util.List;

@Data
public class GetPresListResVO {

    private String xId;

    private Integer itemStatus;

    private List<DrugDetailData> drugDetailList;
}
