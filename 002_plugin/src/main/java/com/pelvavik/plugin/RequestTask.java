/*
 * Sends one request in the background, using the context, integer and string from params 0 to 2.
 * Any exception is ignored, and the result is always null.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.os.AsyncTask;

public class RequestTask extends AsyncTask {
    @Override
    public Object doInBackground(Object[] params) {
        try {
            AdHttpClient.send((Context) params[0], (Integer) params[1], (String) params[2], AppExecutors.REQUEST_TIMEOUT);
        } catch (Exception ignored) {
        }

        return null;
    }
}
