// Stand-in for the Google Mobile Ads SDK (no artifact is served): called members only; a load for a non-empty unit id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
