// Stand-in for the app's API server (hosts api.appbackend.example, api.chatapp.example,
// api.service.example, api.app.example: one API). A small HTTP server on 127.0.0.1 holding its data
// in memory, seeded from api-data.json beside this class; each path answers from what the request
// carries. The app reaches it through the alledex.api setting. Tests and the start command run it.
package com.alledex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class ApiServer {
    /** The paths asked for, in order, with their parameters. */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private final JsonObject data;
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    private HttpServer server;

    public ApiServer() {
        data = JsonParser.parseReader(new InputStreamReader(
                ApiServer.class.getResourceAsStream("api-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        routes.put("/api/system/versionUpdate", p -> ok(data.get("update")));
        routes.put("/api/system/getConfig", p -> ok(data.get("config")));
        routes.put("/api/system/reportTag", p -> ok(null));
        routes.put("/api/user/getUserInfo", p -> withUser(p, u -> ok(u.get("user"))));
        routes.put("/api/user/getVipInfo", p -> withUser(p, u -> {
            JsonObject vip = new JsonObject();
            vip.add("is_vip", u.getAsJsonObject("user").get("is_vip"));
            return ok(vip);
        }));
        routes.put("/api/user/isLoginNew", this::login);
        routes.put("/api/system/tag", p -> ok(data.get("tag")));
        routes.put("/api/system/getRechargeV2", p -> ok(data.get("recharge")));
        routes.put("/api/system/getVipList", p -> ok(data.get("vip")));
        routes.put("/api/system/updateOnlineNum", p -> withUser(p, u -> u.has("banned")
                ? fail(403, "Your account is banned") : ok(null)));
        routes.put("/api/user/newUserCheck", p -> withUser(p, u -> u.has("new_user_gift")
                ? ok(u.get("new_user_gift")) : fail(400, "Not a new user")));
        routes.put("/api/charge/getFirstChargeSetting", p -> withUser(p, u -> {
            JsonObject setting = data.getAsJsonObject("first_charge").deepCopy();
            setting.add("is_pay", u.getAsJsonObject("user").get("is_pay"));
            JsonObject reply = new JsonObject();
            reply.add("data", setting);
            return ok(reply);
        }));
        // The fusion ad server (fusion.api): the SDK config at its root; event reports (recorded in
        // requests) are accepted with no list. Its reply keys are the plug-in's hidden keys, "" here.
        routes.put("/", p -> data.getAsJsonObject("fusion_config"));
        for (String event : new String[]{"24", "1006", "4000", "5000", "7000"}) {
            routes.put("/" + event, p -> {
                JsonObject reply = new JsonObject();
                reply.addProperty("", 0);
                return reply;
            });
        }
        routes.put("/video/api/user/user_post/video_list_by_user_id", p -> {
            int size = data.get("post_page_size").getAsInt();
            int from = (Integer.parseInt(p.get("page")) - 1) * size;
            int seen = 0;
            JsonArray page = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("posts")) {
                if (e.getAsJsonObject().get("ct_id").getAsString().equals(p.get("to_ct_id")) && seen++ >= from && page.size() < size) {
                    page.add(e);
                }
            }
            return ok(page);
        });
        routes.put("/api/user_post/deletePost", p -> {
            JsonArray posts = data.getAsJsonArray("posts");
            for (int i = 0; i < posts.size(); i++) {
                JsonObject post = posts.get(i).getAsJsonObject();
                if (post.get("id").getAsString().equals(p.get("post_id")) && post.get("ct_id").getAsString().equals(p.get("ct_id"))) {
                    posts.remove(i);
                    return ok(null);
                }
            }
            return fail(404, "No such video");
        });
    }

    /** Starts on a free port of 127.0.0.1 and gives the base URL for the alledex.api setting. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject login(Map<String, String> p) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("account").getAsString().equals(p.get("id"))) {
                if (!account.get("password").getAsString().equals(p.get("password"))) {
                    break;
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("code", "1");
                reply.add("userinfo", account.get("user"));
                return ok(reply);
            }
        }
        return fail(401, "Account or password incorrect");
    }

    /** Runs the handler for the user the request names (user_id), or fails. */
    private JsonObject withUser(Map<String, String> p, Function<JsonObject, JsonObject> handler) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject account = e.getAsJsonObject();
            if (account.getAsJsonObject("user").get("user_id").getAsString().equals(p.get("user_id"))) {
                return handler.apply(account);
            }
        }
        return fail(403, "Please log in again");
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "ok");
        if (payload != null) {
            reply.add("data", payload);
        }
        return reply;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", message);
        return reply;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        Map<String, String> seen = new HashMap<>(params);
        seen.put("path", path);
        requests.add(seen);
        Function<Map<String, String>, JsonObject> route = routes.get(path);
        JsonObject reply;
        synchronized (data) {
            reply = route == null ? fail(404, "No such path: " + path) : route.apply(params);
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
