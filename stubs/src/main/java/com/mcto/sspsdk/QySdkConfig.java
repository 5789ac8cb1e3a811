// Stand-in for the iQiyi ad SDK (no artifact is served): called members only; no ads are served here.
package com.mcto.sspsdk;

public class QySdkConfig {
    public static Builder newAdConfig() {
        return new Builder();
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder qyCustomMade(QyCustomMade customMade) {
            return this;
        }

        public QySdkConfig build() {
            return new QySdkConfig();
        }
    }
}
