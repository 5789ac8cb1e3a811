package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The cached native ads of one code id: load state (1 loading, 2 loaded, 3 failed, 5 stale), when
 * the load began, the listener last served and whether the first ad's event was reported.
 */
public class AdListenerHolder<L extends CommonListener> {
    public int state;
    public long timestamp;
    public WeakReference<L> listenerRef;
    public boolean reported;
    public List ads;
}
