/*
 * Returns a random UUID as 32 hexadecimal characters with its dashes removed.
 */
package com.tormeria.family.doctor.server.util;

import java.util.UUID;

/**
 * 无横线的 UUID
 */
public class UUIDUtil {

    private UUIDUtil() {
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
