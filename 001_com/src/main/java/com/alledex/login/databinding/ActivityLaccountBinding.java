/*
 * Inflates activity_laccount and holds the views of the account login form: the status bar spacer,
 * back button, account and password fields and the login button. Every field stays null until
 * inflate has run, and getRoot() then returns the tree to hand to setContentView.
 */
package com.alledex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alledex.login.R;

/**
 * A view binding for activity_laccount.xml.
 */
public final class ActivityLaccountBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public View statusBarView;

  @NonNull
  public TextView backButton;

  @NonNull
  public EditText accountEdit;

  @NonNull
  public EditText passwordEdit;

  @NonNull
  public TextView loginButton;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaccountBinding inflate(@NonNull LayoutInflater inflater) {
    ActivityLaccountBinding binding = new ActivityLaccountBinding();
    // Inflated without a parent and not attached; the cast requires the layout root to stay a
    // LinearLayout.
    binding.rootView = (LinearLayout) inflater.inflate(R.layout.activity_laccount, null, false);
    // Each lookup searches the inflated tree, so the @NonNull marks hold only while the layout
    // keeps every one of these ids.
    binding.statusBarView = binding.rootView.findViewById(R.id.status_bar_view);
    binding.backButton = binding.rootView.findViewById(R.id.back_button);
    binding.accountEdit = binding.rootView.findViewById(R.id.account_edit);
    binding.passwordEdit = binding.rootView.findViewById(R.id.password_edit);
    binding.loginButton = binding.rootView.findViewById(R.id.login_button);
    return binding;
  }
}
