package com.pelvavik.plugin;

/**
 * The data of a data reply.
 */
public class DataPayload {
    public String sessionId;
    public String packageName;
}
