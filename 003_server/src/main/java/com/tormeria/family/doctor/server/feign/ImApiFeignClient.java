/*
 * Declarative Feign client for the IM forwarding service. Its base URL comes from the
 * proj.imForwardUrl property, and contextId keeps its configuration apart from other clients that
 * share the im-forward name. Spring generates the implementation, and each method sends one HTTP
 * request. The reply is deserialized into the framework's BaseResponse wrapper, whose success flag
 * callers must check themselves.
 */
package com.tormeria.family.doctor.server.feign;

import com.tormeria.family.doctor.common.dto.IMUpdateOnlineStatusReqDTO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.IMQueryTargetSdkAccountReqVO;
import com.tormeria.imforward.client.vo.IMQueryTargetSdkAccountRspVO;
import com.tormeria.imforward.client.vo.IMSaveSessionReqVO;
import com.tormeria.imforward.client.vo.IMSingleMsgResultVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * IM转发服务：会话、账号、消息记录
 */
@FeignClient(name = "im-forward", contextId = "imApi", url = "${proj.imForwardUrl}")
public interface ImApiFeignClient {

    @PostMapping("/session/save")
    BaseResponse<Object> saveIMSession(@RequestBody IMSaveSessionReqVO reqVO);

    @PostMapping("/account/query")
    BaseResponse<IMQueryTargetSdkAccountRspVO> queryTargetSdkAccount(@RequestBody IMQueryTargetSdkAccountReqVO reqVO);

    /**
     * The id travels as the query parameter uniqueId; the explicit name is needed because Feign
     * cannot read Java parameter names.
     */
    @GetMapping("/msg/list")
    BaseResponse<List<IMSingleMsgResultVO>> querySingleMsgList(@RequestParam("uniqueId") String uniqueId);

    /**
     * The API tests call this through the server, then read onlineStatus back with
     * queryTargetSdkAccount to confirm that the change reached the IM service.
     */
    @PostMapping("/account/onlineStatus")
    BaseResponse<String> updateOnlineStatus(@RequestBody IMUpdateOnlineStatusReqDTO reqDTO);
}
