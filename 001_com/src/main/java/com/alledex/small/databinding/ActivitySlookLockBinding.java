/*
 * Builds the photo viewer's views from activity_slook_lock. inflate creates the root LinearLayout
 * with no parent, then finds the bar, the back button, the counter and the ViewPager2 by id. The
 * caller attaches getRoot, for example with setContentView.
 */
package com.alledex.small.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alledex.small.R;

/**
 * A view binding for activity_slook_lock.xml.
 */
public final class ActivitySlookLockBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public View vBar;

  @NonNull
  public ImageView ivBack;

  @NonNull
  public TextView tvNum;

  @NonNull
  public ViewPager2 vpPhoto;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlookLockBinding inflate(@NonNull LayoutInflater inflater) {
    ActivitySlookLockBinding binding = new ActivitySlookLockBinding();
    // With a null parent, the root's layout params do not come from a container. The cast throws
    // if the layout's root is not a LinearLayout.
    binding.rootView = (LinearLayout) inflater.inflate(R.layout.activity_slook_lock, null, false);
    // Each view is looked up under this root, so every id must exist in that layout.
    binding.vBar = binding.rootView.findViewById(R.id.vBar);
    binding.ivBack = binding.rootView.findViewById(R.id.ivBack);
    binding.tvNum = binding.rootView.findViewById(R.id.tvNum);
    binding.vpPhoto = binding.rootView.findViewById(R.id.vpPhoto);
    return binding;
  }
}
