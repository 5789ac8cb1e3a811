/*
 * Shows a native ad's headline in a TextView, which the constructor adds as the only child.
 * setNativeAd stores the ad and sets the headline text. destroyNativeAd releases the stored ad and
 * does nothing before an ad has been set.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A native ad template: shows the ad's headline. Its type name is the view's tag in
 * gnt_template_ad_view.
 */
public class TemplateView extends FrameLayout {
    public NativeAd nativeAd;
    public NativeTemplateStyle styles;
    public TextView headlineView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        addView(headlineView);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // nativeAd must not be null here, because getHeadline is called on it directly.
        headlineView.setText(nativeAd.getHeadline());
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public String getTemplateTypeName() {
        // An unset tag gives null, and a tag that is not a String throws ClassCastException.
        return (String) getTag();
    }

    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
