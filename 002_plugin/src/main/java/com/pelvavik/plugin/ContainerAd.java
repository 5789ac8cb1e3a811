package com.pelvavik.plugin;

import android.view.ViewGroup;

/**
 * A splash ad shown in a container the host gives.
 */
public interface ContainerAd {
    void showAd(ViewGroup container);
}
