package com.pelvavik.plugin;

import java.lang.ref.WeakReference;

/**
 * Holds a value weakly, so that holding it keeps no view or activity alive.
 */
public class WeakHolder<T> {
    public final WeakReference<T> reference;

    public WeakHolder(T value) {
        reference = new WeakReference<>(value);
    }

    public T get() {
        return reference.get();
    }
}
