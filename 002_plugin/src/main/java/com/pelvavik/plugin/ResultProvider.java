/*
 * A generic supplier whose get returns one value of type R.
 */
package com.pelvavik.plugin;

/**
 * 获取结果的提供者
 */
public interface ResultProvider<R> {
    R get();
}
