/*
 * Supplies one shared cached thread pool, created at class load; getExecutor recreates it only if
 * the public field has been set to null.
 */
package com.pelvavik.plugin;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 线程池。
 */
public class ThreadPools {

    public static Executor executor = Executors.newCachedThreadPool();

    /**
     * 获取线程池。
     */
    public static Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

}
