/*
 * Constants for IM messages: the custom system message type and the refresh-session code. The
 * private constructor stops the class from being instantiated.
 */
package com.tormeria.family.doctor.server.common.constants;

/**
 * IM消息常量
 */
public class IMInformConstants {

    /**
     * 系统自定义消息类型
     */
    public static final String SERVICE_SYSTEM_FREE_TYPE = "SERVICE_SYSTEM_FREE";

    /**
     * 刷新会话
     */
    public static final Integer REFRESH = 1;

    private IMInformConstants() {
    }
}
