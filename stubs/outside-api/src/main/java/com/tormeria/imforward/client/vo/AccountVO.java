// Stand-in for the maker's IM forward client jar (com.tormeria.imforward.client).
package com.tormeria.imforward.client.vo;

import lombok.Data;

@Data
public class AccountVO {
    private String appCode;
    private String userId;
}
