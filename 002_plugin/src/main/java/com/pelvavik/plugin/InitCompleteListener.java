/*
 * Marks the Google Mobile Ads SDK as ready when its initialization finishes by enabling
 * MobileAdsState; the per-adapter statuses are not examined.
 */
package com.pelvavik.plugin;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitCompleteListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        MobileAdsState.setEnabled(true);
    }
}
