// Stand-in for the Pangle (CSJ) ad SDK (no artifact is served): called members only; no ads are served here.
package com.bytedance.sdk.openadsdk;

/** The host's privacy choices; the SDK asks it before it reads device data. */
public abstract class TTCustomController {
}
