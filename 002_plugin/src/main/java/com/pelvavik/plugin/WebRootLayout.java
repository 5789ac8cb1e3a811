package com.pelvavik.plugin;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Root view of the landing page: the web view with the close button over it.
 */
public class WebRootLayout extends RelativeLayout {
    public WebRootLayout(Context context) {
        super(context);
    }
}
