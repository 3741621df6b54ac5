// Stand-in for the maker's IM forward client jar (com.tormeria.imforward.client).
package com.tormeria.imforward.client.vo;

import lombok.Data;

@Data
public class IMQueryTargetSdkAccountReqVO {
    private String userId;
    private String busiCode;
    private String appCode;
    private String treatmentId;
}
