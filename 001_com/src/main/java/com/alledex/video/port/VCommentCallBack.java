/*
 * Receives the preset comment model chosen from the after-call comments.
 */
package com.alledex.video.port;

import com.alledex.video.model.VOverCommentModel;

public interface VCommentCallBack {
    void onCommentClick(VOverCommentModel model);
}
