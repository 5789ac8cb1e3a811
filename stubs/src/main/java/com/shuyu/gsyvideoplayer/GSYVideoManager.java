// Stand-in for GSYVideoPlayer's GSYVideoManager (the library is not served here): no player runs, so there is nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    public static void releaseAllVideos() {
    }
}
