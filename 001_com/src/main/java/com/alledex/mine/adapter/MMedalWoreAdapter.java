package com.alledex.mine.adapter;

import android.app.Activity;

/**
 * The grid of the medals a user wears, on their own medal page.
 */
public class MMedalWoreAdapter extends MInfoMedalAdapter {

    private String ctId;

    public MMedalWoreAdapter(Activity activity) {
        super(activity);
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }
}
