/*
 * Each method starts a Glide load tied to the context's lifecycle; they differ only in how the
 * image is fitted.
 */
package com.alledex.common.three;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading through Glide.
 */
public class CGlideUtils {

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadAvatar(Context context, String url, ImageView view) {
        // circleCrop crops to a centred circle, fitCenter keeps the whole image, and centerCrop
        // fills the view and cuts off the overflow.
        Glide.with(context).load(url).circleCrop().into(view);
    }

    public static void loadBadge(Context context, String url, ImageView view) {
        Glide.with(context).load(url).fitCenter().into(view);
    }

    public static void loadBackground(Context context, String url, ImageView view) {
        Glide.with(context).load(url).centerCrop().into(view);
    }

    public static void loadResource(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    public static void loadRounded(Context context, String url, ImageView view, int radius) {
        // The order matters: the image is first cropped to the view, then its corners are rounded
        // by radius pixels. Rounding first would let the crop cut the rounded corners off.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }
}
