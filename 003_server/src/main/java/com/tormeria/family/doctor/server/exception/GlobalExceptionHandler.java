/*
 * Turns every BusinessException thrown from a controller into a BaseResponse error that carries
 * the exception message, and logs it at warn level.
 */
package com.tormeria.family.doctor.server.exception;

import com.tormeria.framework.response.BaseResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 业务异常统一返回 BaseResponse.error
 */
@RestControllerAdvice
public class GlobalExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    /**
     * Only BusinessException is handled here, so other exceptions go to Spring's default handling.
     */
    @ExceptionHandler(BusinessException.class)
    public BaseResponse<Object> businessException(BusinessException e) {
        log.warn("业务异常:{}", e.getMessage());
        return BaseResponse.error(e.getMessage());
    }
}
