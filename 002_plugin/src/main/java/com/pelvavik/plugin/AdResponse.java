package com.pelvavik.plugin;

/**
 * An ad info reply.
 */
public class AdResponse {
    public String label;
    public String value;
    public int code;
}
