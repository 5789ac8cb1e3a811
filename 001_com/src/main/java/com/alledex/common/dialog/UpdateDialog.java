/*
 * Shows an update offer as a DialogFragment. The caller may pass the model and the listener before
 * or after the view exists, and bind() writes the version text once both the view and the model
 * are there. The only way out is the button, which runs the listener first and then dismisses.
 */
package com.alledex.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alledex.common.R;
import com.alledex.common.model.CUpdateModel;

/**
 * The update prompt: the new version and one button, which calls the click listener and
 * closes. It can't be cancelled, since the caller goes on only from the click. The model comes
 * after showNow, so it is bound in the setter.
 */
public class UpdateDialog extends DialogFragment {
    private CUpdateModel model;
    private ClickListener clickListener;
    /**
     * Null until onCreateView runs, which is how bind() knows the view is not ready yet.
     */
    private TextView tvVersion;

    public interface ClickListener {
        void onClick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the dialog is built uncancellable: back presses and outside touches
        // do nothing.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_up_data_load, container, false);
        tvVersion = view.findViewById(R.id.tv_up_version);
        view.findViewById(R.id.tv_up_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onClick();
                // Allowing state loss lets the dismiss go through even after the host has saved
                // its state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        // Covers the case where setData ran before the view existed.
        bind();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Clearing the window background lets the layout's own shape show. The window exists
            // only once the dialog is created, which is why this is in onStart.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setData(CUpdateModel model) {
        this.model = model;
        bind();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void bind() {
        if (tvVersion == null || model == null) {
            return;
        }
        // Falls back to the code: a model with versionCode 42 and no versionName shows "42" in the
        // formatted text.
        String version = model.getVersionName() != null ? model.getVersionName() : String.valueOf(model.getVersionCode());
        tvVersion.setText(getString(R.string.faxianxinbanben, version));
    }
}
