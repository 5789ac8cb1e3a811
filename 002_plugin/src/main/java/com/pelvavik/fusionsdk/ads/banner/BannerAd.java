package com.pelvavik.fusionsdk.ads.banner;

public interface BannerAd {
    void destroy();
}
