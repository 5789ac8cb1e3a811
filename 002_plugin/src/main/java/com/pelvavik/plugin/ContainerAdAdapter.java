/*
 * Splash adapter that renders into its own detached container: showAd ignores the container it is
 * given and calls renderAd only when getDetachedContainer returns one.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

public class ContainerAdAdapter extends AppOpenAdAdapter implements ContainerAd {

  public ContainerAdAdapter(Activity context, AdSlotInfo adSlot, AdContainer config, SplashListener listener) {
    super(context, adSlot, config, listener);
  }

  @Override
  public void showAd(ViewGroup container) {
    if (getDetachedContainer() != null) {
      renderAd();
    }
  }
}
