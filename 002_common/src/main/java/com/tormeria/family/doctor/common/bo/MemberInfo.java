package com.tormeria.family.doctor.common.bo;

import lombok.Data;

/**
 * 会话成员
 */
@Data
public class MemberInfo {
}
