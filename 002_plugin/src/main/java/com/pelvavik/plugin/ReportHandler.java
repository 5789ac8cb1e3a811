package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;

import com.pelvavik.fusionsdk.ads.nativ.NativeAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AdCache's handler for native ads (type 6): one holder per code id with its load state.
 */
public class ReportHandler extends AdHandler {
    public final Map<String, AdListenerHolder<NativeAdListener>> holders = new HashMap<>();

    /**
     * Marks the code id as loading (state 1) from now and loads its native ads with the plug-in's
     * loader of its slot's sdkType. The answer leaves the holder loaded (2) with the ads, or failed
     * (3), and goes to the listener then waiting on it; one served before waits no more.
     */
    public synchronized AdListenerHolder<NativeAdListener> handle(AdItem item) {
        AdListenerHolder<NativeAdListener> holder = holders.get(item.codeId);
        if (holder == null) {
            holder = new AdListenerHolder<>();
            holders.put(item.codeId, holder);
        }
        holder.state = 1;
        holder.timestamp = System.currentTimeMillis();
        holder.listenerRef = null;
        AdSlotInfo slot = WaterfallAdLoader.slotOf(item);
        slot.adType = item.adType;
        AdListenerHolder<NativeAdListener> loading = holder;
        NativeAdLoader loader = new NativeAdLoader(AdConfigStore.context, slot, null, new NativeAdLoadCallback() {
            @Override
            public void onNativeAdLoad(List<NativeAdItem> ads) {
                loading.ads = ads;
                loading.state = 2;
                NativeAdListener listener = waiting(loading);
                if (listener != null) {
                    listener.onNativeAdLoad(loading.ads);
                }
            }

            @Override
            public void onError(int code, String message) {
                loading.state = 3;
                NativeAdListener listener = waiting(loading);
                if (listener != null) {
                    listener.onError(item.adType, code, message);
                }
            }
        });
        // The networks load on the main thread, and answer after the caller has set its listener.
        new Handler(Looper.getMainLooper()).post(loader::start);
        return holder;
    }

    private static NativeAdListener waiting(AdListenerHolder<NativeAdListener> holder) {
        return holder.listenerRef != null ? holder.listenerRef.get() : null;
    }
}
