package com.pelvavik.plugin;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds a rendered ad; a click inside the ad's page is passed on as a click on this view.
 */
public class AdContainerView extends FrameLayout {
    public AdContainerView(Context context) {
        super(context);
    }

    public void notifyClicked() {
        if (getChildCount() > 0) {
            getChildAt(0).performClick();
        }
    }
}
