/*
 * Generic reply in the third-party platform's format, where 200 means success and 500 means
 * failure; the static factories build each kind and isSuccess reads the code back.
 */
package com.tormeria.family.doctor.common.bo;

import lombok.Data;

/**
 * 三方平台（众康移动）返回结果，code 200 为成功
 */
@Data
public class Result<T> {

    public static final int SUCCESS = 200;
    public static final int FAIL = 500;

    private Integer code;
    private String msg;
    private T data;

    public static <T> Result<T> success(T data) {
        Result<T> result = new Result<>();
        result.setCode(SUCCESS);
        result.setMsg("success");
        result.setData(data);
        return result;
    }

    /**
     * Data stays null on failure, so callers must check isSuccess before reading it.
     */
    public static <T> Result<T> fail(String msg) {
        Result<T> result = new Result<>();
        result.setCode(FAIL);
        result.setMsg(msg);
        return result;
    }

    public boolean isSuccess() {
        // A missing code counts as failure; the Integer is unboxed for the comparison, so a code
        // of 200 parsed from JSON matches.
        return code != null && code == SUCCESS;
    }
}
