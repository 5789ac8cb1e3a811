package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;

/**
 * Told when the user closes an express ad through its dislike menu.
 */
public interface ExpressAdListener extends CommonListener {
    void onAdClose();
}
