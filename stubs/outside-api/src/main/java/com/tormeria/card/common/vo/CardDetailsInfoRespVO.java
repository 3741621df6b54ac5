// Stand-in for the maker's visit-card common jar (com.tormeria.card).
package com.tormeria.card.common.vo;

import lombok.Data;

@Data
public class CardDetailsInfoRespVO {
    private String patientId;
    private String patientName;
    private String credNo;
    private String phone;
    private Integer gender;
}
