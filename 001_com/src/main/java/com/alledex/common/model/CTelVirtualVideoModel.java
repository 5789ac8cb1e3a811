package com.alledex.common.model;

/**
 * A video played before or after a virtual call.
 */
public class CTelVirtualVideoModel {
    private String video;
    private VideoInfo video_info;

    public String getVideo() {
        return video;
    }

    public VideoInfo getVideo_info() {
        return video_info;
    }

    /**
     * The video's details.
     */
    public static class VideoInfo {
        private String cover;

        public String getCover() {
            return cover;
        }
    }
}
