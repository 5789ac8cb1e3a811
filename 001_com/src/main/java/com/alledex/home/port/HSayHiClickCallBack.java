package com.alledex.home.port;

/**
 * Handed to each video page (HVideoPlayView) for its say-hi action.
 */
public interface HSayHiClickCallBack {
}
