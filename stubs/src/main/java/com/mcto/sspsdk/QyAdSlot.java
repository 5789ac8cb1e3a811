// Stand-in for the iQiyi ad SDK (no artifact is served): called members only; one ad request.
package com.mcto.sspsdk;

public class QyAdSlot {
    public String codeId;
    public QyBannerStyle bannerStyle;

    public static Builder newQyAdSlot() {
        return new Builder();
    }

    public static class Builder {
        private final QyAdSlot slot = new QyAdSlot();

        public Builder codeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder bannerStyle(QyBannerStyle style) {
            slot.bannerStyle = style;
            return this;
        }

        public Builder supportDeeplink(boolean support) {
            return this;
        }

        public Builder supportNegativeFeedback(boolean support) {
            return this;
        }

        public QyAdSlot build() {
            return slot;
        }
    }
}
