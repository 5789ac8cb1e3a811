package com.alledex.common.port;

import androidx.annotation.NonNull;

/**
 * Gets the device's OAID from MiitHelper.
 */
public interface AppIdsUpdater {
    void onIdsUpdated(@NonNull String oaid);
}
