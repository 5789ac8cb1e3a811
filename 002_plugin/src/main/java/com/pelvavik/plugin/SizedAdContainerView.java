package com.pelvavik.plugin;

import android.content.Context;

/**
 * An ad container that keeps the ad's width:height ratio: its height follows its width.
 */
public class SizedAdContainerView extends AdContainerView {
    public float width;
    public float height;

    public SizedAdContainerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (width > 0 && height > 0) {
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (measuredWidth * height / width), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
