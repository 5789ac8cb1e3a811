/*
 * Holds the app's one loading dialog in a static instance. show replaces any earlier dialog and
 * dismiss clears it, so both methods work on the single dialog field.
 */
package com.alledex.common.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

/**
 * One loading dialog at a time: a spinner over the screen that the user can't cancel.
 */
public class CLoadUtils {
    private static final CLoadUtils INSTANCE = new CLoadUtils();
    private Dialog dialog;

    public static CLoadUtils getInstance() {
        return INSTANCE;
    }

    public void show(FragmentActivity activity) {
        // Closing the old dialog first keeps two show calls from stacking spinners, and it happens
        // even when the new activity is finishing.
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background leaves only the spinner visible instead of a dialog frame
            // around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // its window is already gone with its activity
            }
            // The field is cleared even when dismiss threw, so the next show starts fresh.
            dialog = null;
        }
    }
}
