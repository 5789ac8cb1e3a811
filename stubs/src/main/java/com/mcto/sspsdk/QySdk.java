// Stand-in for the iQiyi ad SDK (no artifact is served): called members only; no ads are served here.
package com.mcto.sspsdk;

import android.content.Context;

public class QySdk {
    private static final QyAdClient CLIENT = new QyAdClient();

    public static void init(Context context, QySdkConfig config) {
    }

    public static QyAdClient getAdClient() {
        return CLIENT;
    }
}
