/*
 * Carries one report's details for display. Its submission and examination times are plain strings
 * rather than dates, and its files are a nested list of item objects.
 */
package com.tormeria.family.doctor.common.vo;

import java.util.List;

import lombok.Data;

@Data
public class ReportDetailVo {
    /**
     * 报告名称
     */
    private String reportName;

    /**
     * 机构
     */
    private String institution;

    /**
     * 科室
     */
    private String department;

    /**
     * 诊断结果
     */
    private String diagnosis;

    /**
     * 报告类型
     */
    private Integer reportType;

    /**
     * 提交时间
     */
    private String createTime;

    /**
     * 检查时间
     */
    private String examinationTime;

    /**
     * 报告文件列表
     */
    private List<ReportDetailItemVo> reportFileList;
}
