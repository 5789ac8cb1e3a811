/*
 * Passes view construction straight to BaseAttributeView; the two-argument inflation constructor
 * uses 0 as the default style attribute.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.util.AttributeSet;

public class AttributeViewAdapter extends BaseAttributeView {

    public AttributeViewAdapter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttributeViewAdapter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
