/*
 * Boots the Spring application with Feign clients, async method execution and MyBatis mapper
 * scanning turned on. Interfaces in the server's mapper package become injectable beans.
 */
package com.tormeria.family.doctor.server;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * 家庭医生服务启动类
 */
@SpringBootApplication
@EnableFeignClients
@EnableAsync
@MapperScan("com.tormeria.family.doctor.server.mapper")
public class FamilyDoctorApplication {

    /**
     * Arguments pass straight through to Spring Boot.
     */
    public static void main(String[] args) {
        SpringApplication.run(FamilyDoctorApplication.class, args);
    }
}
