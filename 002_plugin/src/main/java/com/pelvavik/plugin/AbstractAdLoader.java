/*
 * Adapts BaseAdLoader so that every finished request, successful or failed, ends by clearing the
 * inherited pages list. Subclasses only turn a result into output through handleResult. load
 * starts a request through the loader that createLoader returns for ad type 1.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.List;

/**
 * 加载结束后清空分页数据的广告Loader
 */
public abstract class AbstractAdLoader<L extends CommonListener, T> extends BaseAdLoader<L, T> {

    public AbstractAdLoader(Context context, L listener) {
        super(context, listener);
    }

    @Override
    public void onSuccess(int adType, T result) {
        // The result is handed on before pages are cleared, so handleResult can still read the
        // page data.
        handleResult(result);
        List<List<AdSlotInfo>> pages = this.pages;
        if (pages != null) {
            pages.clear();
        }
    }

    public abstract void handleResult(T result);

    /** The loader that runs the request's slots, for the ad type adType. */
    public WaterfallAdLoader createLoader(Context context, int adType) {
        return null;
    }

    /** Starts the request for the code id. */
    public void load(String codeId) {
        createLoader(context, 1).load(codeId);
    }

    @Override
    public void onFailure(int adType, int platformCode, int code, String message) {
        L listener = this.listener;
        if (listener != null) {
            // The ad type is dropped here; the listener gets only the platform code, the code and
            // the message.
            listener.onError(platformCode, code, message);
        }
        List<List<AdSlotInfo>> pages = this.pages;
        if (pages != null) {
            pages.clear();
        }
    }
}
