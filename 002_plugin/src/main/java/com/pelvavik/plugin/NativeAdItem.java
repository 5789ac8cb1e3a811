package com.pelvavik.plugin;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A loaded native ad as the SDK's own templates use it.
 */
public interface NativeAdItem {
    void registerViewForInteraction(ViewGroup container, List<View> clickViews);

    int getInteractionType();

    double getPrice();
}
