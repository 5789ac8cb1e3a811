package com.alledex.common.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The base of the app's dialogs: no title and a clear window, so the content view draws its own
 * background, 85% of the screen wide.
 */
public class CBaseDialog extends Dialog {

    public CBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the subclass sets its content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setLayout(width * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
