// Stand-in for the iQiyi ad SDK (no artifact is served): called members only; its ads are plain placeholders.
package com.mcto.sspsdk;

import android.content.Context;

public class QyAdClient {
    public void setClientInfo(QyClientInfo info) {
    }

    public IQYNative createAdNative(Context context) {
        return new IQYNative(context);
    }
}
