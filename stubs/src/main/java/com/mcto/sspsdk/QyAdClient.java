// Stand-in for the iQiyi ad SDK (no artifact is served): called members only; no ads are served here.
package com.mcto.sspsdk;

public class QyAdClient {
    public void setClientInfo(QyClientInfo info) {
    }
}
