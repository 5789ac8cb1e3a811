// Stand-in for the Klevin ad SDK (no artifact is served): called members only; no ads are served here.
package com.tencent.klevin;

public class KlevinConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder directDownloadNetworkType(int type) {
            return this;
        }

        public Builder customController(KlevinCustomController controller) {
            return this;
        }

        public KlevinConfig build() {
            return new KlevinConfig();
        }
    }
}
