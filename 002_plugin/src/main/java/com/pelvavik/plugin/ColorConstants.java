package com.pelvavik.plugin;

import android.graphics.Color;

public interface ColorConstants {
    public static final int colorA = Color.parseColor("");
    public static final int colorB = Color.parseColor("");
    public static final int colorC = Color.parseColor("");
    public static final int colorD = Color.parseColor("");
}
