package com.pelvavik.plugin;

/**
 * 全局标识管理类。
 */
public class GlobalFlags {

    public static boolean enabled = false;

}
