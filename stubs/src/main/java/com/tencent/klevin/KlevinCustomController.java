// Stand-in for the Klevin ad SDK (no artifact is served): called members only; no ads are served here.
package com.tencent.klevin;

/** The host's privacy choices and device data, asked by the SDK. */
public abstract class KlevinCustomController {
}
