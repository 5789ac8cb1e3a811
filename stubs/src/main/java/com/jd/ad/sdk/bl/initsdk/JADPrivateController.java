// Stand-in for the JD (JadYun) ad SDK, its bl generation (no artifact is served): called members only; no ads are served here.
package com.jd.ad.sdk.bl.initsdk;

/** The host's privacy choices; the SDK asks it before it reads device data. */
public abstract class JADPrivateController {
}
