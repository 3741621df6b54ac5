// Stand-in for the maker's cloud HIS api jar: the answer wrapper of cloud HIS calls, code "1" is success.
package com.tormeria.his.pojo.vo.base;

import lombok.Data;

@Data
public class FrontResponse<T> {

    public static final String SUCCESS = "1";

    private String transactionId;
    private String code;
    private String message;
    private T body;

    public static <T> FrontResponse<T> success(String transactionId, T body) {
        FrontResponse<T> response = new FrontResponse<>();
        response.setTransactionId(transactionId);
        response.setCode(SUCCESS);
        response.setBody(body);
        return response;
    }

    public static <T> FrontResponse<T> error(String transactionId, String code, String message) {
        FrontResponse<T> response = new FrontResponse<>();
        response.setTransactionId(transactionId);
        response.setCode(code);
        response.setMessage(message);
        return response;
    }
}
