// Stand-in for the GDT (Tencent) ad SDK (no artifact is served): called members only; a loaded
// native ad with placeholder text and no images, exposed once its container is attached; a tap on
// a click view is a click.
package com.qq.e.ads.nativ;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class NativeUnifiedADData {
    public interface NativeADEventListener {
        void onADExposed();

        void onADClicked();
    }

    private final String posId;
    private NativeADEventListener listener;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return "GDT native ad " + posId;
    }

    public String getDesc() {
        return "A placeholder ad";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public boolean isAppAd() {
        return false;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    public void bindAdToView(ViewGroup container, List<View> clickViews) {
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onADExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onADClicked());
        }
    }
}
