/*
 * Inflates activity_l_first once and keeps its LinearLayout root, status bar spacer and splash
 * container as fields, so an activity can pass getRoot() to setContentView and use the fields
 * instead of repeated lookups.
 */
package com.alledex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alledex.login.R;

/**
 * A view binding for activity_l_first.xml.
 */
public final class ActivityLFirstBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public View statusBarView;

  @NonNull
  public FrameLayout splashContainer;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLFirstBinding inflate(@NonNull LayoutInflater inflater) {
    ActivityLFirstBinding binding = new ActivityLFirstBinding();
    // No parent is given and nothing is attached, so the caller must add the root itself; the cast
    // fails if the layout's root stops being a LinearLayout.
    binding.rootView = (LinearLayout) inflater.inflate(R.layout.activity_l_first, null, false);
    binding.statusBarView = binding.rootView.findViewById(R.id.status_bar_view);
    binding.splashContainer = binding.rootView.findViewById(R.id.splash_container);
    return binding;
  }
}
