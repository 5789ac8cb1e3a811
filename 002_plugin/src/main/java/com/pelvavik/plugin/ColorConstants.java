package com.pelvavik.plugin;

import android.graphics.Color;

public interface ColorConstants {
    public static final int colorA = parse("");
    public static final int colorB = parse("");
    public static final int colorC = parse("");
    public static final int colorD = parse("");

    /** An empty or unknown color gives transparent, so that the first use does not throw. */
    static int parse(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
