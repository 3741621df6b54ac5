/*
 * Declarative HTTP client for the IM forwarding service, addressed through the proj.imForwardUrl
 * property.
 */
package com.tormeria.family.doctor.server.feign;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.PushSingleMsgReqVO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * IM转发服务：单聊推送
 */
@FeignClient(name = "im-forward", contextId = "imPushMsg", url = "${proj.imForwardUrl}")
public interface IMPushMsgFeignClient {

    /**
     * POSTs one single-chat push as JSON and gets back an untyped reply body.
     */
    @PostMapping("/push/single")
    BaseResponse<Object> pushSingleMsg(@RequestBody PushSingleMsgReqVO reqVO);
}
