// Stand-in for a shrunk Play-services internal (not served): the default schema factory.
package com.google.android.gms.internal.auth;

final class zzfo implements zzgi {

    @Override
    public zzgh zza(Class cls) {
        return new zzgh(cls);
    }
}
