/*
 * Inflates activity_mlook, a FrameLayout screen with a status bar spacer, a back button, a counter
 * text and a ViewPager2, and keeps those views as fields after a single inflate call. getRoot()
 * returns the FrameLayout to pass to setContentView.
 */
package com.alledex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alledex.mine.R;

/**
 * A view binding for activity_mlook.xml.
 */
public final class ActivityMlookBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public View statusBarView;

  @NonNull
  public TextView backButton;

  @NonNull
  public TextView counterText;

  @NonNull
  public ViewPager2 viewPager;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMlookBinding inflate(@NonNull LayoutInflater inflater) {
    ActivityMlookBinding binding = new ActivityMlookBinding();
    // The cast requires the layout root to be a FrameLayout; no parent is given and nothing is
    // attached.
    binding.rootView = (FrameLayout) inflater.inflate(R.layout.activity_mlook, null, false);
    binding.statusBarView = binding.rootView.findViewById(R.id.status_bar_view);
    binding.backButton = binding.rootView.findViewById(R.id.back_button);
    binding.counterText = binding.rootView.findViewById(R.id.counter_text);
    binding.viewPager = binding.rootView.findViewById(R.id.view_pager);
    return binding;
  }
}
