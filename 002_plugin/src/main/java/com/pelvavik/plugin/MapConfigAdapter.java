/*
 * Config adapter backed by a Map handed to ConfigAdapterBase; it reports no version and takes the
 * channel name from AdTagKeys.channelName.
 */
package com.pelvavik.plugin;

import android.content.Context;

import java.util.Map;

public class MapConfigAdapter extends ConfigAdapterBase {

    public MapConfigAdapter(Context context, Map configMap) {
        super(context, configMap);
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public String getChannelName() {
        return AdTagKeys.channelName;
    }
}
