package com.pelvavik.plugin;

/**
 * Whether the Iqiyi SDK was started.
 */
public class IqiyiState {
    public static boolean enabled;
}
