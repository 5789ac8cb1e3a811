package com.pelvavik.plugin;

/**
 * A POST to the ad server; ConfigAdapterBase.fillParams writes its body.
 */
public class HttpPostRequest extends SimpleAdInfo {
    public String body;
}
