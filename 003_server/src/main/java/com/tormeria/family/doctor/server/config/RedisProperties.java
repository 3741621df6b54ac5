/*
 * Binds the Redis cluster node list and the timeout from spring.redis.* into one bean.
 */
package com.tormeria.family.doctor.server.config;

import java.util.List;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * @description: redis 集群节点及超时
 */
@Component
@ConfigurationProperties(prefix = "spring.redis")
@Data
public class RedisProperties {

    /**
     * Stays null when no cluster keys are configured.
     */
    private Cluster cluster;

    /**
     * This is a primitive int, so it reads 0 when the key is absent.
     */
    private int timeout;

    @Data
    public static class Cluster {
        //集群节点 host:port
        private List<String> nodes;
    }
}
