// Stand-in for the iQiyi ad SDK (no artifact is served): called members only; no ads are served here.
package com.mcto.sspsdk;

public class QyClientInfo {
    public static Builder newQyAdsClientInfo() {
        return new Builder();
    }

    public static class Builder {
        public QyClientInfo build() {
            return new QyClientInfo();
        }
    }
}
