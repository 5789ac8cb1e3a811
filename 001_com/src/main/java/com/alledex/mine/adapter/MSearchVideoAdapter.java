/*
 * Binds video search results, each row showing the poster's name, intro, avatar and badge, plus up
 * to three video covers in fixed frames taken from getVideos(). convert picks how many frames to
 * show from the list size. bindVideo fills one frame and wires its tap to the play route with the
 * post and user ids. Tapping the top area opens the profile route when the id is present.
 */
package com.alledex.mine.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.MSearchVideoModel;
import com.alledex.mine.model.MVideoSizeModel;
import com.alledex.mine.model.NSearchModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 介绍:搜索-视频列表
 */
public class MSearchVideoAdapter extends BaseQuickAdapter<NSearchModel, MSearchVideoAdapter.VH> {

    private FragmentActivity activity;

    public MSearchVideoAdapter(FragmentActivity activity) {
        super(R.layout.item_m_search_video);
        this.activity = activity;
    }

    @Override
    protected void convert(@NotNull MSearchVideoAdapter.VH holder, NSearchModel item) {

        // The whole top area opens the profile route with infoId set to the id; a null id makes
        // the tap do nothing.
        holder.llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getCt_id() != null) {
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", item.getCt_id());
                }
            }
        });
        holder.tvName.setText(MyUtils.safeText(item.getNickname()));
        String introduceMe = item.getUser_introduce();
        if (!StringUtils.isEmpty(introduceMe)) {
            holder.tvInfo.setText(introduceMe);
        } else {
            //默认个人介绍
            holder.tvInfo.setText(getContext().getString(R.string.zheigerenhenlanshenm_073c6129f696879e96c3e788f74a51fb));
        }
        CGlideUtils.loadAvatar(activity, item.getIcon_url(), holder.ivPhoto);
        CGlideUtils.loadBadge(activity, item.getExperience_img(), holder.ivLevelMine);
        //视频列表
        List<MSearchVideoModel> videoList = item.getVideos();
        // A null or empty list hides all three frames. bindVideo makes each frame it fills visible
        // again, so a recycled row is reset either way.
        if (videoList != null && videoList.size() > 0) {
            //按1,2,3个视频显示布局
            int videoSize = videoList.size();
            // For example, 2 videos hide the third frame and fill the first two. 5 videos take the
            // default branch and show only indexes 0, 1 and 2, so any video past the third is not
            // shown.
            switch (videoSize) {
                case 1:
                    //1视频
                    holder.flTwo.setVisibility(View.GONE);
                    holder.flThree.setVisibility(View.GONE);
                    // A null entry in the list still takes up its frame.
                    bindVideo(videoList.get(0), holder.flOne, holder.ivOne);
                    break;
                case 2:
                    //2视频
                    holder.flThree.setVisibility(View.GONE);
                    bindVideo(videoList.get(0), holder.flOne, holder.ivOne);
                    bindVideo(videoList.get(1), holder.flTwo, holder.ivTwo);
                    break;
                default:
                    //3视频
                    bindVideo(videoList.get(0), holder.flOne, holder.ivOne);
                    bindVideo(videoList.get(1), holder.flTwo, holder.ivTwo);
                    bindVideo(videoList.get(2), holder.flThree, holder.ivThree);
                    break;
            }
        } else {
            holder.flOne.setVisibility(View.GONE);
            holder.flTwo.setVisibility(View.GONE);
            holder.flThree.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the frame even when video is null. Only a non-null video gets a click handler. If it
     * also has video info, it gets a rounded cover using SizeUtils.dp2px(8.0F); otherwise the
     * cover and the handler a recycled frame had are cleared.
     */
    private void bindVideo(MSearchVideoModel video, FrameLayout fl, ImageView iv) {
        // Every call makes the frame visible, which undoes the GONE that a recycled row may have
        // set when it had fewer videos.
        fl.setVisibility(View.VISIBLE);
        String coverUrl = null;
        if (video != null) {
            fl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //跳转播放
                    Bundle pushPlay = new Bundle();
                    // The listener captures video, so each frame opens the post it was bound with:
                    // post_id comes from getId and to_ct_id from getUser_id.
                    pushPlay.putString("post_id", video.getId());
                    pushPlay.putString("to_ct_id", video.getUser_id());
                    // videoList is passed as an empty string and mPosition as 0, so only this one
                    // post's ids travel with the route.
                    pushPlay.putString("videoList", "");
                    pushPlay.putInt("mPosition", 0);
                    CRouterUtils.navigate("/home/activity/splayactivity", pushPlay);

                }
            });
            MVideoSizeModel videoInfo = video.getVideo_info();
            // A missing video_info leaves coverUrl null, so the frame stays tappable but shows no
            // cover.
            if (videoInfo != null) {
                coverUrl = videoInfo.getCover();
            }
        } else {
            fl.setOnClickListener(null);
        }
        // a null cover clears the one a recycled frame showed
        CGlideUtils.loadRounded(activity, coverUrl, iv, SizeUtils.dp2px(8.0F));
    }

    public class VH extends BaseViewHolder {

        @BindView(R2.id.ll_top)
        LinearLayout llTop;
        @BindView(R2.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.iv_level_mine)
        ImageView ivLevelMine;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.iv_one)
        ImageView ivOne;
        @BindView(R2.id.fl_one)
        FrameLayout flOne;
        @BindView(R2.id.iv_two)
        ImageView ivTwo;
        @BindView(R2.id.fl_two)
        FrameLayout flTwo;
        @BindView(R2.id.iv_three)
        ImageView ivThree;
        @BindView(R2.id.fl_three)
        FrameLayout flThree;

        public VH(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
