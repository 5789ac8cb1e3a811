package com.alledex.home.port;

/**
 * Handed to each video page (HVideoPlayView).
 */
public interface HPlayCallBack {
}
