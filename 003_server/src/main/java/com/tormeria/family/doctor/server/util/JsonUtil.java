/*
 * Serializes any object to a JSON string with fastjson's default settings.
 */
package com.tormeria.family.doctor.server.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON 工具
 */
public class JsonUtil {

    private JsonUtil() {
    }

    public static String convertObject(Object object) {
        return JSON.toJSONString(object);
    }
}
