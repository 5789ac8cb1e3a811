package com.pelvavik.plugin;

import android.content.Context;

import java.util.List;

/**
 * Base of the loaders of one ad request: the listener of its format, the slots to try tier by
 * tier (pages), and the outcome, a result of type T or an error.
 */
public abstract class BaseAdLoader<L, T> {
    public final Context context;
    public L listener;
    public List<List<AdSlot3>> pages;

    public BaseAdLoader(Context context, L listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void onSuccess(int adType, T result);

    public abstract void onFailure(int adType, int platformCode, int code, String message);
}
