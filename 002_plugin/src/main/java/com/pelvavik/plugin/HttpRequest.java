/*
 * Builds and runs one HTTP exchange over HttpURLConnection. create turns name and value pairs into
 * an encoded query and applies the fusion.api base. The calls must run in order: create, then
 * prepare, then optionally timeout, then send. code() and body() return what send read, and they
 * stay 0 and null until send has run.
 */
package com.pelvavik.plugin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request to the ad server. The fusion.api setting (system property), when set, replaces
 * the URL's scheme and host, so that the path the code builds goes to that base.
 */
public class HttpRequest {
    public final String url;
    public final boolean post;
    /**
     * Set this before send to add a JSON Content-Type header; it stays false unless a caller sets
     * it.
     */
    public boolean jsonContent;
    private HttpURLConnection connection;
    private int code;
    private String body;

    private HttpRequest(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    /** params are name, value pairs added to the query. */
    public static HttpRequest create(String url, boolean post, Object[] params) throws Exception {
        StringBuilder target = new StringBuilder(url);
        // Items are taken two at a time, so an odd last item has no partner and is dropped. The
        // first pair starts the query with ? unless the URL already has one. For example, "/conf"
        // with {"id", "a b", "n", 3} gives "/conf?id=a+b&n=3".
        for (int i = 0; i + 1 < params.length; i += 2) {
            target.append(target.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(String.valueOf(params[i]), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
        }
        String base = System.getProperty("fusion.api");
        String path = target.toString();
        if (base != null) {
            // A URL with no :// is treated as a path and gets the whole base prefixed. With a
            // scheme but no slash after the host, only the base remains, and any query is lost.
            int scheme = path.indexOf("://");
            if (scheme >= 0) {
                int slash = path.indexOf('/', scheme + 3);
                path = slash < 0 ? "" : path.substring(slash);
            }
            path = base + path;
        }
        return new HttpRequest(path, post);
    }

    public HttpRequest prepare() throws Exception {
        // prepare must run before timeout and send, which use the connection it opens.
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(post ? "POST" : "GET");
        connection.setDoInput(true);
        return this;
    }

    public HttpRequest timeout(int timeoutMs) {
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        return this;
    }

    public HttpURLConnection getConnection() {
        return connection;
    }

    /** Sends the body (none when null) and reads the status and the reply. */
    public HttpRequest send(String data) throws Exception {
        if (jsonContent) {
            connection.setRequestProperty("Content-Type", "application/json");
        }
        // A body is written only for a POST with non-null data; a GET ignores data.
        if (post && data != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data.getBytes(StandardCharsets.UTF_8));
            }
        }
        code = connection.getResponseCode();
        // A status of 400 or more reads the error stream, which may be null and then leaves the
        // body empty; lower codes read the normal stream.
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[4096];
                // The loop appends up to 4096 bytes per read until the stream ends.
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
        }
        // The reply is decoded as UTF-8 whatever charset the response declares.
        body = reply.toString("UTF-8");
        return this;
    }

    public int code() {
        return code;
    }

    public String body() {
        return body;
    }
}
