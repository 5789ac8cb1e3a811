// Stand-in for the iQiyi ad SDK (no artifact is served): called members only.
package com.mcto.sspsdk;

public enum QyBannerStyle {
    QYBANNER_STRIP
}
