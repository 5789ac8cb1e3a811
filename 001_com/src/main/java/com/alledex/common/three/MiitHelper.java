/*
 * Asks the MSA SDK for device identifiers and passes the OAID to an AppIdsUpdater. getDeviceIds
 * starts the request, and the result arrives through this object's OnSupport listener callback.
 */
package com.alledex.common.three;

import android.content.Context;

import com.alledex.common.port.AppIdsUpdater;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Reads the OAID through the MSA SDK and hands it to the updater.
 */
public class MiitHelper implements IIdentifierListener {
    private final AppIdsUpdater updater;

    public MiitHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }

    public void getDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // With no supplier the updater is not called, so a caller waiting on it gets nothing.
        if (supplier != null) {
            updater.onIdsUpdated(supplier.getOAID());
        }
    }
}
