/*
 * Defines a MyBatis mapper over the patient_medical_record table, adding two single-row annotated
 * lookups to the CRUD methods inherited from BaseMapper, each also filtering on record_status.
 */
package com.tormeria.family.doctor.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.family.doctor.server.entity.PatientMedicalRecordEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * 门诊病历mapper
 */
@Mapper
public interface PatientMedicalRecordMapper extends BaseMapper<PatientMedicalRecordEntity> {

    /**
     * Matches both the id and the caller-given status, so an existing row with a different status
     * returns null.
     */
    @Select("select * from patient_medical_record where id = #{id} and record_status = #{status}")
    PatientMedicalRecordEntity getByIdAndStatus(String id, int status);

    /**
     * Keeps only rows with record_status 1; the lone argument binds to #{id} whatever its name,
     * and more than one match makes MyBatis throw.
     */
    @Select("select * from patient_medical_record where adm_id = #{id} and record_status = 1")
    PatientMedicalRecordEntity getByAdmId(String admId);
}
