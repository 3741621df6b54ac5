/*
 * Unchecked exception for business-rule failures, carrying only a message.
 */
package com.tormeria.family.doctor.server.exception;

/**
 * 业务异常
 */
public class BusinessException extends RuntimeException {

    public BusinessException(String message) {
        super(message);
    }
}
