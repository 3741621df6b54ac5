/*
 * Builds request signatures: paramToMap flattens an object into string pairs, and
 * getSignatureToStr hashes them.
 */
package com.tormeria.family.doctor.server.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.springframework.util.DigestUtils;

/**
 * 三方平台请求签名：参数按键排序拼接后加密钥取 MD5
 */
public class SignUtils {

    private SignUtils() {
    }

    public static <T> Map<String, String> paramToMap(T param) throws Exception {
        // Round-tripping through JSON turns each serialized property into a key, and
        // String.valueOf then turns every value into text.
        JSONObject json = JSON.parseObject(JSON.toJSONString(param));
        Map<String, String> map = new HashMap<>();
        json.forEach((key, value) -> map.put(key, String.valueOf(value)));
        return map;
    }

    public static String getSignatureToStr(Map<String, String> params, String secret) {
        // TreeMap sorts the keys, so {b=2, a=1} joins as "a=1&b=2"; a null map hashes the secret
        // alone. The hex digest is upper-cased.
        String joined = params == null ? "" : new TreeMap<>(params).entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        return DigestUtils.md5DigestAsHex((joined + secret).getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }
}
