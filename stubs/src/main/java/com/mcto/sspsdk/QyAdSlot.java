// Stand-in for the iQiyi ad SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.mcto.sspsdk;

public class QyAdSlot {
    private String codeId;
    public QyBannerStyle bannerStyle;

    public String getCodeId() {
        return codeId;
    }

    public static Builder newQyAdSlot() {
        return new Builder();
    }

    public static class Builder {
        private final QyAdSlot slot = new QyAdSlot();

        public Builder codeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder timeout(int timeout) {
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
