/*
 * Wraps a single third-party id string for a report detail.
 */
package com.tormeria.family.doctor.common.dto;

import lombok.Data;

@Data
public class ReportDetailDTO {

    private String thirdId;
}
