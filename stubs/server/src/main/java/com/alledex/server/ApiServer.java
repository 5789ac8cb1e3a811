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
import java.util.function.BiFunction;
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
        // pay: a Play purchase is credited once per token from its product; first-charge and card settings
        routes.put("/api/pay/pay_log", p -> ok(null));
        routes.put("/api/pay/googlePayNotify", p -> withUser(p, u -> {
            String productId = JsonParser.parseString(p.get("order_info")).getAsJsonObject().get("productId").getAsString();
            JsonObject product = data.getAsJsonObject("pay_products").getAsJsonObject(productId);
            if (!u.has("orders")) {
                u.add("orders", new JsonArray());
            }
            for (JsonElement order : u.getAsJsonArray("orders")) {
                if (order.getAsJsonObject().get("token").getAsString().equals(p.get("order_token"))) {
                    return fail(400, "Order already handled");
                }
            }
            if (product == null) {
                return fail(400, "Unknown product: " + productId);
            }
            JsonObject user = u.getAsJsonObject("user");
            boolean vip = product.has("vip");
            if (vip) {
                user.addProperty("is_vip", 1);
            } else {
                user.addProperty("coin_num", String.valueOf(user.get("coin_num").getAsInt() + product.get("coins").getAsInt()));
            }
            user.addProperty("is_pay", 1);
            JsonObject order = new JsonObject();
            order.addProperty("token", p.get("order_token"));
            order.addProperty("pay_type", vip ? "buy_vip" : "buy_coin");
            u.getAsJsonArray("orders").add(order);
            JsonObject reply = new JsonObject();
            reply.add("coin_num", user.get("coin_num"));
            reply.add("productPrice", product.get("price"));
            reply.addProperty("productId", productId);
            return ok(reply);
        }));
        routes.put("/api/pay/checkFrist", p -> withUser(p, u -> {
            int times = 0;
            for (JsonElement order : u.has("orders") ? u.getAsJsonArray("orders") : new JsonArray()) {
                times += order.getAsJsonObject().get("pay_type").getAsString().equals(p.get("pay_type")) ? 1 : 0;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("times", times);
            reply.addProperty("pay_type", p.get("pay_type"));
            return ok(reply);
        }));
        routes.put("/api/first_charge/firstcharsetting", p -> ok(data.get("first_charge")));
        routes.put("/api/user/firstCharSetting", p -> ok(data.get("first_charge")));
        routes.put("/api/shop/getSettingCardList", p -> ok(data.get("cards")));
        routes.put("/api/system/getSupportLanguage", p -> ok(data.get("languages")));
        routes.put("/api/user/saveInfo", p -> withUser(p, u -> {
            JsonObject user = u.getAsJsonObject("user");
            if (p.containsKey("user_language")) {
                JsonObject language = find(data.getAsJsonArray("languages"), "user_language", p.get("user_language"));
                if (language == null) {
                    return fail(400, "Unsupported language");
                }
                user.add("user_language", language.get("user_language"));
                user.add("user_language_name", language.get("user_language_name"));
            }
            return ok(user);
        }));
        routes.put("/video/api/mine/medal/info_count", p -> withMedals(p, (user, medals) -> {
            JsonObject count = new JsonObject();
            count.add("nickname", user.get("nickname"));
            count.add("icon_url", user.get("icon_url"));
            for (String series : MEDAL_SERIES) {
                count.addProperty(series + "_medal_count", String.valueOf(medals.getAsJsonArray(series).size()));
            }
            return ok(count);
        }));
        routes.put("/video/api/mine/medal/lists", p -> withMedals(p, (user, medals) -> {
            JsonObject lists = new JsonObject();
            for (String series : MEDAL_SERIES) {
                lists.add(series + "_medal_list", medals.get(series));
            }
            return ok(lists);
        }));
        routes.put("/video/api/mine/medal/use_list", p -> withMedals(p, (user, medals) -> ok(medals.get("worn"))));
        routes.put("/app/setting/getExchange", p -> ok(data.get("exchange")));
        routes.put("/api/user/pointsToJewel", p -> withUser(p, u -> exchangePoints(u.getAsJsonObject("user"), p)));
        routes.put("/api/user/getAnchorInfo", p -> data.getAsJsonObject("anchor_info").has(p.getOrDefault("ct_id", ""))
                ? ok(data.getAsJsonObject("anchor_info").get(p.get("ct_id"))) : fail(404, "Not an anchor"));
        routes.put("/api/user/getVisitorList", p -> withUser(p, u -> {
            // Ten a page, page 1 first
            JsonArray all = data.getAsJsonObject("visitors").getAsJsonArray(p.get("user_id"));
            JsonArray page = new JsonArray();
            int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * 10;
            for (int i = Math.max(from, 0); all != null && i < all.size() && i < from + 10; i++) {
                page.add(all.get(i));
            }
            return ok(page);
        }));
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
        routes.put("/api/tel/teling_check", p -> {
            JsonObject call = find(data.getAsJsonArray("calls"), "tel_id", p.get("tel_id"));
            if (call == null || !call.get("zb_ct_id").getAsString().equals(p.get("zb_ct_id"))
                    || !call.get("u_ct_id").getAsString().equals(p.get("u_ct_id"))) {
                return fail(404, "No such call");
            }
            JsonObject status = new JsonObject();
            status.add("tel_id", call.get("tel_id"));
            status.add("status", call.get("status"));
            return ok(status);
        });
        // the call still ringing for this user, as the MQTT invite that announced it
        routes.put("/api/account_switch/currentTelSync", p -> withUser(p, u -> {
            String ctId = u.getAsJsonObject("user").get("ct_id").getAsString();
            for (JsonElement e : data.getAsJsonArray("calls")) {
                JsonObject call = e.getAsJsonObject();
                if (call.get("status").getAsInt() == 10 && call.get("u_ct_id").getAsString().equals(ctId)) {
                    return ok(call.get("invite"));
                }
            }
            return ok(null);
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
    }

    private static final String[] MEDAL_SERIES = {"anniver", "achiever", "activity"};

    /** The first object of list whose key has the value, or null. */
    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Runs the handler for the user the request names by ct_id and that user's medals (none if absent). */
    private JsonObject withMedals(Map<String, String> p, BiFunction<JsonObject, JsonObject, JsonObject> handler) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
            if (user.get("ct_id").getAsString().equals(p.get("ct_id"))) {
                JsonObject medals = data.getAsJsonObject("medals").getAsJsonObject(p.get("ct_id"));
                if (medals == null) {
                    medals = new JsonObject();
                    for (String series : new String[]{"anniver", "achiever", "activity", "worn"}) {
                        medals.add(series, new JsonArray());
                    }
                }
                return handler.apply(user, medals);
            }
        }
        return fail(404, "No such user");
    }

    /** Pays num points for inc_diamond diamonds, when that is an offered exchange and the user has the points. */
    private JsonObject exchangePoints(JsonObject user, Map<String, String> p) {
        JsonObject offer = find(data.getAsJsonArray("exchange"), "points", p.get("num"));
        if (offer == null || !offer.get("diamond_num").getAsString().equals(p.get("inc_diamond"))) {
            return fail(400, "No such exchange");
        }
        long points = Long.parseLong(user.get("points_num").getAsString()) - Long.parseLong(p.get("num"));
        if (points < 0) {
            return fail(400, "Not enough points");
        }
        long diamonds = (user.has("diamond_num") ? Long.parseLong(user.get("diamond_num").getAsString()) : 0)
                + Long.parseLong(p.get("inc_diamond"));
        user.addProperty("points_num", String.valueOf(points));
        user.addProperty("diamond_num", String.valueOf(diamonds));
        JsonObject balance = new JsonObject();
        balance.add("points", user.get("points_num"));
        balance.add("diamond_num", user.get("diamond_num"));
        return ok(balance);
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
