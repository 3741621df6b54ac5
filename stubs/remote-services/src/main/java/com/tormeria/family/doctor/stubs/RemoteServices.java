// Stand-in for the remote services that the family doctor server calls and that cannot be had here:
// doctor-user, base data, IM forward, cloud HIS, medical-record cloud, pharmacy cloud and the mobile
// partner platform. One plain JDK HTTP server; its seed data is remote-services-data.json beside it,
// and what is posted to it is kept in memory and shows in later answers.
package com.tormeria.family.doctor.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.stream.Collectors;

public class RemoteServices {

    public static final int DEFAULT_PORT = 18090;

    private final JSONObject data;
    private final HttpServer server;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();

    /** IM 单聊消息，按 uniqueId（admId）保存 */
    private final Map<String, List<JSONObject>> messages = new ConcurrentHashMap<>();
    private final Map<String, Integer> onlineStatus = new ConcurrentHashMap<>();
    /** 云his 挂号，按门诊号保存 */
    private final Map<String, JSONObject> admissions = new ConcurrentHashMap<>();
    private final List<JSONObject> diagnostics = new CopyOnWriteArrayList<>();
    /** 三方平台未读消息数，按手机号保存 */
    private final Map<String, Integer> unreadCounts = new ConcurrentHashMap<>();
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final AtomicLong outpatientSeq = new AtomicLong(System.currentTimeMillis() % 1_000_000);

