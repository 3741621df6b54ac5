// Stand-in for the maker's IM forward client jar (com.tormeria.imforward.client).
package com.tormeria.imforward.client.vo;

import lombok.Data;

@Data
public class PushSingleMsgDataVO {
    private String actionType;
    private AccountVO fromAccount;
    private AccountVO toAccount;
    private String message;
    private Long syncFlag;
    private String msgType;
}
