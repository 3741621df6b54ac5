/*
 * One report file, referenced by its URL.
 */
package com.tormeria.family.doctor.common.vo;

import lombok.Data;

/**
 * 报告文件
 */
@Data
public class ReportDetailItemVo {
    private String fileUrl;
}
