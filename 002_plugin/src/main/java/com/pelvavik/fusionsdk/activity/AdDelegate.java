package com.pelvavik.fusionsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The screen part of an ad page; a fusion SDK activity hosts it and hands it each step of its life.
 */
public interface AdDelegate {
    void setActivity(Activity activity);

    void onBeforeCreate(Bundle savedInstanceState, Intent intent);

    void onAfterCreate(Bundle savedInstanceState, Intent intent);

    void onSaveInstanceState(Bundle outState);

    void onPause();

    void onStop();

    void onResume();

    void onDestroy();

    boolean onBackPressed();
}
