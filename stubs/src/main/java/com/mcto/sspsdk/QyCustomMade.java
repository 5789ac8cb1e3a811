// Stand-in for the iQiyi ad SDK (no artifact is served): called members only; no ads are served here.
package com.mcto.sspsdk;

/** The host's privacy choices; the SDK asks it before it reads device data. */
public abstract class QyCustomMade {
}
