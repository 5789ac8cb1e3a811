/*
 * Inflates the native ad template layout, picks its small or medium TemplateView and makes it
 * visible. The ad, the styles and destroy calls are forwarded to that view. getAdView returns the
 * whole inflated layout for the caller to add to its own hierarchy.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

public class ViewController {

    public TemplateView templateView;
    public View adView;

    public ViewController(Context context, int templateType) {

        // Inflated with no parent, so the layout params of the root are left for the container it
        // is added to.
        adView = LayoutInflater.from(context)
                .inflate(R.layout.gnt_template_ad_view, null);

        // Any type other than SMALL selects the medium template: MEDIUM (2), but also an unlisted
        // value such as 0.
        if (templateType == TemplateType.SMALL) {
            templateView = adView.findViewById(R.id.my_template_small);
        } else {
            templateView = adView.findViewById(R.id.my_template_medium);
        }
        templateView.setVisibility(View.VISIBLE);

    }

    public void destroy() {
        if (templateView != null) {
            templateView.destroyNativeAd();
        }
    }

    public View getAdView() {
        return adView;
    }

    public String getTemplateTypeName() {
        return templateView.getTemplateTypeName();
    }

    /**
     * This method sets the NativeAd to the template.
     */
    public void setNativeAd(NativeAd nativeAd) {
        if (templateView != null) {
            templateView.setNativeAd(nativeAd);
        }

    }

    public void setStyles(NativeTemplateStyle styles) {
        if (templateView != null) {
            templateView.setStyles(styles);
        }
    }


    public interface TemplateType {
        int SMALL = 1;
        int MEDIUM = 2;
    }
}
