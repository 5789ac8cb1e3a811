package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The "AD" mark shown on every ad the SDK draws itself.
 */
public class AdLogoProvider {

    public static void addLogo(Context context, ViewGroup container) {
        TextView logo = new TextView(context);
        logo.setText("AD");
        logo.setTextSize(10);
        logo.setTextColor(Color.WHITE);
        logo.setBackgroundColor(Color.argb(128, 0, 0, 0));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        container.addView(logo, params);
    }

    /**
     * The mark as an image, for ads whose views the app draws.
     */
    public static Bitmap getLogo(AdSlotInfo adSlot) {
        Bitmap logo = Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GRAY);
        return logo;
    }
}
