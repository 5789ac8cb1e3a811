/*
 * Value object for an ad request, read only through getters and written only by its Builder.
 */
package com.pelvavik.fusionsdk.model;

/**
 * One ad request: the code id of the ad slot and the accepted image size.
 */
public class AdCode {
    private String codeId;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;

    public String getCodeId() {
        return codeId;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public static class Builder {
        /**
         * The builder writes into one AdCode, and build returns that same object, so setters
         * called after build change an AdCode already handed out, and two builds return one
         * instance.
         */
        private final AdCode adCode = new AdCode();

        public Builder setCodeId(String codeId) {
            adCode.codeId = codeId;
            return this;
        }

        /**
         * Width and height are set together; a size never set stays 0, and a code id never set
         * stays null.
         */
        public Builder setImgAcceptedSize(int width, int height) {
            adCode.imgAcceptedWidth = width;
            adCode.imgAcceptedHeight = height;
            return this;
        }

        public AdCode build() {
            return adCode;
        }
    }
}
