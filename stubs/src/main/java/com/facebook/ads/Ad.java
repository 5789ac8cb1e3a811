package com.facebook.ads;

/** Stand-in for the Meta Audience Network SDK (not served): an ad of any format. */
public interface Ad {
    void loadAd();

    void destroy();
}
