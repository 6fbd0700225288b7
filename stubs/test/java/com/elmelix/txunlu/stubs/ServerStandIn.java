/*
 * Each request goes through handle, which merges the query-string fields with the form body fields
 * (a body field replaces a query field of the same name), picks the answer by path, and sends a
 * String as HTML and a JSON element as JSON. The handler and the methods tests use to read or
 * change data are synchronized on the one instance, so the user, device and backup maps are shared
 * safely between the server thread and the test thread. Account, VIP and ad calls answer with
 * status and msg fields, backup and feedback calls with success and error fields.
 */
package com.elmelix.txunlu.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's own backend, which can't be had: a small HTTP server on a free loopback port that
 * answers every call request.RetrofitUtil makes, doing the work in memory (accounts, backups per user, the VIP
 * package list from vip_packages.json, feedback). It also holds plain stand-ins for three outside services,
 * each marked below: the ad switch, the payment page (billing) and the WeChat code-for-openid exchange.
 * Form-urlencoded POST bodies (UTF-8) in, JSON out.
 */
public class ServerStandIn {

    private static final class User {
        String uid, name, password, gid = "0", openid;
        int dengji;
    }

    private static final class Backup {
        String tid, time;
        JsonArray content;
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject vipGroup;
    private final Map<String, User> users = new LinkedHashMap<>();         // uid → user
    private final Map<String, String> devices = new HashMap<>();           // device id → uid
    private final Map<String, List<Backup>> backups = new HashMap<>();     // uid → backups, oldest first
    private final List<String> feedback = new ArrayList<>();
    private int nextUid = 1000, nextTid = 0;
    private boolean adOn = true;

