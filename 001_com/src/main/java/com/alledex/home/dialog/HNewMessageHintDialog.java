package com.alledex.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alledex.home.R;
import com.alledex.home.port.HNewMessageHintCallBack;

/**
 * A hint banner at the top of the screen about a new message (type 1) or a video call (types 2
 * and 3). A tap on it calls callBack.onClick(type); its close button and back call onCancel().
 */
public class HNewMessageHintDialog extends Dialog {
    public FragmentActivity activity;
    public HNewMessageHintCallBack callBack;
    public int type;

    public HNewMessageHintDialog(FragmentActivity activity, HNewMessageHintCallBack callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_h_new_message_hint);
        CPlayGiftDialog.placeAtTop(getWindow());
        findViewById(R.id.ll_message_hint).setOnClickListener(v -> {
            dismiss();
            if (this.callBack != null) this.callBack.onClick(type);
        });
        findViewById(R.id.iv_message_hint_close).setOnClickListener(v -> {
            if (this.callBack != null) this.callBack.onCancel();
            dismiss();
        });
        // Back cancels it like the close button
        setOnCancelListener(dialog -> {
            if (this.callBack != null) this.callBack.onCancel();
        });
    }

    /**
     * Shows the hint for this type.
     */
    public void showType(int type) {
        this.type = type;
        TextView tvHint = findViewById(R.id.tv_message_hint);
        tvHint.setText(type == 2 || type == 3 ? R.string.h_ui_hint_call : R.string.h_ui_hint_message);
        if (!isShowing()) {
            show();
        }
    }

    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Drops the callback and the host, so a later tap reaches nobody.
     */
    public void release() {
        callBack = null;
        activity = null;
    }
}
