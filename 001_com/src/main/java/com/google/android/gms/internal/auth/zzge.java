/*
 * Keeps one shared instance that caches a zzgh per Class in a concurrent map, creating a missing
 * entry through zzb.zza.
 */
package com.google.android.gms.internal.auth;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import java9.util.Maps;

public final class zzge {
    public static final zzge zza = new zzge();
    public final ConcurrentMap zzc = new ConcurrentHashMap();
    public final zzgi zzb;

    public zzge() {
        zzb = new zzfo();
    }

    public final zzgh zzb(Class cls) {
        zzez.zzf(cls, "messageType");
        zzgh schema = (zzgh) this.zzc.get(cls);
        if (schema == null) {
            schema = this.zzb.zza(cls);
            zzez.zzf(cls, "messageType");
            zzez.zzf(schema, "schema");
            // If another thread stored an entry for cls first, putIfAbsent returns that entry and
            // it is used instead, so every caller gets the same object for a class.
            zzgh existing = (zzgh) Maps.putIfAbsent(this.zzc, cls, schema);
            if (existing != null) {
                return existing;
            }
        }
        return schema;
    }

    public static zzge zza() {
        return zza;
    }
}
