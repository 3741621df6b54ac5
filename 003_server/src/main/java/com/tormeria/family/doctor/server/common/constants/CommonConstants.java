/*
 * Shared boxed Integer codes: a valid/invalid status pair and doctor/patient type markers. Compare
 * them with equals, not ==; the private constructor blocks instantiation.
 */
package com.tormeria.family.doctor.server.common.constants;

/**
 * 通用常量
 */
public class CommonConstants {

    public static final Integer STATUS_VALID = 1;

    public static final Integer STATUS_INVALID = 0;

    public static final Integer DOCTOR_TYPE = 1;

    public static final Integer PATIENT_TYPE = 2;

    private CommonConstants() {
    }
}
