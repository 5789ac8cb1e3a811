/*
 * Click handler for an interactive ad that acts only when the ad data is clickable or interactive.
 * It reports the click to the listener looked up by id, clears the tracking timer and its press
 * state, and then dispatches tracking.
 */
package com.pelvavik.plugin;

import android.view.View;

public class InteractionClickListener implements View.OnClickListener {

    public final InteractionData adData;

    public InteractionClickListener(InteractionData adData) {
        this.adData = adData;
    }

    @Override
    public void onClick(View v) {
        InteractionData data = this.adData;
        if (data.clickable || data.interactive) {
            RewardVideoListener listener = AdUtils.getListener(data.listenerId);
            if (listener != null) {
                listener.onAdClicked();
            }
            AdTrackingListener tracking = data.tracking;
            if (tracking != null) {
                ClickTimer clickTimer = tracking.loader;
                if (clickTimer != null) {
                    TimerState state = clickTimer.state;
                    if (state != null) {
                        long downTime = state.downTime;
                        if (downTime > 0 && state.upTime > 0) {
                            clickTimer.startedAt = downTime;
                            clickTimer.endedAt = state.upTime;
                        }
                        // Down and up times are cleared whether or not both were set, so a later
                        // click never reuses them.
                        state.downTime = 0L;
                        state.upTime = 0L;
                    }
                    clickTimer.reset();
                    ClickTimer clickTimer2 = tracking.loader;
                    clickTimer2.startedAt = 0L;
                    clickTimer2.endedAt = 0L;
                }
                // Dispatch runs whenever tracking exists, even when it has no timer.
                tracking.dispatcher.dispatch();
            }
        }
    }
}
