/*
 * MyBatis-Plus mapper that gives generic CRUD on im_msg_template rows and adds no queries of its
 * own.
 */
package com.tormeria.family.doctor.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.family.doctor.server.entity.ImMsgTemplateEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ImMsgTemplateMapper extends BaseMapper<ImMsgTemplateEntity> {
}
