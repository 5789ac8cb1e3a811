/*
 * Activity shell that hands each lifecycle step to an AdDelegate. The public constructor uses a
 * WebAdDelegate, and subclasses pass their own. open starts this page with the URL as an extra.
 * The delegate runs before and after super.onCreate, after super on resume and save, before super
 * on pause, stop and destroy, and may consume back presses.
 */
package com.pelvavik.fusionsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvavik.plugin.ExtraKeys;
import com.pelvavik.plugin.WebAdDelegate;

/**
 * The fusion SDK's landing page: hosts a WebAdDelegate for the URL an ad click opens.
 */
public class WebAdActivity extends Activity {
    public final AdDelegate delegate;

    public WebAdActivity() {
        this(new WebAdDelegate());
    }

    /** The SDK's other ad pages host their own delegate the same way. */
    protected WebAdActivity(AdDelegate delegate) {
        this.delegate = delegate;
    }

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, WebAdActivity.class).putExtra(ExtraKeys.URL, url);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
        // Android, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The delegate gets the activity before any other call, so every later step can use it.
        delegate.setActivity(this);
        delegate.onBeforeCreate(savedInstanceState, getIntent());
        super.onCreate(savedInstanceState);
        delegate.onAfterCreate(savedInstanceState, getIntent());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    protected void onPause() {
        delegate.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        delegate.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A delegate returning true keeps the press; false lets the default back handling run.
        if (!delegate.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
