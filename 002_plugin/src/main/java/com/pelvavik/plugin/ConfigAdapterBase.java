package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.FusionAdSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A POST to the ad server (AdTagKeys.BASE_URL and the channel) whose body is the given parameters;
 * subclasses fill another body or read the reply.
 */
public abstract class ConfigAdapterBase<T> {
    public final Context context;
    public final Map<String, Object> params;
    public String requestKey;

    public ConfigAdapterBase(Context context, Map<String, Object> params) {
        this.context = context;
        this.params = params != null ? params : new HashMap<>();
    }

    public Object extractString(Object obj) {
        return obj;
    }

    public String getStoredKey() {
        return null;
    }

    public Object extractStringFromAd(ServerReply reply) {
        return reply == null ? null : reply.getValue();
    }

    public void fillParams(AdResultCallback adResultCallback) {
        ((HttpPostRequest) adResultCallback).body = buildRequestBody(new JSONObject(params)).toString();
    }

    public void onResponse(AdResultCallback adResultCallback, ServerReply reply) {
    }

    public String getFallbackUrl() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public String getChannelName() {
        return null;
    }

    /** The body sent: the parameters with the SDK version. */
    public JSONObject buildRequestBody(JSONObject params) {
        try {
            params.put(SdkKeys.SDK_VERSION, FusionAdSDK.getSdkVersion());
        } catch (Exception ignored) {
        }
        return params;
    }

    /** Sends the request and hands the reply to onResponse; a failed send gives code 0. */
    public ServerReply request() {
        HttpPostRequest post = new HttpPostRequest();
        fillParams(post);
        String channel = getChannelName();
        ServerReply reply;
        try {
            HttpRequest request = HttpRequest.create(AdTagKeys.BASE_URL + "/" + (channel == null ? "" : channel), true, new Object[0])
                    .prepare().timeout(AppExecutors.REQUEST_TIMEOUT);
            request.jsonContent = true;
            request.send(post.body);
            reply = new ServerReply(request.code(), request.body());
            request.getConnection().disconnect();
        } catch (Exception e) {
            reply = new ServerReply(0, null);
        }
        onResponse(post, reply);
        return reply;
    }
}
