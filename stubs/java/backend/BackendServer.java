package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.obravik.base_library.utils.ECodeUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own backend, which is not part of this project. A small HTTP server on
 * localhost that speaks the app's protocol: each request carries its parameters encoded by
 * ECodeUtils.encryptionCode (query "datas", or "authCode" holding that map as JSON next to
 * uploaded parts); each answer is {"intfCode","code","codedes","datas"} with datas encoded the
 * same way. It decodes and logs every request and keeps it, checks log-in against the users of the
 * seed file (stubs/backend/seed.json), answers reads that the seed file holds (keyed by path, by
 * path#intfMethod (or crmMethod, …) for the shared transmit paths, or by path#selectType /
 * path#sdGroupid / path#dictname for the dictionaries; a detail by key?idParameter (or
 * key?one&other), one answer per record asked for; "${name}" in an answer filled from the request,
 * "${now}" with the server's time ("${today}" its date), "${server}" with its own address), works
 * out what a server does from the request (no rows for a page past the first, the rows holding a
 * search's typed words, the rows of a day within a sent date range, an order list's rows of the
 * picked shops or people, the event statistics' rows of the picked event types, places and place types with
 * their counts, which of a clock page's clock places its sent position lies within range of,
 * a day's duty list and a vehicle's daily report as the vehicles' duty history has that day, a person's photos
 * by hour and day as 员工照片 lists them, a person's attendance counts and day marks of a month as their days of each type have them), refuses a read whose seed answer holds only a message ({"codedes"}),
 * keeps each daily report's comments as they are
 * sent and deleted, gives the server time, keeps uploaded files and answers with their addresses (served back under upload/), serves
 * the pictures that lie beside the seed file, and answers every other call (writes) with success
 * and no data. It also stands in for the two outside services that the app's own vendor code
 * calls, each in its plain JSON: the video cloud (its account for the token handed out here, and
 * what the seed's "videoCloud" holds) and the seal platform (an authorisation with the stamps left
 * for each seal of the seed's "seals", use logs that count them down, and the stamps' photos).
 */
public class BackendServer {

    /** Code of a refused log-in or read; not one of the codes that the app maps to its own messages. */
    public static final int CODE_REFUSED = 101;

    private static final String SEED = "stubs/backend/seed.json";

    private final HttpServer server;
    private final JsonObject seed;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> uploads = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, Integer> stampsLeft = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, JsonArray> comments = new HashMap<>();

    private BackendServer(HttpServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed;
    }

    /**
     * Starts the server on localhost; port 0 takes a free port. Point the app at url().
     */
    public static BackendServer start(int port) throws IOException {
        String text = new String(Files.readAllBytes(new File(SEED).toPath()), StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, seed);
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    /** Base address for the app's "ip" setting, ending in '/'. */
    public String url() {
        return origin() + "/";
    }

    /** The address without the closing '/', for the settings that paths starting with '/' are added to. */
    public String origin() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** Each request received so far, as "path params-json". */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/seal/") || path.startsWith("/v1/") || path.startsWith("/api/lapp/")) {
            vendor(exchange, path);
            return;
        }
        JsonObject params = decodeParams(exchange.getRequestURI().getRawQuery());
        received.add(path + " " + params);
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + path + " " + params);

        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        File picture = new File(new File(SEED).getParentFile(), path);
        if (path.startsWith("/upload/") && uploads.containsKey(path.substring(1)) || (path.endsWith(".png") || path.endsWith(".jpg")) && picture.isFile()) {
            byte[] file = path.startsWith("/upload/") ? uploads.get(path.substring(1)) : Files.readAllBytes(picture.toPath());
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        JsonObject answer;
        if (type != null && type.startsWith("multipart/") && read(path, params).isJsonNull()) {
            JsonArray files = keep(type, readAll(exchange.getRequestBody()));
            answer = success(path.endsWith("/crmUploadFileIntf") ? crmFiles(files) : files);
        } else if (path.endsWith("/appservice/appLogin")) {
            answer = login(params);
        } else if (path.endsWith("/appservice/getServerTime")) {
            JsonObject time = new JsonObject();
            time.addProperty("timeStamp", String.valueOf(System.currentTimeMillis()));
            answer = success(time);
        } else {
            JsonElement read = read(path, params);
            // A seed answer that holds only a message ({"codedes"}) is the server's refusal with that message.
            boolean refused = read.isJsonObject() && read.getAsJsonObject().size() == 1 && read.getAsJsonObject().has("codedes");
            answer = refused ? failure(CODE_REFUSED, string(read.getAsJsonObject(), "codedes")) : success(read);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The seal platform (/seal/...) and the video cloud (/v1/..., /api/lapp/...), which speak their
     * own plain JSON. Their parameters come as query, form or multipart fields.
     */
    private void vendor(HttpExchange exchange, String path) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> fields = new HashMap<>();
        fields(exchange.getRequestURI().getRawQuery(), fields);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            fields(new String(body, StandardCharsets.UTF_8), fields);
        } else if (type != null && type.startsWith("multipart/")) {
            String text = new String(body, StandardCharsets.UTF_8);
            int name = text.indexOf("name=\"sealAuthId\"");
            if (name >= 0) {
                int start = text.indexOf("\r\n\r\n", name) + 4;
                fields.put("sealAuthId", text.substring(start, text.indexOf("\r\n", start)));
            }
            fields.put("images", keep(type, body).toString());
        }
        received.add(path + " " + new Gson().toJson(fields));
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + path + " " + fields);
        JsonElement answer = path.startsWith("/seal/") ? seal(path, fields) : cloud(path, exchange.getRequestHeaders().getFirst("Authorization"));
        byte[] out = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        // A call that the cloud does not authorise, or does not know, has no body.
        exchange.sendResponseHeaders(answer != null ? 200 : "/v1/ezviz/account/info".equals(path) ? 401 : 404, out.length > 0 ? out.length : -1);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /**
     * The video cloud's answers, from the seed's "videoCloud" keyed by path. Its account is handed
     * out for the token that this backend gives the app (getHikAccessToken), sent as a bearer.
     */
    private JsonElement cloud(String path, String authorization) {
        JsonObject cloud = seed.getAsJsonObject("videoCloud");
        if ("/v1/ezviz/account/info".equals(path)) {
            String token = reads("/appservice/getHikAccessToken").getAsJsonObject().get("accessToken").getAsString();
            if (!("bearer " + token).equals(authorization)) {
                return null;
            }
        }
        return cloud.get(path);
    }

    /**
     * The seal platform: an authorisation for each seal of the seed's "seals" and each business,
     * whose stamps left go down as the seal's use is logged; photos are kept as uploads.
     */
    private JsonElement seal(String path, Map<String, String> fields) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "");
        if (path.equals("/seal/apply/auth")) {
            for (JsonElement element : seed.getAsJsonArray("seals")) {
                JsonObject seal = element.getAsJsonObject();
                if (seal.get("sealId").getAsString().equals(fields.get("sealId"))) {
                    String id = fields.get("businessId") + "-" + fields.get("sealId");
                    stampsLeft.putIfAbsent(id, seal.get("leftCount").getAsInt());
                    JsonObject auth = new JsonObject();
                    auth.addProperty("id", id);
                    auth.addProperty("leftCount", stampsLeft.get(id));
                    JsonObject result = new JsonObject();
                    result.add("auth", auth);
                    result.add("seal", seal);
                    answer.add("result", result);
                    return answer;
                }
            }
            answer.addProperty("code", 1001);
            answer.addProperty("message", "印章不存在");
        } else if (path.equals("/seal/apply/use/logs")) {
            stampsLeft.put(fields.get("sealAuthId"), Integer.parseInt(fields.get("leftCount")));
        }
        return answer;
    }

    private JsonElement reads(String pathEnd) {
        for (Map.Entry<String, JsonElement> read : seed.getAsJsonObject("reads").entrySet()) {
            if (read.getKey().endsWith(pathEnd)) {
                return read.getValue();
            }
        }
        return JsonNull.INSTANCE;
    }

    private static void fields(String encoded, Map<String, String> into) throws UnsupportedEncodingException {
        if (encoded == null) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private JsonObject login(JsonObject params) {
        String name = string(params, "loginName");
        String password = string(params, "loginPassword");
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (name.equals(user.get("loginName").getAsString())) {
                // The app sends the password as lower-case MD5 hex.
                if (md5(user.get("password").getAsString()).equals(password)) {
                    return success(user.get("login"));
                }
                return failure(CODE_REFUSED, "密码错误");
            }
        }
        return failure(CODE_REFUSED, "用户不存在");
    }

    private JsonElement read(String path, JsonObject params) {
        JsonObject reads = seed.getAsJsonObject("reads");
        // A parameter that holds a JSON object (the CRM's crmParam, the gateways' param, a scanned
        // code's text) adds its fields to the request's own.
        JsonObject keys = params.deepCopy();
        for (String name : params.keySet()) {
            JsonElement inner = params.get(name);
            try {
                inner = inner.isJsonPrimitive() ? JsonParser.parseString(inner.getAsString()) : inner;
            } catch (JsonParseException notJson) {
                continue;
            }
            if (inner.isJsonObject()) {
                inner.getAsJsonObject().entrySet().forEach(entry -> keys.add(entry.getKey(), entry.getValue()));
            }
        }
        // The shared transmit paths name their method under one of these keys, and the shared
        // dictionary reads name the dictionary asked for.
        JsonElement answer = null;
        String comment = "/salary/app/dailyComment/";
        if (string(keys, "intfMethod").startsWith(comment)) {
            return comments(path + "#" + comment, string(keys, "intfMethod").substring(comment.length()), keys);
        }
        for (String key : new String[]{"intfMethod", "maintainMethod", "methodName", "crmMethod", "selectType", "sdGroupid", "dictname"}) {
            String method = string(keys, key);
            if (answer == null && !method.isEmpty()) {
                answer = answer(reads, path + "#" + method, keys);
            }
        }
        // A read that the seed answers with another read's path (a klmy read through hjwulianIntfJson
        // naming the plain read that has its shape) is answered as that read is, with its rules alike.
        if (answer != null && answer.isJsonPrimitive() && answer.getAsString().startsWith("/")) {
            path = answer.getAsString();
            answer = null;
        }
        answer = answer != null ? answer : answer(reads, path, keys);
        // The stand-in's own address, for the addresses of the files it serves.
        keys.addProperty("server", url());
        return answer == null ? JsonNull.INSTANCE : events(path, worked(photos(path, attendance(path, duty(path, fill(answer, keys), keys), keys), keys), keys), params);
    }

    /**
     * The event statistics' counts (getEventStatisticCountList) of the period asked for, its first entry, as the
     * period's rows (getEventStatisticList) that the request's picks leave have them: the events, those finished and
     * not (the accumulated ones too: no earlier period holds one unfinished), a point an event, the finished ones'
     * average hours, and the events of each place type (evaluateType).
     */
    private JsonElement events(String path, JsonElement answer, JsonObject params) {
        if (!path.endsWith("/getEventStatisticCountList") || !answer.isJsonArray() || answer.getAsJsonArray().size() == 0) {
            return answer;
        }
        JsonArray rows = read(path.replace("CountList", "List"), params).getAsJsonArray();
        JsonObject counts = answer.getAsJsonArray().get(0).getAsJsonObject();
        double hours = 0;
        for (JsonElement row : rows) {
            hours += row.getAsJsonObject().get("avgDuration").getAsDouble() * row.getAsJsonObject().get("finishCount").getAsInt();
        }
        int finished = sum(rows, "finishCount");
        counts.addProperty("eventCount", sum(rows, "eventCount"));
        counts.addProperty("finishCount", finished);
        counts.addProperty("unFinishCount", sum(rows, "unFinishCount"));
        counts.addProperty("grandUnFinishCount", sum(rows, "unFinishCount"));
        counts.addProperty("eventPoints", String.valueOf(sum(rows, "eventCount")));
        counts.addProperty("avgDuration", finished == 0 ? "0" : String.valueOf(tenth(hours / finished)));
        for (JsonElement type : counts.getAsJsonArray("evaluateTypeCountList")) {
            String evaluateType = string(type.getAsJsonObject(), "evaluateType");
            type.getAsJsonObject().addProperty("count", sum(rows(rows, row -> string(row.getAsJsonObject(), "evaluateType").equals(evaluateType)).getAsJsonArray(), "eventCount"));
        }
        return answer;
    }

    /**
     * A day's duty list (dateType 3), a vehicle's daily report and the counts above the lists as the
     * vehicles' duty history (singleVehicleDutyList) has them: a vehicle that the answer lists as not on
     * duty (as the seed's answer for any other day does) takes its history's entry of the searched day when
     * it has one, and a list of only the vehicles on duty (isDuty true) keeps those; a count that the seed
     * holds no answer of its own for (a key without '*': none for a week or a month) counts, per subsystem
     * of the picked one, the days up to today that each vehicle was on duty and not in the day, the week
     * (startDate to endDate) or the month (searchDate yyyy-MM), and as 'last' in the day, seven days or
     * month before it, with the rates, change and averages of those counts; a week's or month's list that
     * the seed holds no answer of its own for (its key's startDate or searchDate '*') counts so each
     * vehicle it lists, with the hours and km of its days on duty, and 只看出勤 keeps those with a day on duty.
     */
    private JsonElement duty(String path, JsonElement answer, JsonObject keys) {
        if (!path.matches(".*/vehicleDuty(StatisticsCount|StatisticsList|Daily)")) {
            return answer;
        }
        JsonObject history = reads("/singleVehicleDutyList?vbiId").getAsJsonObject();
        String type = string(keys, "dateType");
        String subsystem = string(keys, "subsystemCode");
        if (path.endsWith("/vehicleDutyStatisticsCount") && !held("/vehicleDutyStatisticsCount?dateType&subsystemCode&searchDate", type + "&" + subsystem + "&" + string(keys, "searchDate"))) {
            return count(history, keys);
        }
        boolean day = path.endsWith("/vehicleDutyStatisticsList") && type.equals("3");
        boolean period = path.endsWith("/vehicleDutyStatisticsList") && !type.equals("3") && !held("/vehicleDutyStatisticsList?dateType&subsystemCode&isDuty&searchDate&startDate",
                type + "&" + subsystem + "&*&" + (type.equals("2") ? string(keys, "searchDate") : "*") + "&" + (type.equals("4") ? string(keys, "startDate") : "*"));
        if (!day && !period && !path.endsWith("/vehicleDutyDaily")) {
            return answer;
        }
        JsonArray vehicles = answer.isJsonArray() ? answer.getAsJsonArray() : new JsonArray();
        if (answer.isJsonObject()) {
            vehicles.add(answer);
        }
        for (JsonElement element : vehicles) {
            JsonObject vehicle = element.getAsJsonObject();
            if (period) {
                JsonArray[] counted = periods(history, keys, string(vehicle, "vbiId"));
                for (String field : new String[]{"attendanceNumber", "unattendedNumber", "driverTime", "driverMileage"}) {
                    vehicle.add(field, counted[0].get(0).getAsJsonObject().get(field));
                }
                vehicle.add("lastAttendanceNumber", counted[1].get(0).getAsJsonObject().get("attendanceNumber"));
                vehicle.add("lastUnattendedNumber", counted[1].get(0).getAsJsonObject().get("unattendedNumber"));
                vehicle.addProperty("isDuty", vehicle.get("attendanceNumber").getAsInt() > 0);
                continue;
            }
            JsonObject entry = shift(history, string(vehicle, "vbiId"), string(keys, "searchDate"));
            if (!vehicle.get("isDuty").getAsBoolean() && entry != null) {
                entry.entrySet().forEach(field -> vehicle.add(field.getKey(), field.getValue().deepCopy()));
                vehicle.addProperty("isDuty", true);
                vehicle.addProperty("attendanceNumber", 1);
                vehicle.addProperty("unattendedNumber", 0);
            }
        }
        return (day || period) && string(keys, "isDuty").equals("true") ? rows(answer, row -> row.getAsJsonObject().get("isDuty").getAsBoolean()) : answer;
    }

    /** Whether the seed holds an answer of its own for the asked values: a key of the read equal to them. */
    private boolean held(String read, String asked) {
        return reads(read).getAsJsonObject().keySet().stream().anyMatch(key -> dated(key).equals(asked));
    }

    /** The vehicle's entry of the day in its duty history, or null when it was not on duty that day. */
    private static JsonObject shift(JsonObject history, String vbiId, String day) {
        for (JsonElement entry : history.has(vbiId) ? history.getAsJsonObject(vbiId).getAsJsonArray("dutyList") : new JsonArray()) {
            if (string(entry.getAsJsonObject(), "searchDate").equals(day)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    /** The counts of the asked day, week or month and of the one before it, as the duty history has them (see duty). */
    private static JsonObject count(JsonObject history, JsonObject keys) {
        JsonArray[] counted = periods(history, keys, string(keys, "subsystemCode"));
        JsonArray now = counted[0];
        JsonArray last = counted[1];
        int attended = sum(now, "attendanceNumber");
        int unattended = sum(now, "unattendedNumber");
        int lastAttended = sum(last, "attendanceNumber");
        int lastUnattended = sum(last, "unattendedNumber");
        JsonObject counts = new JsonObject();
        counts.addProperty("increaseRate", lastAttended == 0 ? "" : BigDecimal.valueOf(tenth((attended - lastAttended) * 100.0 / lastAttended)).stripTrailingZeros().toPlainString());
        counts.addProperty("attendanceCount", attended);
        counts.addProperty("unattendedCount", unattended);
        counts.addProperty("lastAttendanceCount", lastAttended);
        counts.addProperty("lastUnattendedCount", lastUnattended);
        counts.addProperty("attendRate", tenth(attended * 100.0 / Math.max(1, attended + unattended)));
        counts.addProperty("lastAttendRate", tenth(lastAttended * 100.0 / Math.max(1, lastAttended + lastUnattended)));
        counts.addProperty("avgAttendance", tenth(attended / (double) Math.max(1, now.size())));
        counts.addProperty("avgUnattended", tenth(unattended / (double) Math.max(1, now.size())));
        counts.add("vehSubsystemDutyList", now);
        counts.add("lastDutyList", last);
        return counts;
    }

    /** The rows (see onDuty) of the asked day, week or month and of the one before it. */
    private static JsonArray[] periods(JsonObject history, JsonObject keys, String picked) {
        String type = string(keys, "dateType");
        LocalDate from = LocalDate.parse(type.equals("4") ? string(keys, "startDate") : string(keys, "searchDate") + (type.equals("2") ? "-01" : ""));
        LocalDate to = type.equals("4") ? LocalDate.parse(string(keys, "endDate")) : type.equals("2") ? from.plusMonths(1).minusDays(1) : from;
        return new JsonArray[]{onDuty(history, picked, from, to),
                onDuty(history, picked, type.equals("4") ? from.minusDays(7) : type.equals("2") ? from.minusMonths(1) : from.minusDays(1), from.minusDays(1))};
    }

    /**
     * One row a subsystem (all, the picked one, or that of the picked vehicle, by its vbiId): its vehicles' days on duty
     * and not, and the hours and km of those on duty, from one day to another, up to today.
     */
    private static JsonArray onDuty(JsonObject history, String picked, LocalDate from, LocalDate to) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (String vbiId : history.keySet()) {
            JsonObject vehicle = history.getAsJsonObject(vbiId);
            if (!picked.isEmpty() && !picked.equals(string(vehicle, "systemCode")) && !picked.equals(vbiId)) {
                continue;
            }
            JsonObject row = rows.computeIfAbsent(string(vehicle, "systemCode"), code -> new JsonObject());
            row.addProperty("vehSubsystemCode", string(vehicle, "systemCode"));
            row.addProperty("vehSubsystemName", string(vehicle, "systemName"));
            for (String field : new String[]{"attendanceNumber", "unattendedNumber", "driverTime", "driverMileage"}) {
                row.add(field, row.has(field) ? row.get(field) : new JsonPrimitive(0));
            }
            for (LocalDate day = from; !day.isAfter(to) && !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
                JsonObject entry = shift(history, vbiId, day.toString());
                String field = entry != null ? "attendanceNumber" : "unattendedNumber";
                row.addProperty(field, row.get(field).getAsInt() + 1);
                for (String sum : entry != null ? new String[]{"driverTime", "driverMileage"} : new String[0]) {
                    row.addProperty(sum, tenth(row.get(sum).getAsDouble() + entry.get(sum).getAsDouble()));
                }
            }
        }
        JsonArray list = new JsonArray();
        rows.values().forEach(list::add);
        return list;
    }

    private static int sum(JsonArray rows, String field) {
        int sum = 0;
        for (JsonElement row : rows) {
            sum += row.getAsJsonObject().get(field).getAsInt();
        }
        return sum;
    }

    /** The number to one decimal place. */
    private static double tenth(double number) {
        return Math.round(number * 10) / 10.0;
    }

    /**
     * A person's (currentUserCode) photos by hour of a day (searchDate yyyy-MM-dd) and their days of a month (yyyy-MM) up to
     * today, registerFlag 1 with photos and 0 without, counted from all that 员工照片 lists of the person (each day and type)
     * in the group sent (proGroupId): the person's work group, or a project group, which holds its work groups.
     */
    private JsonElement photos(String path, JsonElement answer, JsonObject keys) {
        if (!path.matches(".*/(getPhotoCountByHour|getDatePhotoGraph)")) {
            return answer;
        }
        String group = Pattern.quote(string(keys, "proGroupId"));
        for (JsonElement project : reads("/getProjectIdGroupList").getAsJsonArray()) {
            group = string(project.getAsJsonObject(), "id").equals(string(keys, "proGroupId")) ? "[^&]*" : group;
        }
        String lists = Pattern.quote(string(keys, "currentUserCode")) + "&" + group + "&&&";
        List<String> taken = new ArrayList<>();
        reads("/getNewGroupPhotoDetailList?userCode&groupId&evaluateType&createDate&searchDate").getAsJsonObject().entrySet().stream()
                .filter(list -> list.getKey().matches(lists))
                .forEach(list -> fill(list.getValue(), keys).getAsJsonArray().forEach(photo -> taken.add(string(photo.getAsJsonObject(), "createTime"))));
        String asked = string(keys, "searchDate");
        JsonArray counts = new JsonArray();
        if (path.endsWith("/getPhotoCountByHour")) {
            for (int hour = 0; hour < 24; hour++) {
                String at = asked + String.format(" %02d:", hour);
                JsonObject count = new JsonObject();
                count.addProperty("hour", hour);
                count.addProperty("counts", taken.stream().filter(time -> time.startsWith(at)).count());
                counts.add(count);
            }
            return counts;
        }
        for (LocalDate day = LocalDate.parse(asked + "-01"); day.toString().startsWith(asked) && !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            String on = day.toString();
            JsonObject mark = new JsonObject();
            mark.addProperty("calendartime", on);
            mark.addProperty("registerFlag", taken.stream().anyMatch(time -> time.startsWith(on)) ? "1" : "0");
            counts.add(mark);
        }
        return counts;
    }

    /**
     * A person's (empId) attendance of the month that the sent startDate or workDate begins with (yyyy-MM), as the
     * person's days of each type have it (selectAberrantDetail's rows: type 1 出勤, 2 迟到, 3 缺卡, 4 外勤, 5 请假, 6 休息,
     * each on its aberrantDate): the days of the sent type, the count of each type (getEmpCountInfo's
     * statisticsDetails, getSingleTimeCountInfo) and a mark a day (getDayStatusList: 2 缺卡, else 0 请假 or 休息, else 1 出勤).
     */
    private JsonElement attendance(String path, JsonElement answer, JsonObject keys) {
        String method = string(keys, "intfMethod").replace("/salary/app/attendanceStatistics/", "");
        if (!method.matches("selectAberrantDetail|getDayStatusList") && !(method.matches("getEmpCountInfo|getSingleTimeCountInfo") && answer.isJsonObject())) {
            return answer;
        }
        String month = (string(keys, "startDate") + string(keys, "workDate")).replaceAll("^(\\d{4}-\\d{2}).*", "$1");
        JsonElement all = answer(seed.getAsJsonObject("reads"), path + "#/salary/app/attendanceStatistics/selectAberrantDetail", keys);
        JsonElement days = rows(all == null || !all.isJsonArray() ? new JsonArray() : fill(all, keys), day -> string(day.getAsJsonObject(), "aberrantDate").startsWith(month));
        Function<String, JsonArray> of = type -> rows(days, day -> string(day.getAsJsonObject(), "type").equals(type)).getAsJsonArray();
        if (method.equals("selectAberrantDetail")) {
            return of.apply(string(keys, "type"));
        }
        if (method.equals("getDayStatusList")) {
            Map<String, String> marks = new TreeMap<>();
            for (JsonElement day : days.getAsJsonArray()) {
                String type = string(day.getAsJsonObject(), "type");
                marks.merge(string(day.getAsJsonObject(), "aberrantDate").substring(0, 10), type.equals("3") ? "2" : type.matches("[56]") ? "0" : "1",
                        (was, now) -> "102".indexOf(was) > "102".indexOf(now) ? was : now);
            }
            JsonArray list = new JsonArray();
            marks.forEach((date, status) -> {
                JsonObject mark = new JsonObject();
                mark.addProperty("timeDate", date);
                mark.addProperty("status", status);
                mark.addProperty("userCode", string(keys, "userCode"));
                list.add(mark);
            });
            return list;
        }
        JsonObject counts = answer.getAsJsonObject();
        String[] fields = {"late", "missCard", "fieldwork", "leave", "rest"};
        for (int type = 2; method.equals("getSingleTimeCountInfo") && type <= 6; type++) {
            counts.addProperty(fields[type - 2], String.valueOf(of.apply(String.valueOf(type)).size()));
        }
        for (JsonElement detail : counts.has("statisticsDetails") ? counts.getAsJsonArray("statisticsDetails") : new JsonArray()) {
            detail.getAsJsonObject().addProperty("val", String.valueOf(of.apply(string(detail.getAsJsonObject(), "type")).size()));
        }
        return counts;
    }

    /**
     * A daily report's comments, kept per report as a server keeps them: at first the seed's
     * (listByDaily), then each one sent (addComment, the seed's comment filled from the request)
     * added with its own id, and a deleted one (delComment, by id) taken out. Each call answers the
     * comments of its report.
     */
    private JsonElement comments(String key, String method, JsonObject keys) {
        JsonObject reads = seed.getAsJsonObject("reads");
        synchronized (comments) {
            if (comments.isEmpty()) {
                reads.getAsJsonObject(key + "listByDaily?dailyId").entrySet().forEach(daily -> comments.put(daily.getKey(), daily.getValue().deepCopy().getAsJsonArray()));
            }
            String daily = string(keys, "dailyId");
            if (method.equals("addComment")) {
                JsonObject comment = fill(reads.get(key + method), keys).getAsJsonObject();
                comment.addProperty("id", "DC" + received.size());
                comments.computeIfAbsent(daily, none -> new JsonArray()).add(comment);
            }
            if (method.equals("delComment")) {
                for (Map.Entry<String, JsonArray> report : comments.entrySet()) {
                    for (int i = report.getValue().size() - 1; i >= 0; i--) {
                        if (string(report.getValue().get(i).getAsJsonObject(), "id").equals(string(keys, "id"))) {
                            report.getValue().remove(i);
                            daily = report.getKey();
                        }
                    }
                }
            }
            return comments.getOrDefault(daily, new JsonArray()).deepCopy();
        }
    }

    /**
     * What a server works out from the request: a page past the first (the seed holds one page of
     * each list) has no rows; a search answers the rows that hold the typed words, and a page's total
     * counts them; a date range (startDate to endDate, beginTime to endTime, searchStartTime to
     * searchEndTime, an order list's orderCreateTime to orderCreateEndTime, each yyyy-MM-dd) keeps the
     * rows whose day (searchDate, an alarm's alarmTime, createDate, eventTime) lies within it, a total counting them; an
     * order list's picked shops (manufactorList) keep the rows of those shops, picked people (the work
     * circle's createUserCodeList, the overtime albums' employeeIdList, the attendance lists' empIdList, the daily
     * reports' one empId) the rows of those people (userCode, employeeId, empId), picked event types (eventTypeList)
     * the rows of those types (eventType) and picked places and place
     * types (localeIdList, evaluateTypeList) the rows of those (localeId, evaluateType), an empty pick
     * keeping every row; counts by status (eventStatus, countNum) that are left add up, one row a status
     * (the count of several picked types is the sum of theirs); a clock page tells
     * whether the sent position lies within the range (metres) of one of its clock places, and which
     * one (none when out of range).
     */
    private static JsonElement worked(JsonElement answer, JsonObject keys) {
        for (String page : new String[]{"current", "page", "pageNo"}) {
            if (keys.has(page) && string(keys, page).matches("\\d+") && Integer.parseInt(string(keys, page)) > 1) {
                return rows(answer, row -> false);
            }
        }
        for (String words : new String[]{"license", "keyWords", "keywords", "keyWord", "keywordsExtend", "realName", "empName", "empname",
                "keyName", "sampleName", "processName", "key", "accidentNum", "assetNo", "selectStr", "queryStr", "contractSubject", "typeName", "materialName", "name"}) {
            String typed = string(keys, words).trim();
            if (!typed.isEmpty()) {
                answer = counted(rows(answer, row -> row.toString().contains(typed)));
            }
        }
        for (String[] range : new String[][]{{"startDate", "endDate", "searchDate"}, {"startDate", "endDate", "alarmTime"}, {"beginTime", "endTime", "createDate"},
                {"searchStartTime", "searchEndTime", "eventTime"}, {"orderCreateTime", "orderCreateEndTime", "createDate"}}) {
            String from = string(keys, range[0]);
            String to = string(keys, range[1]);
            if (from.length() == 10 && to.length() == 10) {
                answer = counted(rows(answer, row -> {
                    String day = row.isJsonObject() ? string(row.getAsJsonObject(), range[2]) : "";
                    day = day.length() > 10 ? day.substring(0, 10) : day;
                    return day.length() != 10 || day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
                }));
            }
        }
        for (String[] picked : new String[][]{{"manufactorList", "manufactorId"}, {"createUserCodeList", "userCode"}, {"employeeIdList", "employeeId"},
                {"empIdList", "empId"}, {"empId", "employeeId"}, {"eventTypeList", "eventType"}, {"localeIdList", "localeId"}, {"evaluateTypeList", "evaluateType"}}) {
            // A pick of one (empId) is sent as its value alone.
            JsonArray sent = keys.get(picked[0]) instanceof JsonArray ? keys.getAsJsonArray(picked[0]) : new JsonArray();
            if (keys.get(picked[0]) instanceof JsonPrimitive && !string(keys, picked[0]).isEmpty()) {
                sent.add(keys.get(picked[0]));
            }
            if (sent.size() > 0) {
                List<String> values = Arrays.asList(ids(sent).split(","));
                answer = rows(answer, row -> !row.isJsonObject() || !row.getAsJsonObject().has(picked[1])
                        || values.contains(string(row.getAsJsonObject(), picked[1])));
            }
        }
        Map<String, JsonObject> statuses = new HashMap<>();
        answer = rows(answer, row -> {
            if (!row.isJsonObject() || !row.getAsJsonObject().has("eventStatus") || !row.getAsJsonObject().has("countNum")) {
                return true;
            }
            JsonObject counted = statuses.putIfAbsent(string(row.getAsJsonObject(), "eventStatus"), row.getAsJsonObject());
            if (counted != null) {
                counted.addProperty("countNum", String.valueOf(counted.get("countNum").getAsInt() + row.getAsJsonObject().get("countNum").getAsInt()));
            }
            return counted == null;
        });
        if (answer.isJsonObject() && answer.getAsJsonObject().has("timeCurrentPeriod") && keys.has("clockLat") && keys.has("clockLon")) {
            double lat = keys.get("clockLat").getAsDouble();
            double lon = keys.get("clockLon").getAsDouble();
            JsonObject within = null;
            for (JsonElement place : answer.getAsJsonObject().getAsJsonObject("timeGroupCacheEntity").getAsJsonArray("addresses")) {
                JsonObject p = place.getAsJsonObject();
                double dLat = Math.toRadians(p.get("lat").getAsDouble() - lat);
                double dLon = Math.toRadians(p.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
                if (within == null && 6371000 * Math.hypot(dLat, dLon) <= p.get("timeRange").getAsDouble()) {
                    within = p;
                }
            }
            JsonObject period = answer.getAsJsonObject().getAsJsonObject("timeCurrentPeriod");
            period.addProperty("isInArea", within != null ? "1" : "0");
            period.add("address", within);
        }
        return answer;
    }

    /** A page's total set to the count of its rows left. */
    private static JsonElement counted(JsonElement answer) {
        if (answer.isJsonObject() && answer.getAsJsonObject().has("total") && answer.getAsJsonObject().get("rows") instanceof JsonArray) {
            answer.getAsJsonObject().addProperty("total", answer.getAsJsonObject().getAsJsonArray("rows").size());
        }
        return answer;
    }

    /** The answer with only the rows that pass: a list's items, or those of an object's lists. */
    private static JsonElement rows(JsonElement answer, Predicate<JsonElement> keep) {
        if (answer.isJsonArray()) {
            JsonArray kept = new JsonArray();
            answer.getAsJsonArray().forEach(row -> {
                if (keep.test(row)) {
                    kept.add(row);
                }
            });
            return kept;
        }
        if (answer.isJsonObject()) {
            JsonObject object = answer.getAsJsonObject();
            object.entrySet().forEach(entry -> entry.setValue(entry.getValue().isJsonArray() ? rows(entry.getValue(), keep) : entry.getValue()));
        }
        return answer;
    }

    /**
     * The seed's answer under key, or, for a read that answers the record asked for, held as
     * key?name (or key?name&other…), its answer for the request's value of that parameter (the
     * values joined by '&'; a list as its items joined by ',', an item that is an object by its
     * fields named …Id; "*" for any other value of one parameter, the first such answer in the
     * seed's order taken, or of all, taken only when no other answer matches; "${today}" for the
     * server's date, "${today-6}" for six days before it, "${today-1M}" for a month before, "${month}" for its month); null
     * when the seed has neither.
     */
    private static JsonElement answer(JsonObject reads, String key, JsonObject keys) {
        if (reads.has(key)) {
            return reads.get(key);
        }
        for (Map.Entry<String, JsonElement> read : reads.entrySet()) {
            if (read.getKey().startsWith(key + "?")) {
                JsonObject answers = read.getValue().getAsJsonObject();
                List<String> values = new ArrayList<>();
                for (String name : read.getKey().substring(key.length() + 1).split("&")) {
                    values.add(keys.get(name) instanceof JsonArray ? ids(keys.getAsJsonArray(name)) : string(keys, name));
                }
                String value = String.join("&", values);
                if (answers.has(value)) {
                    return answers.get(value);
                }
                for (Map.Entry<String, JsonElement> each : answers.entrySet()) {
                    String[] parts = dated(each.getKey()).split("&", -1);
                    boolean match = parts.length == values.size();
                    for (int i = 0; match && i < parts.length; i++) {
                        match = parts[i].equals("*") || parts[i].equals(values.get(i));
                    }
                    if (match) {
                        return each.getValue();
                    }
                }
                return answers.has("*") ? answers.get("*") : JsonNull.INSTANCE;
            }
        }
        return null;
    }

    /**
     * The key with each "${today}", "${today-N}" (N days before) and "${today-NM}" (N months before) as that date of the server,
     * and each "${month}" ("${month-NM}") as its month (yyyy-MM).
     */
    private static String dated(String key) {
        Matcher date = Pattern.compile("\\$\\{(today|month)(?:-(\\d+)(M?))?}").matcher(key);
        StringBuffer out = new StringBuffer();
        while (date.find()) {
            Calendar day = Calendar.getInstance();
            if (date.group(2) != null) {
                day.add(date.group(3).isEmpty() ? Calendar.DAY_OF_MONTH : Calendar.MONTH, -Integer.parseInt(date.group(2)));
            }
            date.appendReplacement(out, new SimpleDateFormat(date.group(1).equals("month") ? "yyyy-MM" : "yyyy-MM-dd").format(day.getTime()));
        }
        return date.appendTail(out).toString();
    }

    /** A list's items joined by ',': an object by the values of its fields named …Id. */
    private static String ids(JsonArray items) {
        List<String> ids = new ArrayList<>();
        for (JsonElement item : items) {
            if (item.isJsonObject()) {
                item.getAsJsonObject().entrySet().stream().filter(field -> field.getKey().endsWith("Id")).forEach(field -> ids.add(field.getValue().getAsString()));
            } else {
                ids.add(item.isJsonNull() ? "" : item.getAsString());
            }
        }
        return String.join(",", ids);
    }

    /**
     * The answer with each "${name}" in its texts filled with the request's parameter of that name
     * (a text that is only "${name}" takes the parameter as sent, list or object too; a name the
     * request lacks leaves nothing), "${now}" with the server's current time and "${today}" with its
     * date.
     */
    private static JsonElement fill(JsonElement answer, JsonObject keys) {
        if (answer.isJsonArray()) {
            JsonArray filled = new JsonArray();
            answer.getAsJsonArray().forEach(item -> filled.add(fill(item, keys)));
            return filled;
        }
        if (answer.isJsonObject()) {
            JsonObject filled = new JsonObject();
            answer.getAsJsonObject().entrySet().forEach(entry -> filled.add(entry.getKey(), fill(entry.getValue(), keys)));
            return filled;
        }
        if (!answer.isJsonPrimitive() || !answer.getAsString().contains("${")) {
            return answer;
        }
        String text = answer.getAsString().replace("${now}", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .replace("${today}", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        String whole = text.matches("\\$\\{\\w+}") ? text.substring(2, text.length() - 1) : "";
        if (keys.has(whole) && !keys.get(whole).isJsonPrimitive()) {
            return keys.get(whole).deepCopy();
        }
        for (String name : keys.keySet()) {
            text = text.replace("${" + name + "}", string(keys, name));
        }
        return new JsonPrimitive(text.replaceAll("\\$\\{\\w+}", ""));
    }

    private static JsonObject success(JsonElement datas) {
        JsonObject answer = new JsonObject();
        answer.addProperty("intfCode", "");
        answer.addProperty("code", 0);
        answer.addProperty("codedes", "成功");
        answer.addProperty("datas", ECodeUtils.encode(new Gson().toJson(datas)));
        return answer;
    }

    private static JsonObject failure(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("intfCode", "");
        answer.addProperty("code", code);
        answer.addProperty("codedes", message);
        answer.addProperty("datas", ECodeUtils.encode("null"));
        return answer;
    }

    /** Keeps each file part of a multipart body as upload/<n>-<file name>; answers [{"url"}] for each. */
    private JsonArray keep(String type, byte[] body) {
        JsonArray files = new JsonArray();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(boundary); start >= 0; ) {
            int next = text.indexOf(boundary, start + boundary.length());
            int headEnd = text.indexOf("\r\n\r\n", start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = text.substring(start, headEnd);
            int name = head.indexOf("filename=\"");
            if (name >= 0) {
                String url = "upload/" + uploads.size() + "-" + head.substring(name + 10, head.indexOf('"', name + 10));
                uploads.put(url, text.substring(headEnd + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1));
                JsonObject file = new JsonObject();
                file.addProperty("url", url);
                files.add(file);
            }
            start = next;
        }
        return files;
    }

    /** The CRM's answer to an upload: the kept files' ids and paths, both their addresses here. */
    private static JsonObject crmFiles(JsonArray files) {
        JsonArray urls = new JsonArray();
        files.forEach(file -> urls.add(file.getAsJsonObject().get("url")));
        JsonObject answer = new JsonObject();
        answer.add("fileIds", urls);
        answer.add("paths", urls.deepCopy());
        return answer;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The parameters that ECodeUtils.encryptionCode put in the query, decoded. */
    private static JsonObject decodeParams(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        fields(rawQuery, query);
        String datas = query.get(ECodeUtils.KEY);
        if (datas == null && query.containsKey("authCode")) {
            JsonElement auth = JsonParser.parseString(query.get("authCode"));
            if (auth.isJsonObject() && auth.getAsJsonObject().has(ECodeUtils.KEY)) {
                datas = auth.getAsJsonObject().get(ECodeUtils.KEY).getAsString();
            }
        }
        if (datas == null) {
            return new JsonObject();
        }
        JsonElement decoded = JsonParser.parseString(ECodeUtils.deciphering(datas));
        return decoded.isJsonObject() ? decoded.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject params, String key) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
