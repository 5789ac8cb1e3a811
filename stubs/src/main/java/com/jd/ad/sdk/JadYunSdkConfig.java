// Stand-in for the JD (JadYun) ad SDK (no artifact is served): called members only; no ads are served here.
package com.jd.ad.sdk;

public class JadYunSdkConfig {
    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setCustomController(JadCustomController controller) {
            return this;
        }

        public JadYunSdkConfig build() {
            return new JadYunSdkConfig();
        }
    }
}
