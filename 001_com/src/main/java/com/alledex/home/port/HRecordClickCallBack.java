/*
 * Row tap callbacks for photo, video call and audio call, each given the position and toCtId.
 */
package com.alledex.home.port;

public interface HRecordClickCallBack {
    void onPhotoClick(int position, String toCtId);

    void onVideoCallClick(int position, String toCtId);

    void onAudioCallClick(int position, String toCtId);
}
