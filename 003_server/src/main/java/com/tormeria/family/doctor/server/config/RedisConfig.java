/*
 * Builds the single JedisCluster bean from the configured cluster nodes and pool settings. Each
 * node string is split on a colon into host and port and collected into a set of HostAndPort. That
 * set goes into the cluster with the configured timeout and a JedisPoolConfig carrying the
 * max-idle and max-wait values.
 */
package com.tormeria.family.doctor.server.config;

import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisPoolConfig;

/**
 * @Description RedisConfig
 */
@Configuration
public class RedisConfig {
    
    /**
     * Supplies the cluster node list and the connection timeout, while JedisProperties below
     * supplies the pool limits.
     */
    @Autowired
    private RedisProperties redisProperties;
    
    //配置类
    @Autowired
    private JedisProperties jedisProperties;
    
    /**
     * Each node must be written as host:port. A missing port throws ArrayIndexOutOfBoundsException
     * and a non-numeric port throws NumberFormatException, either of which fails bean creation.
     * Repeated entries collapse into one in the HashSet.
     */
    @Bean
    public JedisCluster getJedisCluster(){
        //读取配置中的集群节点
        String[] cluster = redisProperties.getCluster().getNodes().toArray(new String[0]);
        
        //定义一个Set集合用于保存节点信息
        Set<HostAndPort> nodes=new HashSet<>();
        
        //遍历节点
        for (String node : cluster) {
            
            //用":"切割节点名称字符串
            String[] host = node.split(":");
            
            //将地址和端口添加到节点集合中
            nodes.add(new HostAndPort(host[0],Integer.parseInt(host[1])));
        }
        //创建连接池配置对象
        JedisPoolConfig jedisPoolConfig = new JedisPoolConfig();
        
        //注入参数，设置参数
        jedisPoolConfig.setMaxIdle(jedisProperties.getMaxIdle());

        // getMaxWait is read as milliseconds, so 2000 lets a borrow block up to two seconds when
        // the pool is exhausted.
        jedisPoolConfig.setMaxWaitMillis(jedisProperties.getMaxWait());
        
        //获取集群对象
        JedisCluster jedisCluster=new JedisCluster(nodes,redisProperties.getTimeout(),jedisPoolConfig);
        //返回集群对象
        return jedisCluster;

    }
}
