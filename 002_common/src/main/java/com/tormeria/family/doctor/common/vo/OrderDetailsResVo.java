/*
 * Bundles one order's details with its prescription list and IM message results; Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.tormeria.family.doctor.common.vo;

import com.tormeria.imforward.client.vo.IMSingleMsgResultVO;
import lombok.Data;

import java.util.List;

@Data
public class OrderDetailsResVo {
    private OrderInfo orderInfo;

    /**
     * Both lists stay null until a setter assigns them.
     */
    private List<GetPresListResVO> presListResVOS;

    private List<IMSingleMsgResultVO> imSingleMsgResultVOS;
}
