/*
 * Inflates the edit dialog's layout and keeps its views, so a dialog can set getRoot() as its
 * content and reach the title, the text field, its counter and the two buttons without looking
 * each one up again.
 */
package com.alledex.common.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alledex.common.R;

/**
 * A view binding for dialog_c_base_edit.xml.
 */
public final class DialogCBaseEditBinding implements ViewBinding {
  /**
   * Set once by inflate; on an instance built any other way every field stays null.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout llContent;

  @NonNull
  public TextView tvTitle;

  @NonNull
  public EditText etContent;

  @NonNull
  public TextView tvCount;

  @NonNull
  public TextView tvCancel;

  @NonNull
  public TextView tvOk;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCBaseEditBinding inflate(@NonNull LayoutInflater inflater) {
    DialogCBaseEditBinding binding = new DialogCBaseEditBinding();
    // With a null parent and attachToRoot false, the layout's root comes back unattached and its
    // XML layout params are not applied; the window size comes from CBaseDialog.onStart.
    binding.rootView = (LinearLayout) inflater.inflate(R.layout.dialog_c_base_edit, null, false);
    // The root is ll_content itself.
    binding.llContent = binding.rootView;
    // Each view is found under the root by its id in R.
    binding.tvTitle = binding.rootView.findViewById(R.id.tv_title);
    binding.etContent = binding.rootView.findViewById(R.id.et_content);
    binding.tvCount = binding.rootView.findViewById(R.id.tv_count);
    binding.tvCancel = binding.rootView.findViewById(R.id.tv_cancel);
    binding.tvOk = binding.rootView.findViewById(R.id.tv_ok);
    return binding;
  }
}
