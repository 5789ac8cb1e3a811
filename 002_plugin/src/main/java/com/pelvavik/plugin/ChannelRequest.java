package com.pelvavik.plugin;

import android.content.Context;

/**
 * A request on one channel of the ad server whose reply parses into T.
 */
public abstract class ChannelRequest<T> {
    public final Context context;

    public ChannelRequest(Context context) {
        this.context = context;
    }

    public abstract T parseResponse(ServerReply response);

    public abstract String getChannelName();

    public abstract long getTimeout();

    public abstract String getToken();
}
