/*
 * One diagnosis entry: its code and its name.
 */
package com.tormeria.family.doctor.common.vo.cloudHis;

import lombok.Data;

/**
 * 诊断名称
 */
@Data
public class ICDSearchNameResVO {
    private String code;
    private String name;
}
