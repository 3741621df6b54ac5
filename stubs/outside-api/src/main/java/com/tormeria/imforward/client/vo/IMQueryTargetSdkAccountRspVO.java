// Stand-in for the maker's IM forward client jar (com.tormeria.imforward.client).
package com.tormeria.imforward.client.vo;

import lombok.Data;

@Data
public class IMQueryTargetSdkAccountRspVO {
    private String userId;
    private String appCode;
    private String sdkAccount;
    private Integer onlineStatus;
}
