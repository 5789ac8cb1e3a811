package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * The landing page's close button: a plain text button that hands a tap to its listener.
 */
public class WebCloseButton extends TextView {

    public interface OnClickListener {
        void onClick(WebCloseButton button);
    }

    public WebCloseButton(Context context) {
        super(context);
        setText("Close");
        setTextColor(Color.BLACK);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 8);
        setPadding(padding, padding, padding, padding);
    }

    public void setOnClick(OnClickListener listener) {
        setOnClickListener(v -> listener.onClick(this));
    }
}
