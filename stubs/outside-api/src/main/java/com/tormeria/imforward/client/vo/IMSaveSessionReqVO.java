// Stand-in for the maker's IM forward client jar (com.tormeria.imforward.client).
package com.tormeria.imforward.client.vo;

import java.util.List;

import lombok.Data;

@Data
public class IMSaveSessionReqVO {
    private String busiCode;
    private Short sdkType;
    private String treatmentId;
    private String busiNodeCode;
    private Boolean saveType;
    private List<IMSessionMemberVO> memberList;
}
