/*
 * Enables KlevinState when the Klevin SDK reports successful initialization; errors and identifier
 * callbacks are ignored.
 */
package com.pelvavik.plugin;

import com.tencent.klevin.listener.InitializationListener;

public class KlevinInitListener implements InitializationListener {
    public void onError(int i, String str) {
    }

    public void onIdentifier(boolean z, String str) {
    }

    public void onSuccess() {
        KlevinState.setEnabled(true);
    }
}
