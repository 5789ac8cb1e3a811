package com.alledex.video.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for dialog_v_invite.xml.
 */
public final class DialogVInviteBinding implements ViewBinding {
  /**
   * This is the layout's root, and no child views are exposed by this binding.
   */
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
