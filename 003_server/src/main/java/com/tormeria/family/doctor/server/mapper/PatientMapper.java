/*
 * MyBatis-Plus mapper that gives generic CRUD on patient rows and adds no queries of its own.
 */
package com.tormeria.family.doctor.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.family.doctor.server.entity.PatientEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PatientMapper extends BaseMapper<PatientEntity> {
}
