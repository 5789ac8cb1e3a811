package com.pelvavik.plugin;

import android.graphics.PointF;

/**
 * The size of an ad's view and its corners on screen.
 */
public interface AdSizeProvider {
    int getWidth();

    int getHeight();

    PointF[] getCorners();
}
