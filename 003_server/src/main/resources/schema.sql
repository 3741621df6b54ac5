-- 家庭医生服务表结构（spring.sql.init 启动时执行）
CREATE TABLE IF NOT EXISTS patient_sign (
    id BIGINT PRIMARY KEY,
    adm_id VARCHAR(64),
    create_time DATETIME,
    update_time DATETIME,
    app_code VARCHAR(64),
    organ_id BIGINT,
    organ_name VARCHAR(128),
    patient_id VARCHAR(64),
    patient_user_id VARCHAR(64),
    patient_name VARCHAR(64),
    patient_phone VARCHAR(32),
    cred_no VARCHAR(32),
    doctor_id BIGINT,
    doctor_name VARCHAR(64),
    dept_id BIGINT,
    dept_name VARCHAR(64),
    sign_status INT,
    sub_status INT,
    status INT,
    package_order_id VARCHAR(64),
    sign_end_time DATETIME,
    sign_id BIGINT,
    clinic_code VARCHAR(64),
    UNIQUE KEY uk_adm_id (adm_id),
    KEY idx_patient_user_id (patient_user_id),
    KEY idx_package_order_id (package_order_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS patient (
    id VARCHAR(64) PRIMARY KEY,
    patient_name VARCHAR(64),
    gender INT,
    cred_no VARCHAR(32),
    phone VARCHAR(32),
    KEY idx_cred_no (cred_no)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS schedule_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    hospital_id VARCHAR(64),
    hospital_name VARCHAR(128),
    organ_code VARCHAR(64),
    serv_type INT,
    doctor_id BIGINT,
    doctor_name VARCHAR(64),
    dept_id BIGINT,
    dept_name VARCHAR(64),
    doctor_portrait VARCHAR(255),
    doctor_profession VARCHAR(255),
    schedule_date DATE,
    schedule_range INT,
    start_time VARCHAR(16),
    end_time VARCHAR(16),
    total_count INT,
    available_count INT,
    ten_minute INT,
    is_cycle_schedule INT,
    status INT,
    create_time DATETIME,
    UNIQUE KEY uk_doctor_date_range (doctor_id, schedule_date, schedule_range)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS im_msg_template (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    type INT NOT NULL,
    components TEXT NOT NULL,
    UNIQUE KEY uk_type (type)
) DEFAULT CHARSET = utf8mb4;

-- 每个 MsgTempTypeEnum 一条模板，占位符按 ImChatTemplateImpl.sendMsg 的 MessageFormat 填充
INSERT IGNORE INTO im_msg_template (type, components) VALUES
(1, '[{"content": "您好，我是您的签约医生{0}，很高兴为您服务。", "sender": "doctor"}, {"content": "点击查看您的健康日程：''{0}''", "sender": "doctor", "conditionFlag": 1}]'),
(2, '[{"content": "您好，我是您改签后的医生{0}，很高兴为您服务。", "sender": "doctor"}, {"content": "点击完善您的健康日程：''{0}''", "sender": "doctor", "conditionFlag": 1}]'),
(3, '[{"content": "您好，我想咨询{0}医生。", "sender": "patient"}, {"content": "您好，我是{0}医生，请描述您的问题。", "sender": "doctor"}]'),
(4, '[{"content": "您好，我想咨询健康/疾病问题，{0}医生。", "sender": "patient"}, {"content": "您好，我是{0}医生，请描述您的症状。", "sender": "doctor"}]'),
(5, '[{"content": "您好，我想咨询用药问题，{0}医生。", "sender": "patient"}, {"content": "您好，我是{0}医生，请告诉我您在用的药物。", "sender": "doctor"}]'),
(6, '[{"content": "{0}医生您好，请帮我解读{1}。", "sender": "patient"}, {"content": "报告图片", "sender": "patient"}, {"content": "您的{0}已收到，医生会尽快解读。", "sender": "doctor"}]'),
(7, '[{"content": "您好，我需要开药，{0}医生。", "sender": "patient"}, {"content": "您好，我是{0}医生，请告诉我需要的药品。", "sender": "doctor"}]'),
(8, '[{"content": "您好，我想联系值班医生{0}。", "sender": "patient"}, {"content": "您好，我是值班医生{0}。", "sender": "doctor"}]'),
(9, '[{"content": "您好，我是{0}医生，您的报告有异常：{1}，请及时沟通。", "sender": "doctor"}]'),
(10, '[{"content": "您已完成健康评估，点击查看诊后评估：{0}", "sender": "doctor"}]'),
(11, '[{"content": "您好，我是{0}医生，您的健康档案尚未完善，请及时完善。", "sender": "doctor"}]'),
(12, '[{"content": "您好，我是{0}医生，签约已完成，有问题随时联系我。", "sender": "doctor"}]'),
(13, '[{"content": "您好，我是{0}医生，您的报告有异常，近况如何？", "sender": "doctor"}]'),
(14, '[{"content": "您好，我是{0}医生，最近身体怎么样？", "sender": "doctor"}]'),
(15, '[{"content": "清明安康，我是{0}医生，有问题随时联系我。", "sender": "doctor"}]'),
(16, '[{"content": "劳动节快乐，我是{0}医生，注意劳逸结合。", "sender": "doctor"}]'),
(17, '[{"content": "端午安康，我是{0}医生，祝您节日快乐。", "sender": "doctor"}]'),
(18, '[{"content": "中秋快乐，我是{0}医生，祝您阖家团圆。", "sender": "doctor"}]'),
(19, '[{"content": "国庆快乐，我是{0}医生，祝您假期愉快。", "sender": "doctor"}]');
