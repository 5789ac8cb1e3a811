package com.pelvavik.fusionsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelvavik.plugin.AdActivityDelegate;
import com.pelvavik.plugin.ExtraKeys;

/**
 * The fusion SDK's reward video page: hosts an AdActivityDelegate for the ad id it is opened with,
 * as the landing page hosts its WebAdDelegate.
 */
public class AdActivity extends WebAdActivity {

    public AdActivity() {
        super(new AdActivityDelegate());
    }

    public static void openAd(Context context, String adId) {
        Intent intent = new Intent(context, AdActivity.class).putExtra(ExtraKeys.AD_ID, adId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
