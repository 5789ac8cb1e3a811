/*
 * Each request runs on a shared cached thread pool: fetch sends the URL and form, send parses the
 * reply as JSON and posts the outcome to the main thread through one Handler. Replies may arrive
 * in any order, so the id passed in is what tells a caller which request answered. Only request
 * adds getBaseParams; requestWithParams posts the map it is given as is.
 */
package com.alledex.common.three;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.utils.MyUtils;
import com.blankj.utilcode.util.LogUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP off the main thread. The server answers {"code":200,"msg":"..","data":..}; the callback gets
 * data (as JSON text) or the code and msg on the main thread, with the request id it was sent with.
 * The system property alledex.api, when set, replaces each URL's scheme and host.
 */
public class CNetUtils {
    private static final int OK = 200;
    /**
     * A cached pool starts a thread for each concurrent request and reuses idle ones, so slow
     * requests don't queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Sent with every request: the cached user, the installed version and the device id.
     */
    public static HashMap<String, String> getBaseParams(Context context) {
        // A new map on each call, so a caller such as reportTagWithMessage can add keys without
        // touching another request's params.
        HashMap<String, String> params = new HashMap<>();
        CUserModel user = CMMKVUtils.getUser();
        if (user != null && user.getUser_id() != null) {
            params.put("user_id", user.getUser_id());
        }
        // Always present, while user_id and oaid are left out when there is no value.
        params.put("version_code", String.valueOf(MyUtils.getVersionCode(context)));
        String oaid = CMMKVUtils.getString("coaid");
        if (oaid != null) {
            params.put("oaid", oaid);
        }
        return params;
    }

    /**
     * GET, with the base params in the query.
     */
    public static void request(Context context, int id, String url, CNetCallBack callBack) {
        send(id, url, getBaseParams(context), false, callBack);
    }

    /**
     * POST of a form.
     */
    public static void requestWithParams(Context context, int id, String url, HashMap<String, String> params, CNetCallBack callBack) {
        send(id, url, params, true, callBack);
    }

    public static void requestVipInfo(Context context, int id, CNetCallBack callBack) {
        request(context, id, "https://api.chatapp.example/api/user/getVipInfo", callBack);
    }

    public static void reportTag(Context context, String tag) {
        reportTagWithMessage(context, tag, null);
    }

    public static void reportTagWithMessage(Context context, String tag, String message) {
        HashMap<String, String> params = getBaseParams(context);
        params.put("tag", tag);
        if (message != null) {
            params.put("message", message);
        }
        // With no callback the reply is dropped, though a failure is still logged in send.
        send(0, "https://api.appbackend.example/api/system/reportTag", params, true, null);
    }

    private static void send(int id, String url, Map<String, String> params, boolean post, CNetCallBack callBack) {
        EXECUTOR.execute(() -> {
            int code;
            String text;
            try {
                JSONObject reply = new JSONObject(fetch(url, params, post));
                // A reply without a code reads as -1 and goes to onFail with its msg.
                code = reply.optInt("code", -1);
                // On success the data is handed over as text: a missing data key gives an empty
                // string, and an object or array gives its JSON text.
                text = code == OK ? reply.optString("data") : reply.optString("msg");
            } catch (Exception e) {
                LogUtils.e("request " + id + " failed", e);
                // Network and JSON errors also use -1, with the exception's message as the text.
                code = -1;
                text = e.getMessage();
            }
            if (callBack == null) {
                return;
            }
            final int replyCode = code;
            final String replyText = text;
            MAIN.post(() -> {
                if (replyCode == OK) {
                    callBack.onSuccess(id, replyText);
                } else {
                    callBack.onFail(id, replyCode, replyText);
                }
            });
        });
    }

    private static String fetch(String url, Map<String, String> params, boolean post) throws Exception {
        Uri.Builder form = new Uri.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.appendQueryParameter(e.getKey(), e.getValue());
        }
        // getEncodedQuery is null when the map is empty. Otherwise keys and values are
        // percent-encoded, e.g. tag "a b" becomes tag=a%20b.
        String query = form.build().getEncodedQuery();
        String target = url;
        String base = System.getProperty("alledex.api");
        if (base != null && !base.isEmpty()) {
            Uri uri = Uri.parse(url);
            // Only the path and fragment of the URL are kept: with alledex.api set to B, a URL
            // ending in /api/system/reportTag is sent to B/api/system/reportTag.
            target = base + uri.getEncodedPath() + (uri.getEncodedFragment() == null ? "" : "#" + uri.getEncodedFragment());
        }
        if (!post && query != null) {
            // GET puts the form in the query, joining with & if the URL already has a query.
            target += (target.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        // Connecting and reading each give up after 15 seconds; the exception surfaces in send as
        // code -1.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        if (post) {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write((query == null ? "" : query).getBytes(StandardCharsets.UTF_8));
            }
        }
        // A status of 400 or above reads the error stream instead, so a JSON error body from the
        // server still reaches the code and msg parsing.
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
