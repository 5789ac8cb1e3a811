/*
 * Click handler for an ad button: it runs the callback if one was given, otherwise opens the url,
 * and does nothing when neither is set.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final String url;
    public final Context context;

    public ButtonClickListener(ClickCallback clickCallback, String url, Context context) {
        this.callback = clickCallback;
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The callback takes precedence, so the url is ignored whenever a callback is present.
        if (callback != null) {
            callback.execute();
        } else if (!TextUtils.isEmpty(this.url)) {
            AdUtils.openUrl(this.context, this.url);
        }
    }
}
