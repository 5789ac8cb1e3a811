/*
 * Receives the id of the post whose delete button was tapped.
 */
package com.alledex.small.port;

public interface SSmallCallBack {
    void onDelete(String postId);
}
