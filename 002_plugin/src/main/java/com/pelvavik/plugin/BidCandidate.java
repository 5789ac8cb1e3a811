package com.pelvavik.plugin;

/**
 * A result that is told when the pool's evaluation passed it over.
 */
public interface BidCandidate {
    void notifyLoss(int reason);
}
