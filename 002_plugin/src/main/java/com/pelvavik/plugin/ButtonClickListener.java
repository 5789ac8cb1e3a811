package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final String url;
    public final Context context;

    public ButtonClickListener(ClickCallback clickCallback, String str, Context context) {
        this.callback = clickCallback;
        this.url = str;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        ClickCallback clickCallback = this.callback;
        if (clickCallback != null) {
            clickCallback.execute();
        } else if (!TextUtils.isEmpty(this.url)) {
            AdUtils.openUrl(this.context, this.url);
        }
    }
}
