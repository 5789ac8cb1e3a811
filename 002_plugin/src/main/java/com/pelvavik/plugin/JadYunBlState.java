/*
 * Whether the JD bl SDK was started, held in one static field.
 */
package com.pelvavik.plugin;

public class JadYunBlState {
    public static boolean enabled;
}
