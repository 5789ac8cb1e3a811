/*
 * A video page player built on GSYVideoPlayer's standard view. The page's owner fills the public
 * fields through the setters and then calls bindData. bindData loads the model's video titled with
 * its nickname and starts playback only when first is set. bindData reads only model and first;
 * the other fields are just stored.
 */
package com.alledex.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alledex.home.port.HPlayCallBack;
import com.alledex.home.port.HSayHiClickCallBack;
import com.alledex.small.model.SPlayModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * One video page: sets the player up with the model's video, and starts it on the first page.
 */
public class HVideoPlayView extends StandardGSYVideoPlayer {
    public boolean first;
    public boolean vip;
    public int playType;
    public int playPosition;
    public HPlayCallBack callBack;
    public HSayHiClickCallBack sayHiClickCallBack;
    public SPlayModel model;

    public HVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setCallBack(HPlayCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSayHiClickCallBack(HSayHiClickCallBack sayHiClickCallBack) {
        this.sayHiClickCallBack = sayHiClickCallBack;
    }

    public void setModel(SPlayModel model) {
        this.model = model;
    }

    /**
     * setModel must be called first, because model is read without a null check; the true argument
     * asks GSY to cache the video while it plays.
     */
    public void bindData() {
        setUp(model.getVideo_url(), true, model.getNickname());
        if (first) {
            startPlayLogic();
        }
    }
}