    private ServerStandIn() throws IOException {
        try (InputStream in = ServerStandIn.class.getResourceAsStream("/vip_packages.json")) {
            vipGroup = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        vipGroup.addProperty("status", 0);
        vipGroup.addProperty("msg", "");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
    }

    public static ServerStandIn start() {
        try {
            ServerStandIn s = new ServerStandIn();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void setAdSwitch(boolean on) {
        adOn = on;
    }

    /** A user with this password and VIP level; a member's gid is the first package of that level. */
    public synchronized String addUser(String name, String password, int dengji) {
        User u = newUser(name, password);
        u.dengji = dengji;
        for (JsonElement e : vipGroup.getAsJsonArray("results")) {
            JsonObject p = e.getAsJsonObject();
            if (dengji > 0 && p.get("dengji").getAsInt() == dengji) {
                u.gid = p.get("gid").getAsString();
                break;
            }
        }
        return u.uid;
    }

    public synchronized String addBackup(String uid, String contentJson) {
        return add(uid, contacts(contentJson));
    }

    public synchronized String backupContent(String uid, String tid) {
        Backup b = find(uid, tid);
        return b == null ? null : gson.toJson(b.content);
    }

    public synchronized List<String> backupIds(String uid) {
        List<String> ids = new ArrayList<>();
        for (Backup b : backups.getOrDefault(uid, Collections.emptyList())) {
            ids.add(0, b.tid);
        }
        return ids;
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---- the dispatcher ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> f = form(ex.getRequestURI().getRawQuery());
        f.putAll(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        String path = ex.getRequestURI().getPath();
        Object answer;
        switch (path) {
            case "/user": answer = user(f); break;
            case "/backup/query": case "/backup/queryById": case "/backup/add": case "/backup/update":
                answer = backup(path.substring(8), f); break;
            case "/vip/info": answer = vipInfo(f); break;
            case "/vip/group": answer = vipGroup; break;
            case "/feedback": answer = feedback(f); break;
            case "/ad/switch": answer = adSwitch(); break;
            case "/wx/openid": answer = wxOpenId(f.get("code")); break;
            case "/pay": answer = payPage(f); break;
            default: send(ex, 404, "text/plain", "not found"); return;
        }
        if (answer instanceof String) {
            send(ex, 200, "text/html; charset=utf-8", (String) answer);
        } else {
            send(ex, 200, "application/json; charset=utf-8", gson.toJson((JsonElement) answer));
        }
    }

    // ---- accounts ----

    private JsonObject user(Map<String, String> f) {
        String act = f.getOrDefault("act", ""), name = f.getOrDefault("username", ""),
                pwd = f.getOrDefault("password", ""), device = f.getOrDefault("deviceid", "");
        User u = null;
        switch (act) {
            case "register":
                if (name.isEmpty() || pwd.isEmpty()) return status(1, "用户名和密码不能为空");
                if (byName(name) != null) return status(1, "用户名已存在");
                u = newUser(name, pwd);
                break;
            case "login":
                u = byName(name);
                if (u == null) return status(1, "用户不存在");
                if (!pwd.equals(u.password)) return status(1, "密码错误");
                break;
            case "nologin":
                if (name.isEmpty() || pwd.isEmpty()) return status(1, "用户名不能为空");
                u = byName(name);
                if (u == null) u = newUser(name, pwd);
                else if (!pwd.equals(u.password)) return status(1, "密码错误");
                break;
            case "openid":
                String openid = f.getOrDefault("openid", "");
                if (openid.isEmpty()) return status(1, "openid不能为空");
                for (User x : users.values()) if (openid.equals(x.openid)) u = x;
                if (u == null) {
                    u = newUser("", "");
                    u.openid = openid;
                }
                break;
            case "info":
                String uid = f.getOrDefault("uid", "").isEmpty() ? devices.get(device) : f.get("uid");
                u = uid == null ? null : users.get(uid);
                if (u == null) return status(1, "用户不存在");
                JsonObject o = status(0, "");
                o.addProperty("uid", u.uid);
                o.addProperty("name", u.name);
                o.addProperty("userpic", "");
                o.addProperty("gid", u.gid);
                return o;
            default:
                return status(1, "未知操作");
        }
        if (!device.isEmpty()) devices.put(device, u.uid);
        JsonObject o = status(0, "");
        o.addProperty("uid", u.uid);
        return o;
    }

    private User newUser(String name, String password) {
        User u = new User();
        u.uid = String.valueOf(++nextUid);
        u.name = name;
        u.password = password;
        users.put(u.uid, u);
        return u;
    }

    private User byName(String name) {
        for (User u : users.values()) if (!name.isEmpty() && name.equals(u.name)) return u;
        return null;
    }

    // ---- backups (token = uid) ----

    private JsonObject backup(String act, Map<String, String> f) {
        String token = f.getOrDefault("token", "");
        if (!users.containsKey(token)) return result(false, "token无效，请重新登录");
        switch (act) {
            case "query": {
                List<Backup> kept = backups.getOrDefault(token, Collections.emptyList());
                JsonArray newestFirst = new JsonArray();
                for (int i = kept.size() - 1; i >= 0; i--) {
                    Backup b = kept.get(i);
                    JsonObject r = new JsonObject();
                    r.addProperty("tid", b.tid);
                    r.addProperty("time", b.time);
                    r.addProperty("num", b.content.size());
                    newestFirst.add(r);
                }
                JsonObject o = result(true, "");
                o.add("results", newestFirst);
                return o;
            }
            case "queryById": {
                Backup b = find(token, f.get("tid"));
                if (b == null) return result(false, "备份不存在");
                JsonObject o = result(true, "");
                o.add("results", b.content);
                return o;
            }
            case "add": {
                JsonArray content = contacts(f.get("content"));
                if (content == null) return result(false, "数据格式错误");
                add(token, content);
                return result(true, "");
            }
            default: { // update
                Backup b = find(token, f.get("id"));
                if (b == null) return result(false, "备份不存在");
                JsonArray content = contacts(f.get("content"));
                if (content == null) return result(false, "数据格式错误");
                b.content = content;
                return result(true, "");
            }
        }
    }

    private String add(String uid, JsonArray content) {
        Backup b = new Backup();
        b.tid = String.valueOf(++nextTid);
        b.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        b.content = content;
        backups.computeIfAbsent(uid, k -> new ArrayList<>()).add(b);
        return b.tid;
    }

    private Backup find(String uid, String tid) {
        for (Backup b : backups.getOrDefault(uid, Collections.emptyList())) if (b.tid.equals(tid)) return b;
        return null;
    }

    private JsonArray contacts(String json) {
        try {
            JsonElement e = json == null ? null : gson.fromJson(json, JsonElement.class);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- VIP and feedback ----

    private JsonObject vipInfo(Map<String, String> f) {
        User u = users.get(f.getOrDefault("uid", ""));
        if (u == null) return status(1, "用户不存在");
        JsonObject o = status(0, "");
        o.addProperty("dengji", u.dengji);
        o.addProperty("gid", u.gid);
        return o;
    }

    private JsonObject feedback(Map<String, String> f) {
        String content = f.getOrDefault("content", "").trim();
        if (content.isEmpty()) return result(false, "反馈内容不能为空");
        feedback.add(content + "|" + f.getOrDefault("contact", ""));
        return result(true, "");
    }

    // ---- stand-ins for outside services ----

    /**
     * Stand-in for the WeChat code-for-openid exchange (sign-in service): it knows the codes WeChatStandIn hands
     * out ("wx_" + user), and each gets a stable openid.
     */
    private JsonObject wxOpenId(String code) {
        if (code == null || !code.matches("wx_[A-Za-z0-9_-]+")) return status(1, "code无效");
        JsonObject o = status(0, "");
        o.addProperty("openid", "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 24));
        return o;
    }

    /** Stand-in for the payment page (billing service): it never takes money, so every order stays unpaid. */
    private String payPage(Map<String, String> f) {
        String gid = f.getOrDefault("gid", ""), what = "未知套餐";
        for (JsonElement e : vipGroup.getAsJsonArray("results")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("gid").getAsString().equals(gid)) {
                what = p.get("name").getAsString() + " ¥" + p.get("jiage").getAsString();
            }
        }
        return "<html><head><meta charset=\"utf-8\"><title>支付</title></head><body>"
                + "<p>用户 " + esc(f.getOrDefault("uid", "")) + "：" + esc(what) + "</p>"
                + "<p>订单状态：未支付</p></body></html>";
    }

    /** Stand-in for the ad switch service: every switch id answers the one setting, on by default. */
    private JsonObject adSwitch() {
        JsonObject o = status(0, "");
        o.addProperty("open", adOn);
        return o;
    }

    // ---- plumbing ----

    private static JsonObject status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject result(boolean success, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("error", error);
        return o;
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
