/*
 * MyBatis-Plus mapper for sign records that adds one lookup by admission id to the generic CRUD.
 */
package com.tormeria.family.doctor.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * 签约订单mapper
 */
@Mapper
public interface PatientSignMapper extends BaseMapper<PatientSignEntity> {

    /**
     * Returns a single record, so MyBatis raises an error if several rows share the same admission
     * id.
     */
    @Select("select * from patient_sign where adm_id = #{admId}")
    PatientSignEntity queryByAdmId(String admId);
}
