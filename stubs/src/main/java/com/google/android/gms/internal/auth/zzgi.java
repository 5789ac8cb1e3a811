// Stand-in for a shrunk Play-services internal (not served): what builds the schema of a message class.
package com.google.android.gms.internal.auth;

interface zzgi {
    zzgh zza(Class cls);
}
