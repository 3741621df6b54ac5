/*
 * Admin views of sign orders: a filtered paged list, one order's details, and the paged
 * prescriptions and chat messages of one order.
 */
package com.tormeria.family.doctor.server.service;

import com.tormeria.family.doctor.common.dto.OrderDetailResDTO;
import com.tormeria.family.doctor.common.dto.OrderListReqDTO;
import com.tormeria.family.doctor.common.vo.GetPresListResVO;
import com.tormeria.family.doctor.common.vo.OrderDetailsResVo;
import com.tormeria.family.doctor.common.vo.OrderListResVo;
import com.tormeria.family.doctor.server.util.PageUtil;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.IMSingleMsgResultVO;

/**
 * 签约订单管理
 */
public interface OrderManagementService {

    /**
     * Pages come back in the project's PageUtil wrapper rather than the framework's PageResult.
     */
    BaseResponse<PageUtil<OrderListResVo>> orderList(OrderListReqDTO param);

    /**
     * getOrderDetails, getPrePage and getChatPage all take OrderDetailResDTO, whose id picks the
     * order and which also carries the paging fields.
     */
    BaseResponse<OrderDetailsResVo> getOrderDetails(OrderDetailResDTO param);

    BaseResponse<PageUtil<GetPresListResVO>> getPrePage(OrderDetailResDTO param);

    /**
     * Chat messages come back as the IM forwarding service's own single-message type.
     */
    BaseResponse<PageUtil<IMSingleMsgResultVO>> getChatPage(OrderDetailResDTO param);
}
