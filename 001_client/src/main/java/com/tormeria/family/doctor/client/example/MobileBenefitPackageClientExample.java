/*
 * Runs a one-shot command-line program. It boots a Spring context with no web server, registers
 * MobileBenefitPackageClient as its only Feign client, and reaches the service by name through
 * simple discovery. It then sends one benefit order and one token login in that order, prints each
 * reply, and closes the context.
 */
package com.tormeria.family.doctor.client.example;

import com.tormeria.family.doctor.client.MobileBenefitPackageClient;
import com.tormeria.family.doctor.common.dto.MobileBenefitPackageDTO;

import java.util.Collections;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 示例：按服务名 byh-family-doctor 调用运行中的服务（简单服务发现指向 http://localhost:8080，
 * 可用 --spring.cloud.discovery.client.simple.instances.byh-family-doctor[0].uri=... 改写），
 * 先同步一个权益订单，再用三方 token 登录，打印两个返回。
 */
@SpringBootApplication
@EnableFeignClients(clients = MobileBenefitPackageClient.class)
public class MobileBenefitPackageClientExample {

    public static void main(String[] args) {
        // WebApplicationType.NONE keeps this client from opening a port of its own, and
        // try-with-resources closes the context even when a call throws.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(MobileBenefitPackageClientExample.class)
                .web(WebApplicationType.NONE)
                .properties("spring.cloud.discovery.client.simple.instances.byh-family-doctor[0].uri=http://localhost:8080")
                .run(args)) {
            // The proxy only connects when a method is called, so an unreachable service shows up
            // as an exception from the calls below, not at startup.
            MobileBenefitPackageClient client = context.getBean(MobileBenefitPackageClient.class);
            MobileBenefitPackageDTO order = new MobileBenefitPackageDTO();
            order.setActivateOrderId("ORDER-SEED-1");
            order.setProductId("FAMILY-DOCTOR");
            order.setName("周小燕");
            order.setPhone("13900000001");
            order.setCredNo("110101199001011234");
            order.setGender(2);
            System.out.println("addBenefitPackage: " + client.addBenefitPackage(Collections.singletonList(order)));
            System.out.println("login: " + client.login("token-seed-1"));
        }
    }
}
