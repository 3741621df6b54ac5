/*
 * Provides the management-side order endpoints under /singOrder: a paged order list, one order's
 * details, and paged prescription and chat-message lists for that order. Each is a POST whose JSON
 * body goes straight to OrderManagementService. The three detail endpoints share OrderDetailResDTO
 * as their request type, so the same body identifies the order for details, prescriptions and chat
 * history. Results come back as PageUtil pages or a single VO inside BaseResponse, with no local
 * error handling.
 */
package com.tormeria.family.doctor.server.controller;

import com.tormeria.family.doctor.common.dto.OrderDetailResDTO;
import com.tormeria.family.doctor.common.dto.OrderListReqDTO;
import com.tormeria.family.doctor.common.vo.GetPresListResVO;
import com.tormeria.family.doctor.common.vo.OrderDetailsResVo;
import com.tormeria.family.doctor.common.vo.OrderListResVo;
import com.tormeria.family.doctor.server.service.OrderManagementService;
import com.tormeria.family.doctor.server.util.PageUtil;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.IMSingleMsgResultVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 订单接口类
 */
@RestController
@RequestMapping("/singOrder")
@Api(tags = "家庭医生订单管理API")
public class OrderManagementController {

    private static final Logger log = LoggerFactory.getLogger(OrderManagementController.class);

    @Autowired
    private OrderManagementService orderManagementService;

    /**
     * 查订单列表
     * @param param
     * @return
     */
    @ApiOperation("管理端订单列表")
    @PostMapping(value = "/v1/orderList")
    public BaseResponse<PageUtil<OrderListResVo>> orderList(@RequestBody OrderListReqDTO param)  {
        return orderManagementService.orderList(param);
    }

    @ApiOperation("管理端订单详情")
    @PostMapping(value = "/v1/getOrderDetails")
    public BaseResponse<OrderDetailsResVo> getOrderDetails (@RequestBody OrderDetailResDTO param) {
        return orderManagementService.getOrderDetails(param);
    }

    /**
     * OrderDetailResDTO is the only input, so any paging parameters for this prescription list can
     * come only from that body.
     */
    @ApiOperation("订单详情-处方分页")
    @PostMapping(value = "/v1/getPrePage")
    public BaseResponse<PageUtil<GetPresListResVO>> getPrePage (@RequestBody OrderDetailResDTO param) {
        return orderManagementService.getPrePage(param);
    }

    /**
     * Chat messages are IMSingleMsgResultVO items from the imforward client package, wrapped in
     * this server's PageUtil for paging.
     */
    @ApiOperation("订单详情-聊天记录分页")
    @PostMapping(value = "/v1/getChatPage")
    public BaseResponse<PageUtil<IMSingleMsgResultVO>> getChatPage (@RequestBody OrderDetailResDTO param) {
        return orderManagementService.getChatPage(param);
    }
}
