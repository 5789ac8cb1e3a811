// Stand-in for a shrunk Play-services internal (not served): argument checks.
package com.google.android.gms.internal.auth;

final class zzez {

    static <T> T zzf(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
