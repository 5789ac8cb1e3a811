package com.pelvavik.plugin;

public class FeatureSwitch {
    public static boolean enabled;
}
