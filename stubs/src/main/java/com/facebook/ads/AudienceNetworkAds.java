// Stand-in for the Meta Audience Network SDK (no artifact is served): called members only; no ads are served here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /** Answers success at once. */
        public void initialize() {
            if (listener != null) {
                listener.onInitialized();
            }
        }
    }

    public interface InitListener {
        void onInitialized();
    }
}
