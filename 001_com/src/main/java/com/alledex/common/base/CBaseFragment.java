/*
 * Gives fragments a delayed refresh: each resume posts refresh 300 ms later on a lazily made
 * Handler while needsRefresh is true. onDestroyView drops any post still pending.
 */
package com.alledex.common.base;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public class CBaseFragment extends Fragment {
    public Handler handler;
    public boolean needsRefresh = true;

    public final void scheduleRefresh() {
        // During onResume the lifecycle still reads STARTED, so this check passes. The flag is
        // cleared only inside the post, so after one refresh, later resumes skip it until a
        // subclass sets the flag again.
        if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED && this.needsRefresh) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refresh();
                    CBaseFragment.this.needsRefresh = false;
                }
            }, 300L);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleRefresh();
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    public void refresh() {

    }


}
