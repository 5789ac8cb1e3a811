package com.pelvavik.plugin;

import android.content.Context;

/**
 * The SDK's uncaught-exception handler: it hands each crash on to the handler it replaced (not to
 * itself, when a second init found it in place).
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static CrashReporter instance;
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
