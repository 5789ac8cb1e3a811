// Stand-in for a shrunk Play-services internal (not served): the schema of one message class.
package com.google.android.gms.internal.auth;

public final class zzgh {
    public final Class messageType;

    zzgh(Class messageType) {
        this.messageType = messageType;
    }
}
