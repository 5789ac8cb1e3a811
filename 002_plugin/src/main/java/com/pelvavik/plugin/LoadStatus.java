package com.pelvavik.plugin;

/**
 * Where a pool's tier stands: waiting for answers, done, nothing to try, or to go on to the next
 * tier.
 */
public enum LoadStatus {
    STATUS_WAIT, STATUS_SUCCESS, STATUS_EMPTY, STATUS_NEXT
}
