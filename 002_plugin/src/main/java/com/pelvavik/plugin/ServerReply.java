package com.pelvavik.plugin;

/**
 * The ad server's reply to one request: the HTTP status and the body (null when none came).
 */
public class ServerReply {
    public final int code;
    public final String body;

    public ServerReply(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public Object getResult() {
        return body;
    }

    /** The body of a successful (200) reply, else null. */
    public Object getValue() {
        return code == 200 ? body : null;
    }
}
