package com.pelvavik.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that can be declared in a layout.
 */
public class BaseAttributeView extends FrameLayout {
    public BaseAttributeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
