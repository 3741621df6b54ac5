/*
 * Keyword query used to look up diagnosis names.
 */
package com.tormeria.family.doctor.common.vo.cloudHis;

import lombok.Data;

/**
 * 诊断名称查询入参
 */
@Data
public class ICDSearchNameReqVO {
    private String keyword;
}
