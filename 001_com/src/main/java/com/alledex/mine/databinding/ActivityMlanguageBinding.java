/*
 * Inflates activity_mlanguage and holds its status bar spacer, back and save buttons and a
 * RecyclerView list. Call inflate before reading any field; getRoot() then returns the
 * LinearLayout to pass to setContentView.
 */
package com.alledex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alledex.mine.R;

/**
 * A view binding for activity_mlanguage.xml.
 */
public final class ActivityMlanguageBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public View statusBarView;

  @NonNull
  public TextView backButton;

  @NonNull
  public TextView saveButton;

  @NonNull
  public RecyclerView languageList;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMlanguageBinding inflate(@NonNull LayoutInflater inflater) {
    ActivityMlanguageBinding binding = new ActivityMlanguageBinding();
    // Inflated without a parent and not attached; the cast requires the layout root to stay a
    // LinearLayout.
    binding.rootView = (LinearLayout) inflater.inflate(R.layout.activity_mlanguage, null, false);
    // Each lookup searches the inflated tree, so the @NonNull marks hold only while the layout
    // keeps all of these ids.
    binding.statusBarView = binding.rootView.findViewById(R.id.status_bar_view);
    binding.backButton = binding.rootView.findViewById(R.id.back_button);
    binding.saveButton = binding.rootView.findViewById(R.id.save_button);
    binding.languageList = binding.rootView.findViewById(R.id.language_list);
    return binding;
  }
}
