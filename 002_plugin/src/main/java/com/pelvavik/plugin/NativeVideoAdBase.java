/*
 * Base for native express video ads. It stores an ad type and a video tag and gives no-op defaults
 * for destroy, resume and interrupt settings. getInteractionType reports 0, and render with a view
 * list ignores the list and calls the subclass's render().
 */
package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.fusionsdk.ads.video.NativeExpressVideoAd;

import java.util.List;

public abstract class NativeVideoAdBase implements AdTypeAware, NativeExpressVideoAd {
    public int adType;
    public String videoTag = "";

    @Override
    public void destroy() {
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    public String getVideoTag() {
        return this.videoTag;
    }

    @Override
    public void resume() {
    }

    @Override
    public void setCanInterruptVideoPlay(boolean z) {
    }

    public void setVideoTag(String videoTag) {
        this.videoTag = videoTag;
    }

    @Override
    public int getAdType() {
        return this.adType;
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public void render(List<View> list) {
        render();
    }
}
