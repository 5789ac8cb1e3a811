package com.pelvavik.plugin;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an ad image from its URL into an image view.
 */
public class AdImageLoader {
    public String url;
    public AdImageListener imageListener;

    public void load(ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
