/*
 * Checks that zzge's shared instance hands back one schema object per class, and another object
 * for another class.
 */
package com.google.android.gms.internal.auth;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ZzgeTest {

    @Test
    public void oneSchemaIsKeptPerMessageClass() {
        zzgh schema = zzge.zza().zzb(String.class);
        assertSame(schema, zzge.zza().zzb(String.class));
        assertNotSame(schema, zzge.zza().zzb(Integer.class));
    }
}
