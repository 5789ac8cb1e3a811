/*
 * Holds the RelativeLayout inflated from dialog_v_invite and returns it from getRoot. It exposes
 * no child views.
 */
package com.alledex.video.databinding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alledex.video.R;

/**
 * A view binding for dialog_v_invite.xml.
 */
public final class DialogVInviteBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVInviteBinding inflate(@NonNull LayoutInflater inflater) {
    DialogVInviteBinding binding = new DialogVInviteBinding();
    // Inflating with a null parent and attachToRoot false leaves the view detached for the dialog
    // to attach. rootView stays null until inflate has run.
    binding.rootView = (RelativeLayout) inflater.inflate(R.layout.dialog_v_invite, null, false);
    return binding;
  }
}
