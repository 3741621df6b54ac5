// Stand-in for the maker's IM forward client jar (com.tormeria.imforward.client).
package com.tormeria.imforward.client.vo;

import lombok.Data;

@Data
public class IMSingleMsgResultVO {
    private String uniqueId;
    private AccountVO fromAccount;
    private AccountVO toAccount;
    private String message;
    private String msgType;
    private Long syncFlag;
    private Long sendTime;
}
