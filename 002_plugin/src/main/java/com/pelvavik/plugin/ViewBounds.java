/*
 * Keeps an ad view's size and corner coordinates; measure copies the laid-out size and, if the
 * view has none yet, measures it once.
 */
package com.pelvavik.plugin;

import android.graphics.PointF;
import android.view.View;

/**
 * Internal util class for manager width and height of AdView
 */

public abstract class ViewBounds implements AdSizeProvider {

    /**
     * Is param is measured, for prevent match more then once
     */
    public boolean measured = false;
    public float left, top, right, bottom;

    public int width, height;

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public PointF[] getCorners() {
        // Null while the bounds are empty or inverted, which includes the all-zero defaults;
        // otherwise returns the top-left and bottom-right points.
        if (right <= left || bottom <= top) return null;
        return new PointF[]{
                new PointF(this.left, this.top),
                new PointF(this.right, this.bottom)
        };
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void measure(View adView) {
        if (adView == null) {
            return;
        }

        this.width = adView.getWidth();
        this.height = adView.getHeight();

        if (this.width == 0 && this.height == 0 && !this.measured) {
            this.measured = true;
            // Unspecified 0 specs ask the view for its preferred size; the measured flag limits
            // this to one attempt per instance.
            adView.measure(0, 0);
            this.width = adView.getMeasuredWidth();
            this.height = adView.getMeasuredHeight();
        }
    }
}
