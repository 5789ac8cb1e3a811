package com.pelvavik.plugin;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The frame a splash ad's view goes into: built before the ad loads (detached), and attached to
 * the host's container when the ad is shown.
 */
public class AdContainer {
    public FrameLayout view;

    public void init(Context context) {
        if (view == null) {
            view = new FrameLayout(context);
        }
    }

    public void attachTo(ViewGroup parent, ViewGroup.LayoutParams params) {
        init(parent.getContext());
        if (view.getParent() == null) {
            parent.addView(view, params != null ? params
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The frame once it is attached, else null. */
    public ViewGroup getView() {
        return view != null && view.getParent() != null ? view : null;
    }

    public ViewGroup getDetachedView() {
        return view;
    }
}
