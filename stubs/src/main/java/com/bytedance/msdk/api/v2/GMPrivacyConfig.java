// Stand-in for the GroMore mediation SDK (no artifact is served): called members only; no ads are served here.
package com.bytedance.msdk.api.v2;

/** The host's privacy choices; the SDK asks it before it reads device data. */
public abstract class GMPrivacyConfig {
}
