// Stand-in for the Klevin ad SDK (no artifact is served): called members only; no ads are served here.
package com.tencent.klevin.listener;

public interface InitializationListener {
    void onSuccess();
}
