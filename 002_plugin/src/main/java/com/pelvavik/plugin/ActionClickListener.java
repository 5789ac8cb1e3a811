/*
 * Click handler that runs a callback, or falls back to opening a URL.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final String fallbackUrl;

    public final ClickCallback action;

    public final Context context;

    public ActionClickListener(ClickCallback action, String fallbackUrl, Context context) {
        this.action = action;
        this.fallbackUrl = fallbackUrl;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The callback takes precedence. The URL opens only when there is no callback and the URL
        // is non-empty; otherwise the click does nothing.
        if (action != null) {
            action.execute();
        } else if (!TextUtils.isEmpty(fallbackUrl)) {
            AdUtils.openUrl(context, fallbackUrl);
        }
    }
}
