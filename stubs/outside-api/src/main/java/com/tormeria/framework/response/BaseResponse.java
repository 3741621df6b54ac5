// Stand-in for the maker's framework jar (com.tormeria.framework): the common answer of every service.
package com.tormeria.framework.response;

import lombok.Data;

@Data
public class BaseResponse<T> {

    public static final String SUCCESS = "0";
    public static final String ERROR = "-1";

    private String errCode;
    private String errMsg;
    private T data;

    public static <T> BaseResponse<T> success() {
        return success(null);
    }

    public static <T> BaseResponse<T> success(T data) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setErrCode(SUCCESS);
        response.setErrMsg("success");
        response.setData(data);
        return response;
    }

    public static <T> BaseResponse<T> error(String errMsg) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setErrCode(ERROR);
        response.setErrMsg(errMsg);
        return response;
    }

    public boolean isSuccess() {
        return SUCCESS.equals(errCode);
    }
}
