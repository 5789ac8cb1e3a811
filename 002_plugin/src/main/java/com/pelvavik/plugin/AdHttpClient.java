package com.pelvavik.plugin;

import android.content.Context;

/**
 * Plain GETs to the ad server, such as tracking links.
 */
public class AdHttpClient {
    /** Sends one GET of the url and gives its HTTP status. */
    public static int send(Context context, Integer eventType, String url, int timeoutMs) throws Exception {
        HttpRequest request = HttpRequest.create(url, false, new Object[0]).prepare().timeout(timeoutMs);
        try {
            return request.send(null).code();
        } finally {
            request.getConnection().disconnect();
        }
    }
}
