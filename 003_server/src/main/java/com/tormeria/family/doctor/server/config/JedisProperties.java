package com.tormeria.family.doctor.server.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

/**
 * @description: 集群
 */
@Configuration
@Component
@ConfigurationProperties(prefix = "spring.redis.jedis.pool")
@Data
public class JedisProperties {
    
    //连接池最大空闲数
    private Integer maxIdle;
    
    //连接池最大阻塞等待时间
    private Integer maxWait;
    
    //连接池最小空闲数
    private Integer minIdle;
    
    //连接池最大连接数
    private  Integer maxActive;
}
