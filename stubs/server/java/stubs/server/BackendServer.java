// Stand-in for the app backend and the SDK backend (and the mall's sign-in), written from the
// app's callers. It keeps its own in-memory state and answers from it; it sends no mail or SMS
// (read codes with lastCode) and never grants paid features.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public final class BackendServer {

    public static final String API_KEY = "YOUR_APP_KEY";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long CODE_TTL = 10 * 60 * 1000L;
    private static final int CAPTCHA_AFTER = 3; // consecutive failed logins before 708
    private static final String[] REPORT_MODULES = {"healthManagement", "bloodSugar", "heartHealth", "healthRuler", "youthRuler"};

    private final HttpServer http;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();

    static final class User {
        int id, updated;
        String account, phone = "", email = "", nickName, salt, pwHash, mac;
        boolean deleteRequested;
        JsonObject profile = new JsonObject(), goals = new JsonObject();
    }

    static final class Code {
        String value;
        long expires;
        boolean used;
    }

    static final class Apply {
        int id, from, to, status; // 0 pending, 1 authorized, 2 refused
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> accounts = new HashMap<>(); // phone / e-mail, lower case
    private final Map<String, Integer> tokens = new HashMap<>(); // app and SDK tokens
    private final Map<String, Integer> mallTokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String[]> captchas = new HashMap<>(); // uuid -> {text, account, expires}
    private final Map<String, String> lastCaptcha = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>(); // MAC -> info + userId (0 = free)
    private final Map<String, JsonObject> history = new HashMap<>(); // owner|MAC|time
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>(); // owner|time
    private final Map<String, JsonObject> points = new LinkedHashMap<>(); // owner|mac|timeLong|state
    private final List<Apply> applies = new ArrayList<>();
    private final Set<String> relations = new HashSet<>(); // "low-high" user ids; mutual
    private final List<JsonObject> feedback = new ArrayList<>(), updateLogs = new ArrayList<>(), measurements = new ArrayList<>();
    private final List<String> vipAttempts = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>(), vitro = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> goods = new HashMap<>();
    private final Map<String, String> config = new HashMap<>();
    private final Map<String, List<String>> moduleGroups = new HashMap<>();
    private final Map<String, String> lastBodies = new HashMap<>();
    private final List<String[]> firmware = new ArrayList<>(); // {version, fileName}
    private String[] appRelease; // {version, fileName}
    private boolean maintenance;
    private int nextId = 1;
    private final AtomicInteger busy = new AtomicInteger();

    private BackendServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        reset();
    }

    /** Forgets everything stored and goes back to the defaults: each test starts from here. */
    public synchronized void reset() {
        for (Map<?, ?> m : Arrays.<Map<?, ?>>asList(users, accounts, tokens, mallTokens, codes, captchas, lastCaptcha,
                failures, devices, history, sessions, points, goods, config, moduleGroups, lastBodies, files)) {
            m.clear();
        }
        for (Collection<?> c : Arrays.<Collection<?>>asList(applies, relations, feedback, updateLogs, measurements,
                vipAttempts, reports, vitro, firmware)) {
            c.clear();
        }
        appRelease = null;
        maintenance = false;
        for (String k : new String[]{"show_expert", "show_RC", "show_buyVip"}) config.put(k, "false");
        moduleGroups.put("def", Arrays.asList("familySpace", "motion", "stepCount", "heartRate", "oximetry",
                "fingerTemperature", "heartRateVariability", "sleep", "pressure", "bloodPressure", "bloodSugar"));
        files.put("shop.html", "<html><body><h3>Shop (backend stand-in)</h3><p>Nothing can be bought here.</p></body></html>"
                .getBytes(StandardCharsets.UTF_8));
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        BackendServer server = new BackendServer(http, pool);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Points the app (backend.app), the SDK (backend.sdk) and the mall sign-in (backend.mall) here. */
    public void pointAppHere() {
        System.setProperty("backend.app", url() + "/ring20/");
        System.setProperty("backend.sdk", url());
        System.setProperty("backend.mall", url() + "/");
    }

    private static BackendServer shared;

    /** One server for the whole JVM, with the app pointed at it: the tests' and the start's. */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                shared = start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            shared.pointAppHere();
        }
        return shared;
    }

    // ---- hooks for tests and the start command ----

    /** The last verification code made for a phone number or e-mail, or null. */
    public synchronized String lastCode(String account) {
        Code c = codes.get(key(account));
        return c == null ? null : c.value;
    }

    /** The text drawn on the last captcha image made for an account, or null. */
    public synchronized String lastCaptcha(String account) {
        return lastCaptcha.get(key(account));
    }

    /** Adds an account whose profile is already set (updated=1); returns its user id. */
    public synchronized int addUser(String account, String password, String nickName) {
        User u = newUser(account, password, nickName);
        u.updated = 1;
        return u.id;
    }

    /** The user id of a phone number or e-mail, 0 if none. */
    public synchronized int userId(String account) {
        User u = accounts.get(key(account));
        return u == null ? 0 : u.id;
    }

    /** Makes two users family members (as if one applied and the other authorized). */
    public synchronized void addFamily(int userA, int userB) {
        relations.add(pair(userA, userB));
    }

    /** Registers a ring and binds it to the user. */
    public synchronized void bindRing(int userId, String mac) {
        User u = users.get(userId);
        release(u);
        device(mac).addProperty("userId", userId);
        u.mac = mac.toUpperCase(Locale.ROOT);
    }

    /** Stores one history record (HistoryDataBean JSON) for the user. */
    public synchronized void addHistory(int userId, String recordJson) {
        putRecord(userId, "", JsonParser.parseString(recordJson).getAsJsonObject());
    }

    /** The user's stored history records as a JSON array, ascending by time. */
    public synchronized String history(int userId) {
        return GSON.toJson(records(userId, "", Long.MIN_VALUE, Long.MAX_VALUE, false));
    }

    public synchronized void putAppRelease(String version, byte[] apk) {
        appRelease = new String[]{version, "app-" + version + ".apk"};
        files.put(appRelease[1], apk);
    }

    public synchronized void putFirmware(String version, String fileName, byte[] file) {
        files.put(fileName, file);
        firmware.add(new String[]{version, fileName});
    }

    /** A report file for the user; module is a report section (healthManagement, ...) or a vitro module. */
    public synchronized void putReport(int userId, String module, String name, String fileName, byte[] file) {
        String stored = nextId++ + "_" + fileName;
        files.put(stored, file);
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.addProperty("createTime", stamp(System.currentTimeMillis()));
        r.addProperty("url", url() + "/files/" + stored);
        r.addProperty("type", module);
        r.addProperty("userId", userId);
        reports.add(r);
    }

    /** A lab-test module card for the home screen; returns its id. */
    public synchronized int putVitroModule(String module) {
        int id = nextId++;
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("module", module);
        v.addProperty("smallImg", image("vitro" + id + ".png", String.valueOf(id)));
        v.addProperty("bigImg", url() + "/files/vitro" + id + ".png");
        vitro.add(v);
        return id;
    }

    /** A product of a vitro module; vitroId 0 makes it the health summary's recommended product. */
    public synchronized void putGoods(int vitroId, String name, String description, String price) {
        List<JsonObject> list = goods.computeIfAbsent(vitroId, k -> new ArrayList<>());
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.addProperty("description", description);
        g.addProperty("price", price);
        g.addProperty("img", image("goods" + vitroId + "_" + list.size() + ".png", String.valueOf(list.size() + 1)));
        g.addProperty("url", url() + "/files/shop.html");
        list.add(g);
    }

    /** Config flags show_expert, show_RC, show_buyVip ("false" by default). */
    public synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    /** Module list for a ring MAC, or "def" for the default list. */
    public synchronized void putModuleGroup(String macOrDef, String... modules) {
        moduleGroups.put("def".equals(macOrDef) ? "def" : macOrDef.toUpperCase(Locale.ROOT), Arrays.asList(modules));
    }

    /** While on, app/checkServerStatus answers 110. */
    public synchronized void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** The last body sent to a route such as "app/feedback" (no /ring20/ prefix), or null. */
    public synchronized String lastBody(String route) {
        return lastBodies.get(route);
    }

    // ---- transport and envelope ----

    private void handle(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            busy.decrementAndGet();
        }
    }

    /** Waits, at most 5 s, until no request is being answered, so that one test's calls end before the next. */
    public void awaitIdle() throws InterruptedException {
        for (int i = 0; i < 500 && busy.get() > 0; i++) {
            Thread.sleep(10);
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String json = "application/json;charset=UTF-8";
        try {
            byte[] raw = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            String route = (path.startsWith("/ring20/") ? path.substring(8) : path).replaceFirst("^/", "");
            if (route.startsWith("files/")) {
                byte[] f;
                synchronized (this) {
                    f = files.get(route.substring(6));
                }
                send(ex, f == null ? 404 : 200, type(route), f == null ? new byte[0] : f);
                return;
            }
            JsonObject reply;
            synchronized (this) {
                lastBodies.put(route, new String(raw, StandardCharsets.UTF_8));
                reply = dispatch(new Req(ex, route, raw));
            }
            if (reply == null) {
                send(ex, 404, json, GSON.toJson(fail(404, "no such route: " + route)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, json, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, json, GSON.toJson(fail(500, "stand-in error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String type(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".html")) return "text/html;charset=UTF-8";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".txt")) return "text/plain;charset=UTF-8";
        return n.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static final class Req {
        final String route, last;
        final Headers headers;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        JsonObject body = new JsonObject();

        Req(HttpExchange ex, String route, byte[] raw) throws IOException {
            this.route = route;
            this.last = route.substring(route.lastIndexOf('/') + 1);
            this.headers = ex.getRequestHeaders();
            this.raw = raw;
            String q = ex.getRequestURI().getRawQuery();
            for (String kv : q == null ? new String[0] : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            } catch (RuntimeException notJson) {
                // multipart or empty
            }
        }
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        if (data instanceof JsonElement) {
            o.add("data", (JsonElement) data);
        } else {
            o.addProperty("data", data == null ? "" : data.toString());
        }
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    // ---- dispatcher ----

    private JsonObject dispatch(Req r) throws Exception {
        JsonObject b = r.body;
        switch (r.route) {
            case "getCode": return getCode(str(b, "phonenumber"));
            case "captureImage": return captcha(r.query.get("phonenumber"));
            case "registerByPhone": return register(b, str(b, "phonenumber"));
            case "registerByEmail": return register(b, str(b, "email"));
            case "loginByPhoneCode": return login(b, str(b, "phonenumber"), str(b, "code"), true);
            case "loginByPhonePwd": return login(b, str(b, "phonenumber"), str(b, "password"), false);
            case "loginByEmail": return login(b, str(b, "email"), str(b, "password"), false);
            case "resetByPhone": return reset(b, str(b, "phonenumber"));
            case "resetByEmail": return reset(b, str(b, "email"));
            case "app/checkServerStatus": return maintenance ? fail(110, "service stopped") : ok("");
            case "app/checkAppVersion": return checkAppVersion(str(b, "version"));
            case "app/checkDeviceVersion": return checkDeviceVersion(str(b, "version"));
            case "app/mallVipConfig/get": {
                JsonObject m = new JsonObject();
                m.addProperty("vipUrl", url() + "/files/shop.html");
                return ok(m);
            }
            case "app/moduleGroup/get/def": return ok(group(null));
            case "app/createTokenForThirdPartCompany": return sdkToken(b);
            case "apigw/bos/v2.0/user/auth/sso/login": return mallSignIn(r.query.get("accesstoken"), str(b, "openUserId"));
            case "logoutForPhone": tokens.remove(tokenOf(r)); return ok(""); // a token already ended is logged out too
            default:
                break;
        }
        if (r.route.startsWith("system/config/plate/")) {
            return ok(config.containsKey(r.last) ? config.get(r.last) : "false");
        }
        String token = tokenOf(r);
        User u = token == null ? null : users.get(tokens.get(token));
        if (u == null) return fail(401, "token missing, invalid or expired");
        switch (r.route) {
            case "app/getInfo": return ok(userInfo(u));
            case "userEdit": return userEdit(u, b);
            case "app/uploadRecord/goalSetting": u.goals = b; return ok("");
            case "app/uploadDeviceInfo": return uploadDeviceInfo(b);
            case "app/bindDevice": return bind(u, str(b, "mac"));
            case "app/unbindDevice": return unbind(u, str(b, "mac"));
            case "app/uploadHistory":
                for (JsonElement e : list(b.get("data"))) putRecord(u.id, str(b, "mac"), e.getAsJsonObject());
                return ok("");
            case "app/historyForDevice": return historyForDevice(u, b);
            case "app/uploadRecord/deviceUpdateLog": b.addProperty("userId", u.id); updateLogs.add(b); return ok("");
            case "app/uploadRecord/movement": return uploadMovement(u, b);
            case "app/uploadRecord/getMovement": return getMovement(u, b);
            case "app/moduleGroup/getVitroModules": return ok(GSON.toJsonTree(vitro));
            case "app/healthReport/get": return healthReport(u);
            case "app/familySpace/apply": return apply(u, (int) lng(b, "friendId", 0));
            case "app/familySpace/searchList": return applyList(u, true);
            case "app/familySpace/searchApplyList": return applyList(u, false);
            case "app/familySpace/getMembers": return members(u);
            case "app/familySpace/movement/get": return familyMovement(u, b);
            case "app/feedback": return feedback(u, b);
            case "common/upload": return upload(r);
            case "app/mall/getToken": {
                String t = newToken();
                mallTokens.put(t, u.id);
                return ok(t);
            }
            case "app/sleepData":
                return ok(HealthMath.sleep(records(u.id, u.mac, Long.parseLong(r.query.get("startTime")), Long.parseLong(r.query.get("endTime")), true)));
            case "app/loadSleepDataBatch": return sleepBatch(u, b);
            case "app/insertMeasureRecordRequest": return measure(u, b);
            default:
                break;
        }
        String last = r.last;
        switch (r.route.substring(0, r.route.length() - last.length())) {
            case "app/moduleGroup/get/":
            case "app/moduleGroup/getUnbind/": return moduleGroup(u, last);
            case "app/familySpace/search/": return search(last);
            case "app/familySpace/searchDetail/": return applyDetail(u, Integer.parseInt(last));
            case "app/familySpace/authorizeApply/": return decide(u, Integer.parseInt(last), 1);
            case "app/familySpace/refuseApply/": return decide(u, Integer.parseInt(last), 2);
            case "app/familySpace/remove/":
                return relations.remove(pair(u.id, Integer.parseInt(last))) ? ok("") : fail(909, "not a family member");
            case "app/healthSummary/getAll/": return healthSummary(last, b);
            case "app/healthReport/getByModule/": return ok(reportsOf(u, last));
            case "app/healthReport/getGoods/": {
                List<JsonObject> g = goods.get(Integer.parseInt(last));
                return ok(g == null ? new JsonArray() : GSON.toJsonTree(g));
            }
            case "app/vip/exchange/":
                vipAttempts.add(u.id + ":" + last);
                return fail(911, "VIP exchange unavailable (unpaid)");
            default:
                return null;
        }
    }

    // ---- accounts ----

    private JsonObject getCode(String account) {
        if (account.isEmpty()) return fail(400, "account missing");
        Code c = new Code();
        c.value = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        c.expires = System.currentTimeMillis() + CODE_TTL;
        codes.put(key(account), c);
        System.out.println("[backend stand-in] verification code for " + account + ": " + c.value);
        return ok("");
    }

    private boolean codeOk(String account, String code) {
        Code c = codes.get(key(account));
        return c != null && !c.used && c.value.equals(code) && System.currentTimeMillis() < c.expires;
    }

    /** 8 to 15 characters with both letters and digits. */
    static boolean passwordOk(String pw) {
        return pw.length() >= 8 && pw.length() <= 15 && pw.matches(".*[A-Za-z].*") && pw.matches(".*[0-9].*");
    }

    private JsonObject register(JsonObject b, String account) {
        if (account.isEmpty() || !codeOk(account, str(b, "code"))) return fail(104, "wrong verification code");
        String email = str(b, "email");
        if (accounts.containsKey(key(account)) || accounts.containsKey(key(email))) return fail(402, "account already registered");
        if (!passwordOk(str(b, "password"))) return fail(901, "password must be 8-15 characters with letters and digits");
        codes.get(key(account)).used = true;
        User u = newUser(account, str(b, "password"), str(b, "nickName"));
        if (!email.isEmpty() && !key(email).equals(key(account))) {
            u.email = email;
            accounts.put(key(email), u);
        }
        return ok("");
    }

    private User newUser(String account, String password, String nickName) {
        User u = new User();
        u.id = nextId++;
        u.account = account;
        if (account.contains("@")) {
            u.email = account;
        } else {
            u.phone = account;
        }
        u.nickName = nickName == null || nickName.isEmpty() ? account : nickName;
        setPassword(u, password);
        String[][] defaults = {{"height", "170"}, {"weight", "60"}, {"stepCount", "70"}, {"sex", "0"}, {"birthday", "1990-01-01"}};
        for (String[] d : defaults) u.profile.addProperty(d[0], d[1]);
        users.put(u.id, u);
        accounts.put(key(account), u);
        return u;
    }

    private void setPassword(User u, String password) {
        u.salt = newToken();
        u.pwHash = sha256(u.salt + password);
    }

    private JsonObject login(JsonObject b, String account, String secret, boolean byCode) {
        String k = key(account);
        Integer fails = failures.get(k);
        if (fails != null && fails >= CAPTCHA_AFTER) {
            String uuid = str(b, "uuid"), text = str(b, "captureCode");
            if (uuid.isEmpty() || text.isEmpty()) return fail(708, "captcha required");
            String[] c = captchas.remove(uuid);
            if (c == null || !c[0].equalsIgnoreCase(text) || !c[1].equals(k) || System.currentTimeMillis() > Long.parseLong(c[2])) {
                return fail(3001, "captcha wrong or expired");
            }
        }
        User u = accounts.get(k);
        if (u == null) return fail(404, "account not registered");
        if (byCode ? !codeOk(account, secret) : !u.pwHash.equals(sha256(u.salt + secret))) {
            failures.put(k, fails == null ? 1 : fails + 1);
            return byCode ? fail(104, "wrong verification code") : fail(500, "wrong password");
        }
        if (byCode) codes.get(k).used = true;
        failures.remove(k);
        return tokenFor(u);
    }

    private JsonObject tokenFor(User u) {
        String t = newToken();
        tokens.put(t, u.id);
        JsonObject d = new JsonObject();
        d.addProperty("token", t);
        return ok(d);
    }

    /** captureImage answers img (Base64 PNG) and a dash-free uuid beside code 200, without data. */
    private JsonObject captcha(String account) throws IOException {
        if (account == null) return fail(400, "account missing");
        String text = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        String uuid = UUID.randomUUID().toString().replace("-", "");
        captchas.put(uuid, new String[]{text, key(account), String.valueOf(System.currentTimeMillis() + CODE_TTL)});
        lastCaptcha.put(key(account), text);
        System.out.println("[backend stand-in] captcha for " + account + ": " + text);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        o.addProperty("img", Base64.getEncoder().encodeToString(HealthMath.digitsPng(text)));
        o.addProperty("uuid", uuid);
        return o;
    }

    private JsonObject reset(JsonObject b, String account) {
        if (account.isEmpty() || !codeOk(account, str(b, "code"))) return fail(104, "wrong verification code");
        User u = accounts.get(key(account));
        if (u == null) return fail(404, "account not registered");
        if (!passwordOk(str(b, "password"))) return fail(901, "password must be 8-15 characters with letters and digits");
        codes.get(key(account)).used = true;
        setPassword(u, str(b, "password"));
        tokens.values().removeIf(id -> id == u.id);
        failures.remove(key(account));
        return ok("");
    }

    private JsonObject sdkToken(JsonObject b) {
        if (!API_KEY.equals(str(b, "apiKey"))) return fail(403, "invalid apiKey");
        User u = accounts.get(key(str(b, "username")));
        return u == null ? fail(404, "account not registered") : tokenFor(u);
    }

    /** Either token kind, from Authorization (Bearer), access_token, token headers or ?token=. */
    private String tokenOf(Req r) {
        List<String> found = new ArrayList<>();
        for (String h : new String[]{"Authorization", "access_token", "token", "accessToken"}) {
            if (r.headers.get(h) != null) found.addAll(r.headers.get(h));
        }
        if (r.query.get("token") != null) found.add(r.query.get("token"));
        for (String v : found) {
            String t = v.trim().startsWith("Bearer") ? v.trim().substring(6).trim() : v.trim();
            if (tokens.containsKey(t)) return t;
        }
        return null;
    }

    private JsonObject userInfo(User u) {
        JsonObject user = u.profile.deepCopy();
        user.addProperty("userId", u.id);
        user.addProperty("nickName", u.nickName);
        user.addProperty("phonenumber", u.phone);
        user.addProperty("email", u.email);
        user.addProperty("updated", u.updated);
        JsonObject vip = new JsonObject();
        vip.addProperty("active", false);
        vip.addProperty("type", 0);
        vip.addProperty("effectiveTime", "");
        JsonObject o = new JsonObject();
        o.addProperty("username", u.account);
        o.addProperty("devices", u.mac == null ? "" : u.mac);
        o.add("user", user);
        o.add("vipInfo", vip);
        return o;
    }

    private JsonObject userEdit(User u, JsonObject b) {
        String[][] map = {{"height", "height"}, {"weight", "weight"}, {"step", "stepCount"}, {"sex", "sex"}, {"birth", "birthday"}};
        for (String[] m : map) {
            if (b.has(m[0]) && !b.get(m[0]).isJsonNull()) u.profile.addProperty(m[1], str(b, m[0]));
        }
        u.updated = 1;
        return ok(userInfo(u));
    }

    // ---- versions ----

    private JsonObject checkAppVersion(String version) {
        if (appRelease == null || HealthMath.compareVersions(appRelease[0], version) <= 0) {
            return fail(100, "already the latest version");
        }
        JsonObject o = new JsonObject();
        o.addProperty("version", appRelease[0]);
        o.addProperty("path", url() + "/files/" + appRelease[1]);
        return ok(o);
    }

    /** The status/result shape OtaApi reads; only releases of the ring's line (same text before the first '.') count. */
    private JsonObject checkDeviceVersion(String raw) {
        String v = raw.replace('\u0000', ' ').trim();
        String[] best = null;
        for (String[] f : firmware) {
            if (line(f[0]).equals(line(v)) && HealthMath.compareVersions(f[0], best == null ? v : best[0]) > 0) best = f;
        }
        JsonObject o = new JsonObject();
        // nothing newer: not 200, which the app reads as "already the latest version"
        o.addProperty("status", best == null ? 100 : 200);
        if (best == null) {
            o.addProperty("result", "");
            return o;
        }
        JsonObject res = new JsonObject();
        res.addProperty("version", best[0]);
        res.addProperty("fileName", best[1]);
        res.addProperty("download", url() + "/files/" + best[1]);
        o.add("result", res);
        return o;
    }

    private static String line(String version) {
        return version.contains(".") ? version.substring(0, version.indexOf('.')).trim() : version;
    }

    // ---- devices ----

    private JsonObject device(String mac) {
        String m = mac.toUpperCase(Locale.ROOT);
        if (!devices.containsKey(m)) {
            JsonObject d = new JsonObject();
            d.addProperty("mac", m);
            d.addProperty("userId", 0);
            devices.put(m, d);
        }
        return devices.get(m);
    }

    private JsonObject uploadDeviceInfo(JsonObject b) {
        if (str(b, "mac").isEmpty()) return fail(400, "mac missing");
        JsonObject d = device(str(b, "mac"));
        for (String k : new String[]{"name", "battery", "hardwareVersion", "softwareVersion", "latitude", "longitude"}) {
            if (b.has(k)) d.add(k, b.get(k));
        }
        d.addProperty("lastSeen", System.currentTimeMillis() / 1000);
        return ok("");
    }

    private void release(User u) {
        if (u.mac != null && devices.containsKey(u.mac)) devices.get(u.mac).addProperty("userId", 0);
        u.mac = null;
    }

    private JsonObject bind(User u, String mac) {
        JsonObject d = devices.get(mac.toUpperCase(Locale.ROOT));
        if (d == null) return fail(801, "device does not exist");
        int owner = d.get("userId").getAsInt();
        if (owner != 0 && owner != u.id) return fail(803, "device already bound to another account");
        release(u);
        d.addProperty("userId", u.id);
        u.mac = d.get("mac").getAsString();
        return ok("");
    }

    private JsonObject unbind(User u, String mac) {
        JsonObject d = devices.get(mac.toUpperCase(Locale.ROOT));
        int owner = d == null ? 0 : d.get("userId").getAsInt();
        if (owner != 0 && owner != u.id) return fail(803, "device bound to another account");
        if (d != null) d.addProperty("userId", 0);
        if (mac.equalsIgnoreCase(u.mac)) u.mac = null;
        return ok("");
    }

    private JsonArray group(String mac) {
        List<String> g = mac == null ? null : moduleGroups.get(mac.toUpperCase(Locale.ROOT));
        return GSON.toJsonTree(g == null ? moduleGroups.get("def") : g).getAsJsonArray();
    }

    /** A MAC, "def", or a user id (own or a family member's): that user's ring's group, else the default. */
    private JsonObject moduleGroup(User u, String key) {
        if (!key.matches("\\d+")) return ok(group("def".equals(key) ? null : key));
        int id = Integer.parseInt(key);
        return mayView(u, id) ? ok(group(users.get(id).mac)) : fail(910, "no permission");
    }

    // ---- history, sport, sleep, summary, measurement ----

    /** A JSON array, or a string holding one (the app sends lists as JSON text). */
    private static JsonArray list(JsonElement e) {
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (!e.isJsonPrimitive()) return e.getAsJsonArray();
        String s = e.getAsString().trim();
        return s.isEmpty() ? new JsonArray() : JsonParser.parseString(s).getAsJsonArray();
    }

    /** Upsert by (owner, MAC, time): the app and the SDK send the same records; the client's id is dropped. */
    private void putRecord(int owner, String mac, JsonObject r) {
        JsonObject rec = r.deepCopy();
        rec.remove("id");
        if (str(rec, "mac").isEmpty()) rec.addProperty("mac", mac);
        history.put(owner + "|" + str(rec, "mac").toUpperCase(Locale.ROOT) + "|" + lng(rec, "time", 0), rec);
    }

    private List<JsonObject> records(int owner, String mac, long from, long to, boolean sleepOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : history.entrySet()) {
            JsonObject r = e.getValue();
            long t = lng(r, "time", 0);
            if (e.getKey().startsWith(owner + "|") && t >= from && t <= to
                    && (mac == null || mac.isEmpty() || mac.equalsIgnoreCase(str(r, "mac")))
                    && (!sleepOnly || lng(r, "sleepType", 0) != 0)) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparingLong(r -> lng(r, "time", 0)));
        return out;
    }

    private JsonObject historyForDevice(User u, JsonObject b) {
        int owner = (int) lng(b, "uid", u.id);
        if (!mayView(u, owner)) return fail(910, "no permission");
        return ok(GSON.toJsonTree(records(owner, str(b, "mac"), lng(b, "startTime", 0), lng(b, "endTime", 0), false)));
    }

    /** Session keyed by (user, start time); points by (user, mac, timeLong, state), as dataList is cumulative. */
    private JsonObject uploadMovement(User u, JsonObject b) {
        JsonObject s = b.deepCopy();
        s.remove("dataList");
        s.addProperty("userId", u.id);
        sessions.put(u.id + "|" + lng(b, "time", 0), s);
        for (JsonElement e : list(b.get("dataList"))) {
            JsonObject p = e.getAsJsonObject();
            points.put(u.id + "|" + str(p, "mac") + "|" + lng(p, "timeLong", 0) + "|" + lng(p, "sportState", 0), p);
        }
        return ok("");
    }

    private JsonObject getMovement(User u, JsonObject b) throws ParseException {
        long from = local(str(b, "startTime")), to = local(str(b, "endTime"));
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : points.entrySet()) {
            long t = lng(e.getValue(), "timeLong", 0);
            if (e.getKey().startsWith(u.id + "|") && t >= from && t <= to) out.add(e.getValue());
        }
        out.sort(Comparator.comparingLong(p -> lng(p, "timeLong", 0)));
        return ok(GSON.toJsonTree(out));
    }

    /** Sums of a member's sessions started in the window; "" when there are none. */
    private JsonObject familyMovement(User u, JsonObject b) throws ParseException {
        int id = (int) lng(b, "userId", 0);
        if (!mayView(u, id)) return fail(910, "no permission");
        long from = local(str(b, "startTime")), to = local(str(b, "endTime"));
        double duration = 0;
        long calories = 0;
        int n = 0;
        for (JsonObject s : sessions.values()) {
            long t = lng(s, "time", 0);
            if (lng(s, "userId", 0) == id && t >= from && t <= to) {
                duration += dbl(s, "duration");
                calories += lng(s, "calories", 0);
                n++;
            }
        }
        if (n == 0) return ok("");
        JsonObject o = new JsonObject();
        o.addProperty("duration", duration);
        o.addProperty("calories", calories);
        return ok(o);
    }

    private JsonObject sleepBatch(User u, JsonObject b) throws ParseException {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(b.get("dates"))) {
            long[] w = HealthMath.nightWindow(e.getAsString());
            JsonObject s = HealthMath.sleep(records(u.id, u.mac, w[0], w[1], true));
            JsonObject d = new JsonObject();
            d.addProperty("dayString", e.getAsString());
            String[][] map = {{"highCount", "deepTime"}, {"lowCount", "lowTime"}, {"ksCount", "ydTime"},
                    {"qxCount", "qxTime"}, {"dayCount", "sleepTime"}, {"time", "startTime"}};
            for (String[] m : map) d.add(m[0], s.get(m[1]));
            out.add(d);
        }
        return ok(out);
    }

    private JsonObject healthSummary(String lang, JsonObject b) {
        JsonObject o = new JsonObject();
        o.add("summary", GSON.toJsonTree(HealthMath.summary(lang, lng(b, "awake", 0), dbl(b, "deep"), dbl(b, "shallow"), dbl(b, "total"))));
        List<JsonObject> rec = goods.get(0);
        if (rec != null && !rec.isEmpty()) o.add("recommendGoods", rec.get(0));
        return ok(o);
    }

    private JsonObject measure(User u, JsonObject b) {
        JsonObject m = b.deepCopy();
        m.addProperty("userId", u.id);
        measurements.add(m);
        JsonObject v = HealthMath.fromWaveform(HealthMath.inflate(str(b, "compressedWaveForm")), "血压".equals(str(b, "testType")));
        return v == null ? ok("计算出错") : ok(v);
    }

    // ---- family space (an authorized application links both users) ----

    private static String pair(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    private boolean mayView(User u, int id) {
        return users.containsKey(id) && (id == u.id || relations.contains(pair(u.id, id)));
    }

    private JsonObject member(User m) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", m.id);
        o.addProperty("nickname", m.nickName);
        o.addProperty("phone", m.account);
        o.addProperty("mac", m.mac == null ? "" : m.mac);
        return o;
    }

    /** By phone, e-mail or user id; "" when nobody matches. */
    private JsonObject search(String account) {
        User m = accounts.get(key(account));
        if (m == null && account.matches("\\d{1,9}")) m = users.get(Integer.parseInt(account));
        if (m == null) return ok("");
        JsonObject o = new JsonObject();
        o.addProperty("userId", m.id);
        o.addProperty("nickname", m.nickName);
        return ok(o);
    }

    private JsonObject apply(User u, int friendId) {
        if (friendId == u.id) return fail(903, "cannot apply to yourself");
        if (!users.containsKey(friendId)) return fail(904, "user does not exist");
        if (relations.contains(pair(u.id, friendId))) return fail(905, "already a family member");
        for (Apply a : applies) {
            if (a.status == 0 && a.from == u.id && a.to == friendId) return fail(906, "application already pending");
        }
        Apply a = new Apply();
        a.id = nextId++;
        a.from = u.id;
        a.to = friendId;
        applies.add(a);
        return ok("");
    }

    /** Outgoing pending applications (nickname = target) or incoming ones (nickname = applicant). */
    private JsonObject applyList(User u, boolean outgoing) {
        JsonArray out = new JsonArray();
        for (Apply a : applies) {
            if (a.status == 0 && (outgoing ? a.from : a.to) == u.id) {
                JsonObject o = member(users.get(outgoing ? a.to : a.from));
                o.addProperty("id", a.id);
                o.addProperty("mac", "");
                out.add(o);
            }
        }
        return ok(out);
    }

    private Apply incoming(User u, int id) {
        for (Apply a : applies) {
            if (a.id == id && a.to == u.id) return a;
        }
        return null;
    }

    /** For the recipient: phone = applicant's account; mac and modules = the recipient's ring and its group. */
    private JsonObject applyDetail(User u, int id) {
        Apply a = incoming(u, id);
        if (a == null) return fail(907, "application not found");
        JsonObject o = member(users.get(a.from));
        o.addProperty("id", a.id);
        o.addProperty("mac", u.mac == null ? "" : u.mac);
        o.add("modules", group(u.mac));
        return ok(o);
    }

    private JsonObject decide(User u, int id, int status) {
        Apply a = incoming(u, id);
        if (a == null) return fail(907, "application not found");
        if (a.status != 0) return fail(908, "application already handled");
        a.status = status;
        if (status == 1) relations.add(pair(a.from, a.to));
        return ok("");
    }

    private JsonObject members(User u) {
        JsonArray out = new JsonArray();
        for (User m : users.values()) {
            if (m.id != u.id && relations.contains(pair(u.id, m.id))) out.add(member(m));
        }
        return ok(out);
    }

    // ---- content, feedback, files, mall ----

    private JsonArray reportsOf(User u, String module) {
        JsonArray out = new JsonArray();
        for (JsonObject r : reports) {
            if (lng(r, "userId", 0) == u.id && module.equals(str(r, "type"))) {
                JsonObject o = r.deepCopy();
                o.remove("userId");
                out.add(o);
            }
        }
        return out;
    }

    /** Sections with no report stay absent (null). */
    private JsonObject healthReport(User u) {
        JsonObject o = new JsonObject();
        for (String m : REPORT_MODULES) {
            JsonArray a = reportsOf(u, m);
            if (a.size() > 0) o.add(m, a);
        }
        return ok(o);
    }

    /** Stored whole with the user; the text 删除账号 ("delete account") records a deletion request. */
    private JsonObject feedback(User u, JsonObject b) {
        JsonObject f = b.deepCopy();
        f.addProperty("userId", u.id);
        f.addProperty("time", stamp(System.currentTimeMillis()));
        feedback.add(f);
        if (b.toString().contains("删除账号")) u.deleteRequested = true;
        return ok("");
    }

    /** Stores the first file part of a multipart body, whatever its name; answers {fileName, url}. */
    private JsonObject upload(Req r) {
        String ct = r.headers.getFirst("Content-Type");
        int bi = ct == null ? -1 : ct.indexOf("boundary=");
        if (bi < 0) return fail(400, "multipart body expected");
        String boundary = "--" + ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String name = null, content = null;
        for (String part : new String(r.raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            data = data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data;
            int fn = head.indexOf("filename=\"");
            if (fn >= 0) {
                name = head.substring(fn + 10, head.indexOf('"', fn + 10));
                content = data;
                break;
            }
            content = content == null ? data : content;
        }
        if (content == null) return fail(400, "no file part");
        String stored = nextId++ + "_" + (name == null || name.isEmpty() ? "upload.bin" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
        JsonObject o = new JsonObject();
        o.addProperty("fileName", stored);
        o.addProperty("url", url() + "/files/" + stored);
        return ok(o);
    }

    /** The mall's sign-in in its own shape: code {errcode}, data {appTicket}, for a token from app/mall/getToken. */
    private JsonObject mallSignIn(String token, String openUserId) {
        Integer id = token == null ? null : mallTokens.get(token);
        boolean good = id != null && String.valueOf(id).equals(openUserId);
        JsonObject code = new JsonObject(), data = new JsonObject(), o = new JsonObject();
        code.addProperty("errcode", good ? 0 : 40001);
        code.addProperty("errmsg", good ? "ok" : "invalid accesstoken");
        data.addProperty(good ? "appTicket" : "errmsg", good ? newToken() : "invalid accesstoken");
        o.add("code", code);
        o.add("data", data);
        return o;
    }

    private String image(String name, String text) {
        try {
            files.put(name, HealthMath.digitsPng(text));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return url() + "/files/" + name;
    }

    // ---- small helpers ----

    static String key(String account) {
        return account == null ? "" : account.trim().toLowerCase(Locale.ROOT);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject o, String k, long def) {
        String s = str(o, k).trim();
        return s.isEmpty() ? def : new BigDecimal(s).longValue();
    }

    static double dbl(JsonObject o, String k) {
        String s = str(o, k).trim();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** Local "yyyy-MM-dd HH:mm:ss" in this JVM's zone (the phone's, under Robolectric) to epoch seconds. */
    static long local(String s) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(s).getTime() / 1000;
    }

    private static String stamp(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(ms);
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }

    private static String sha256(String s) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
