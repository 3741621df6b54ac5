/*
 * Serves admin queries over patient sign orders. orderList filters and pages sign rows in the
 * database, while getOrderDetails builds one order's view from the sign row, its patient row, a
 * remote doctor lookup and an optional department lookup. Prescriptions come from a configured
 * HTTP endpoint and chat messages from the IM client, both keyed by the sign's admId and paged in
 * memory through PageUtil.of. The detail view embeds only page 1 of each list, and getPrePage and
 * getChatPage serve later pages. Each lookup by id goes through getSign, which throws when the
 * order is absent.
 */
package com.tormeria.family.doctor.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.doctor.basedata.api.vo.DepartmentDetailVo;
import com.doctoruser.api.pojo.base.dto.doctor.QueryPersonnelInfoReq;
import com.doctoruser.api.pojo.base.vo.doctor.PersonnelInfo;
import com.tormeria.family.doctor.common.dto.OrderDetailResDTO;
import com.tormeria.family.doctor.common.dto.OrderListReqDTO;
import com.tormeria.family.doctor.common.vo.GetPresListResVO;
import com.tormeria.family.doctor.common.vo.OrderDetailsResVo;
import com.tormeria.family.doctor.common.vo.OrderInfo;
import com.tormeria.family.doctor.common.vo.OrderListResVo;
import com.tormeria.family.doctor.server.common.constants.ProjProperties;
import com.tormeria.family.doctor.server.entity.PatientEntity;
import com.tormeria.family.doctor.server.entity.PatientSignEntity;
import com.tormeria.family.doctor.server.exception.BusinessException;
import com.tormeria.family.doctor.server.feign.DepartmentFeignClient;
import com.tormeria.family.doctor.server.feign.DoctorInfofeignClient;
import com.tormeria.family.doctor.server.feign.ImApiFeignClient;
import com.tormeria.family.doctor.server.mapper.PatientMapper;
import com.tormeria.family.doctor.server.mapper.PatientSignMapper;
import com.tormeria.family.doctor.server.service.OrderManagementService;
import com.tormeria.family.doctor.server.util.HttpKit;
import com.tormeria.family.doctor.server.util.PageUtil;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.IMSingleMsgResultVO;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderManagementServiceImpl implements OrderManagementService {

    private static final Logger log = LoggerFactory.getLogger(OrderManagementServiceImpl.class);

    /**
     * Only identity numbers of exactly this length are read for a birth date; any other length
     * leaves the age null.
     */
    private static final int CRED_NO_LENGTH = 18;

    @Autowired
    private PatientSignMapper patientSignMapper;
    @Autowired
    private PatientMapper patientMapper;
    @Autowired
    private DoctorInfofeignClient doctorInfofeignClient;
    @Autowired
    private DepartmentFeignClient departmentFeignClient;
    @Autowired
    private ImApiFeignClient imApiFeignClient;
    @Autowired
    private ProjProperties projProperties;

    @Override
    public BaseResponse<PageUtil<OrderListResVo>> orderList(OrderListReqDTO param) {
        // Null or non-positive paging input falls back to page 1 and size 10.
        int pageNum = PageUtil.pageNum(param.getPageNum());
        int pageSize = PageUtil.pageSize(param.getPageSize());
        // Each filter is added only when its value is present, with empty strings counting as
        // absent. Names match as substrings, while phone, sign status and status must match
        // exactly.
        LambdaQueryWrapper<PatientSignEntity> wrapper = new LambdaQueryWrapper<PatientSignEntity>()
                .like(StringUtils.isNotEmpty(param.getPatientName()), PatientSignEntity::getPatientName, param.getPatientName())
                .eq(StringUtils.isNotEmpty(param.getPatientPhone()), PatientSignEntity::getPatientPhone, param.getPatientPhone())
                .like(StringUtils.isNotEmpty(param.getDoctorName()), PatientSignEntity::getDoctorName, param.getDoctorName())
                .eq(param.getSignStatus() != null, PatientSignEntity::getSignStatus, param.getSignStatus())
                .eq(param.getStatus() != null, PatientSignEntity::getStatus, param.getStatus());
        // The count runs before ordering and the limit clause are appended, because the same
        // wrapper is reused for the page query and last() would otherwise cut the count query too.
        Long total = patientSignMapper.selectCount(wrapper);
        // Creation time descending with id as tiebreaker keeps page boundaries stable when rows
        // share a timestamp. The offset is computed in long so a large page number cannot overflow
        // int; page 3 of size 10 gives "limit 20,10".
        wrapper.orderByDesc(PatientSignEntity::getCreateTime).orderByDesc(PatientSignEntity::getId)
                .last("limit " + (long) (pageNum - 1) * pageSize + "," + pageSize);
        List<OrderListResVo> list = patientSignMapper.selectList(wrapper).stream().map(sign -> {
            OrderListResVo vo = new OrderListResVo();
            BeanUtils.copyProperties(sign, vo);
            // The id is set explicitly as text after the bulk property copy.
            vo.setId(String.valueOf(sign.getId()));
            return vo;
        }).collect(Collectors.toList());
        return BaseResponse.success(new PageUtil<>(pageNum, pageSize, total, list));
    }

    @Override
    public BaseResponse<OrderDetailsResVo> getOrderDetails(OrderDetailResDTO param) {
        // Throws BusinessException for a null or unknown id, so the rest of the method can assume
        // a sign row exists.
        PatientSignEntity sign = getSign(param.getId());
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setOrderNo(sign.getId());
        orderInfo.setPatientName(sign.getPatientName());
        orderInfo.setPatientPhone(sign.getPatientPhone());
        orderInfo.setDoctorName(sign.getDoctorName());
        orderInfo.setHospital(sign.getOrganName());
        // A missing patient row leaves sex and age unset instead of failing the request.
        PatientEntity patient = patientMapper.selectById(sign.getPatientId());
        if (patient != null) {
            orderInfo.setPatientSex(patient.getGender());
            orderInfo.setPatientAge(getAge(patient.getCredNo()));
        }
        QueryPersonnelInfoReq req = new QueryPersonnelInfoReq();
        req.setDoctorId(String.valueOf(sign.getDoctorId()));
        // Doctor phone and title are filled only when the remote call reports success with data;
        // otherwise they stay empty.
        BaseResponse<PersonnelInfo> doctor = doctorInfofeignClient.queryPersonnelInfo(req);
        if (doctor.isSuccess() && doctor.getData() != null) {
            orderInfo.setDoctorPhone(doctor.getData().getPhone());
            orderInfo.setDoctorTitle(doctor.getData().getTitle());
        }
        // Without a dept id no department call is made. The parent department name becomes the
        // first level and the department's own name the second.
        if (sign.getDeptId() != null) {
            BaseResponse<DepartmentDetailVo> dept = departmentFeignClient.getDepartmentDetail(sign.getDeptId());
            if (dept.isSuccess() && dept.getData() != null) {
                orderInfo.setFirstDepartment(dept.getData().getParentDeptName());
                orderInfo.setSecondDepartment(dept.getData().getDeptName());
            }
        }
        OrderDetailsResVo resVo = new OrderDetailsResVo();
        resVo.setOrderInfo(orderInfo);
        // Both lists start at page 1 with the caller's page size, which falls back to 10 when
        // absent.
        resVo.setPresListResVOS(prePage(sign, 1, param.getPageSize()).getList());
        resVo.setImSingleMsgResultVOS(chatPage(sign, 1, param.getPageSize()).getList());
        return BaseResponse.success(resVo);
    }

    @Override
    public BaseResponse<PageUtil<GetPresListResVO>> getPrePage(OrderDetailResDTO param) {
        return BaseResponse.success(prePage(getSign(param.getId()), param.getPageNum(), param.getPageSize()));
    }

    @Override
    public BaseResponse<PageUtil<IMSingleMsgResultVO>> getChatPage(OrderDetailResDTO param) {
        return BaseResponse.success(chatPage(getSign(param.getId()), param.getPageNum(), param.getPageSize()));
    }

    /**
     * Posts {"admId": ...} to the configured URL and parses the "data" array of the reply,
     * fetching the whole list and then slicing it in memory. Any failure, from the connection to
     * the JSON parsing, is logged and yields an empty page so the detail view still renders.
     */
    private PageUtil<GetPresListResVO> prePage(PatientSignEntity sign, Integer pageNum, Integer pageSize) {
        List<GetPresListResVO> presList = Collections.emptyList();
        try {
            String body = HttpKit.jsonPost(projProperties.getPresListByAdmId(),
                    JSON.toJSONString(Collections.singletonMap("admId", sign.getAdmId())));
            JSONObject response = JSON.parseObject(body);
            // A reply with no data field leaves the list empty.
            if (response != null && response.get("data") != null) {
                presList = JSON.parseArray(response.getString("data"), GetPresListResVO.class);
            }
        } catch (Exception e) {
            log.error("查询处方列表失败 admId:{}", sign.getAdmId(), e);
        }
        return PageUtil.of(presList, pageNum, pageSize);
    }

    private PageUtil<IMSingleMsgResultVO> chatPage(PatientSignEntity sign, Integer pageNum, Integer pageSize) {
        // An unsuccessful reply is passed on as null, which PageUtil.of treats as an empty list.
        // Exceptions from the client are not caught here, unlike in prePage.
        BaseResponse<List<IMSingleMsgResultVO>> response = imApiFeignClient.querySingleMsgList(sign.getAdmId());
        return PageUtil.of(response.isSuccess() ? response.getData() : null, pageNum, pageSize);
    }

    /**
     * Shared lookup for every public method; a null id skips the query and is reported the same
     * way as an unknown one.
     */
    private PatientSignEntity getSign(Long id) {
        PatientSignEntity sign = id == null ? null : patientSignMapper.selectById(id);
        if (sign == null) {
            throw new BusinessException("订单不存在:" + id);
        }
        return sign;
    }

    /**
     * 18位身份证号第7-14位为出生日期
     */
    private static Integer getAge(String credNo) {
        if (credNo == null || credNo.length() != CRED_NO_LENGTH) {
            return null;
        }
        // BASIC_ISO_DATE parses the eight digits as yyyyMMdd.
        LocalDate birthday = LocalDate.parse(credNo.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        // Period counts only completed years, so on the day before the birthday the age is still
        // one less than the difference in years.
        return Period.between(birthday, LocalDate.now()).getYears();
    }
}
