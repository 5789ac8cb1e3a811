/*
 * Whether the JD SDK was started, held in one static field that starts false.
 */
package com.pelvavik.plugin;

/**
 * 全局标识管理类。
 */
public class JadYunState {

    public static boolean enabled = false;

}