    private static final class Request {
        private JSONObject body;
        private Map<String, String> query;
        private String authorization;
    }

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("remote.services.port",
                System.getenv().getOrDefault("REMOTE_SERVICES_PORT", String.valueOf(DEFAULT_PORT)));
        RemoteServices services = start(Integer.parseInt(port));
        System.out.println("remote-services listening on port " + services.port());
    }

    /** 启动服务；port 为 0 时任取空闲端口 */
    public static RemoteServices start(int port) throws IOException {
        return new RemoteServices(port);
    }

    private RemoteServices(int port) throws IOException {
        try (InputStream in = RemoteServices.class.getResourceAsStream("/remote-services-data.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        doctorUser();
        baseData();
        imForward();
        cloudHis();
        medicalCloud();
        partner();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** 种子数据，调用方可在其中加入自己的数据 */
    public JSONObject data() {
        return data;
    }

    public List<JSONObject> messages(String uniqueId) {
        return messages.getOrDefault(uniqueId, new ArrayList<>());
    }

    public List<JSONObject> diagnostics() {
        return diagnostics;
    }

    public Integer unreadCount(String phone) {
        return unreadCounts.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        request.body = raw.isBlank() ? new JSONObject() : JSON.parseObject(raw);
        request.query = parseQuery(exchange.getRequestURI().getRawQuery());
        request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Function<Request, Object> route = routes.get(exchange.getRequestURI().getPath());
        int status = route == null ? 404 : 200;
        Object answer = route == null ? error("no such path") : route.apply(request);
        byte[] bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    // ---- BaseResponse / FrontResponse / Result 形式的应答 ----

    private static JSONObject json(Object... keyValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            json.put((String) keyValues[i], keyValues[i + 1]);
        }
        return json;
    }

    private static JSONObject ok(Object payload) {
        return json("errCode", "0", "errMsg", "success", "data", payload);
    }

    private static JSONObject error(String message) {
        return json("errCode", "-1", "errMsg", message);
    }

    private static JSONObject front(String code, String message, Object body) {
        return json("code", code, "message", message, "body", body);
    }

    private static JSONObject result(int code, String msg, Object payload) {
        return json("code", code, "msg", msg, "data", payload);
    }

    // ---- doctor-user ----

    private JSONObject doctor(String doctorId) {
        return data.getJSONObject("doctors").getJSONObject(doctorId);
    }

    private void doctorUser() {
        routes.put("/doctor-user/doctor/queryPersonnelInfo", r -> {
            JSONObject doctor = doctor(r.body.getString("doctorId"));
            return doctor == null ? error("医生不存在") : ok(doctor);
        });
        routes.put("/doctor-user/user/getUserInfoByDoctorId", r -> {
            JSONObject doctor = doctor(r.query.get("doctorId"));
            return doctor == null ? error("医生不存在") : ok(json("userId", doctor.getString("userId")));
        });
        routes.put("/doctor-user/doctor/queryDoctorPage", r -> {
            Long organId = r.body.getLong("organId");
            JSONArray depts = r.body.getJSONArray("depts");
            String search = r.body.getString("searchParam");
            String codes = r.body.getString("serviceCodes");
            List<JSONObject> matched = data.getJSONObject("doctors").values().stream()
                    .map(JSONObject.class::cast)
                    .filter(d -> organId == null || organId.equals(d.getLong("organId")))
                    .filter(d -> depts == null || depts.isEmpty() || depts.contains(d.getInteger("deptId")))
                    .filter(d -> search == null || search.isEmpty() || d.getString("doctorName").contains(search))
                    .filter(d -> codes == null || codes.isEmpty() || d.getJSONArray("serviceCodes").stream()
                            .anyMatch(c -> List.of(codes.split(",")).contains(String.valueOf(c))))
                    .sorted((a, b) -> a.getLong("doctorId").compareTo(b.getLong("doctorId")))
                    .collect(Collectors.toList());
            int pageNum = Math.max(1, r.body.getIntValue("pageNum"));
            int pageSize = r.body.getInteger("pageSize") == null ? 10 : Math.max(1, r.body.getIntValue("pageSize"));
            long from = Math.min(matched.size(), (long) (pageNum - 1) * pageSize);
            List<JSONObject> list = matched.stream().skip(from).limit(pageSize).map(d -> {
                JSONObject item = new JSONObject(d);
                item.put("phoneNum", d.getString("phone"));
                return item;
            }).collect(Collectors.toList());
            return ok(json("pageNum", pageNum, "pageSize", pageSize, "total", matched.size(), "list", list));
        });
    }

    // ---- base data ----

    private void baseData() {
        routes.put("/basedata/department/detail", r -> {
            JSONObject departments = data.getJSONObject("departments");
            JSONObject dept = departments.getJSONObject(r.query.get("deptId"));
            if (dept == null) {
                return error("科室不存在");
            }
            JSONObject detail = new JSONObject(dept);
            JSONObject parent = departments.getJSONObject(dept.getString("parentId"));
            detail.put("parentDeptName", parent == null ? null : parent.getString("deptName"));
            return ok(detail);
        });
    }

    // ---- IM forward ----

    private void imForward() {
        routes.put("/im-forward/session/save", r -> ok(r.body.getString("treatmentId")));
        routes.put("/im-forward/account/query", r -> {
            String userId = r.body.getString("userId");
            String appCode = r.body.getString("appCode");
            if (userId == null || appCode == null) {
                return error("账号不存在");
            }
            return ok(json("userId", userId, "appCode", appCode, "sdkAccount", appCode + "_" + userId,
                    "onlineStatus", onlineStatus.getOrDefault(appCode + "_" + userId, 0)));
        });
        routes.put("/im-forward/account/onlineStatus", r -> {
            onlineStatus.put(r.body.getString("appCode") + "_" + r.body.getString("userId"), r.body.getInteger("onlineStatus"));
            return ok("更新成功");
        });
        routes.put("/im-forward/push/single", r -> {
            String uniqueId = r.body.getString("uniqueId");
            JSONArray msgData = r.body.getJSONArray("msgData");
            if (uniqueId == null || msgData == null || msgData.isEmpty()) {
                return error("没有可发送的消息");
            }
            List<JSONObject> kept = messages.computeIfAbsent(uniqueId, id -> new CopyOnWriteArrayList<>());
            for (Object item : msgData) {
                JSONObject message = new JSONObject((JSONObject) item);
                message.put("uniqueId", uniqueId);
                message.put("sendTime", System.currentTimeMillis());
                kept.add(message);
            }
            return ok(null);
        });
        routes.put("/im-forward/msg/list", r -> ok(messages(r.query.get("uniqueId"))));
    }

    // ---- cloud HIS ----

    private void cloudHis() {
        routes.put("/his/admission/registration", r -> {
            JSONObject body = r.body.getJSONObject("body");
            if (body == null || body.getString("name") == null || body.getInteger("deptId") == null
                    || body.getInteger("doctorId") == null) {
                return front("0", "挂号信息不完整", null);
            }
            JSONObject admission = json("outpatientNo", "MZ" + outpatientSeq.incrementAndGet(),
                    "patientName", body.getString("name"), "patientCardNo", body.getString("cardNo"),
                    "phone", body.getString("phone"), "sex", body.getString("sex"),
                    "deptId", body.getString("deptId"), "deptName", body.getString("deptName"),
                    "doctorId", body.getString("doctorId"), "doctorName", body.getString("doctorName"), "status", 1);
            admissions.put(admission.getString("outpatientNo"), admission);
            return front("1", "success", admission);
        });
        routes.put("/his/admission/update", r -> {
            JSONObject body = r.body.getJSONObject("body");
            JSONObject admission = body == null ? null : admissions.get(String.valueOf(body.getString("outpatientNo")));
            if (admission == null) {
                return front("0", "门诊号不存在", null);
            }
            admission.put("status", body.getInteger("status"));
            return front("1", "success", admission.getString("outpatientNo"));
        });
        routes.put("/his/diagnostic/save", r -> {
            JSONObject body = r.body.getJSONObject("body");
            if (body == null) {
                return front("0", "诊断信息为空", null);
            }
            diagnostics.add(body);
            return front("1", "success", body.getString("outpatientNo"));
        });
    }

    // ---- medical-record cloud, pharmacy cloud ----

    private void medicalCloud() {
        routes.put("/medical/getByAdmId", r -> ok(data.getJSONObject("medicalRecords").getJSONObject(r.body.getString("admId"))));
        routes.put("/medical/icdSearchName", r -> {
            String keyword = r.body.getString("keyword");
            if (keyword == null || keyword.isBlank()) {
                return ok(new JSONArray());
            }
            return ok(data.getJSONArray("icdCodes").stream().map(JSONObject.class::cast)
                    .filter(icd -> keyword.contains(icd.getString("name")) || icd.getString("name").contains(keyword))
                    .collect(Collectors.toList()));
        });
        routes.put("/medical/getMedicalUserFills", r -> {
            String fills = r.body.getString("medicalUserFills");
            if (fills == null || fills.isBlank()) {
                return ok(new JSONArray());
            }
            JSONObject titles = data.getJSONObject("medicalTitles");
            List<JSONObject> items = new ArrayList<>();
            JSON.parseObject(fills, Feature.OrderedField).forEach((key, value) -> {
                items.add(json("keywords", key, "titleContent", titles.getOrDefault(key, key), "value", value,
                        "sort", items.size() + 1, "isCard", 1));
            });
            return ok(items);
        });
        routes.put("/pharmacy/presList", r -> ok(data.getJSONObject("prescriptions").getOrDefault(r.body.getString("admId"), new JSONArray())));
    }

    // ---- mobile partner platform (Result form; token in Authorization) ----

    private void partner() {
        routes.put("/partner/auth/v1.0.0/oauth/token", r -> {
            String secret = data.getJSONObject("partner").getJSONObject("clients").getString(r.body.getString("clientId"));
            if (secret == null || !secret.equals(r.body.getString("clientSecret"))) {
                return result(401, "clientId 或 clientSecret 错误", null);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            accessTokens.add(token);
            return result(200, "success", json("accessToken", token, "tokenType", "Bearer"));
        });
        partnerRoute("userBasicInformation", r -> {
            JSONObject user = data.getJSONObject("partner").getJSONObject("users").getJSONObject(r.body.getString("token"));
            return user == null ? result(404, "用户不存在", null) : result(200, "success", user);
        });
        partnerRoute("report_detail", r -> {
            JSONObject report = data.getJSONObject("partner").getJSONObject("reports").getJSONObject(r.body.getString("thirdId"));
            return report == null ? result(404, "报告不存在", null) : result(200, "success", report);
        });
        partnerRoute("family_doctor_master_url", r -> result(200, "success", data.getJSONObject("partner").getString("masterUrl")
                + "?type=" + r.body.getString("type") + "&signSeqId=" + r.body.getString("signSeqId")));
        partnerRoute("healthSchedule/status", r -> result(200, "success",
                data.getJSONObject("partner").getJSONArray("healthSchedulePhones").contains(r.body.getString("phone")) ? 1 : 0));
        partnerRoute("push/unread_msg", r -> {
            unreadCounts.put(r.body.getString("phone"), r.body.getInteger("unreadCount"));
            return result(200, "success", null);
        });
    }

    private void partnerRoute(String path, Function<Request, Object> route) {
        routes.put("/partner/auth/v1.0.0/" + path, r -> {
            String auth = r.authorization == null ? "" : r.authorization;
            if (!auth.startsWith("Bearer ") || !accessTokens.contains(auth.substring("Bearer ".length()))) {
                return result(401, "未授权", null);
            }
            return route.apply(r);
        });
    }
}
