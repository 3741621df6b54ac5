/*
 * Reads and writes plain string values on an injected Redis cluster; set stores the value with an
 * expiry in seconds through SETEX.
 */
package com.tormeria.family.doctor.server.util;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import redis.clients.jedis.JedisCluster;

/**
 * redis 集群读写
 */
@Component
public class RedisUtil {

    @Autowired
    private JedisCluster jedisCluster;

    public Object get(String key) {
        return jedisCluster.get(key);
    }

    public void set(String key, String value, int seconds) {
        jedisCluster.setex(key, seconds, value);
    }
}
