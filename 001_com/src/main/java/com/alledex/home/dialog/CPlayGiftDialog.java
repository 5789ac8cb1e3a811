package com.alledex.home.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.alledex.common.model.CPlayGiftModel;
import com.alledex.home.R;

/**
 * A gift banner floating at the top of the screen. It neither dims nor blocks the screen below;
 * the home screen dismisses it after the configured time.
 */
public class CPlayGiftDialog extends Dialog {
    public CPlayGiftModel giftModel;

    public CPlayGiftDialog(FragmentActivity activity, CPlayGiftModel giftModel) {
        super(activity);
        this.giftModel = giftModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_c_play_gift);
        findViewById(R.id.ll_play_gift).setOnClickListener(v -> dismiss());
        placeAtTop(getWindow());
    }

    /**
     * A banner along the top that leaves the screen below usable; the message hint shows the same way.
     */
    static void placeAtTop(Window window) {
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }
}
