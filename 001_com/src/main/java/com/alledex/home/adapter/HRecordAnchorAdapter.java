/*
 * Binds HRecordModel call-record rows: time, nickname, avatar, a video or audio call icon, an
 * online-state badge, and a status line built from the call outcome and star count. Tapping the
 * avatar or either call icon reports the row's current layout position and the record's to_ct_id
 * to the optional HRecordClickCallBack. The public userType field turns on a star-count suffix
 * when it equals "55".
 */
package com.alledex.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.alledex.home.R2;
import com.alledex.home.model.HRecordModel;
import com.alledex.home.port.HRecordClickCallBack;

import org.jetbrains.annotations.NotNull;

public class HRecordAnchorAdapter extends BaseQuickAdapter<HRecordModel, HRecordAnchorAdapter.VH> implements LoadMoreModule {
    public FragmentActivity activity;
    public HRecordClickCallBack clickCallBack;
    /**
     * Compared with "55" during binding; while it is null, no star-count suffix is added.
     */
    public String userType;

    /**
     * Keeps the activity for avatar loading, drawables and strings; convert also uses getContext
     * for some strings.
     */
    public HRecordAnchorAdapter(FragmentActivity context) {
        super(R.layout.item_h_record_anchor);
        this.activity = context;
    }

    public void setClickCallBack(HRecordClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @Override
    public void convert(@NotNull VH holder, HRecordModel item) {
        holder.tvMsgTime.setText(MyUtils.formatTime(item.getAdd_time()));
        holder.tvMsgName.setText(MyUtils.formatNickname(item.getNickname()));
        CGlideUtils.loadAvatar(activity, item.getIcon_url(), holder.ivPhoto);
        // Listeners are replaced on every bind so they capture the current item. getLayoutPosition
        // is read at click time, so a row that has moved since binding reports its new position.
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onPhotoClick(holder.getLayoutPosition(), item.getTo_ct_id());
                }
            }
        });
        // Only tel_type "1" shows the video icon; any other value, including null, shows the audio
        // one. Both listeners are set anyway, but a GONE view receives no taps, so only the
        // visible icon responds.
        if ("1".equals(item.getTel_type())) {
            holder.iv_call_video.setVisibility(View.VISIBLE);
            holder.iv_call_audio.setVisibility(View.GONE);
        } else {
            holder.iv_call_video.setVisibility(View.GONE);
            holder.iv_call_audio.setVisibility(View.VISIBLE);
        }
        holder.iv_call_video.setOnClickListener(view -> {
            if (clickCallBack != null) {
                clickCallBack.onVideoCallClick(holder.getLayoutPosition(), item.getTo_ct_id());
            }
        });
        holder.iv_call_audio.setOnClickListener(view -> {
            if (clickCallBack != null) {
                clickCallBack.onAudioCallClick(holder.getLayoutPosition(), item.getTo_ct_id());
            }
        });
        // Switching on a String dereferences it, so is_online must be non-null here. Each case
        // sets the background, leading drawable and text together, so a recycled row keeps no mix
        // of states.
        switch (item.getIs_online()) {
            case "1":
                holder.tv_online.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_layout);
                holder.tv_online.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.bg_h_video_list_online_ball), null, null, null);
                holder.tv_online.setText(getContext().getString(R.string.zaixian_68905cf391b2428572e6446042ab1029));
                break;
            case "4":
                holder.tv_online.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_two_layout);
                holder.tv_online.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.bg_h_video_list_online_ball_two), null, null, null);
                holder.tv_online.setText(getContext().getString(R.string.wurao_5f5b490e3f8a14481eb2f1a5adf3acc9));
                break;
            case "3":

                holder.tv_online.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_one_layout);
                holder.tv_online.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.bg_h_video_list_online_ball_one), null, null, null);
                holder.tv_online.setText(getContext().getString(R.string.mangliu_0f187d38e5bf34da071f69dbb0c012a6));

                break;
            default:
                //离线
                holder.tv_online.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_three_layout);
                holder.tv_online.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.bg_h_video_list_online_ball_three), null, null, null);
                holder.tv_online.setText(getContext().getString(R.string.lixian_50d4a8502e0ba5411582c33e29354096));
                break;
        }

        // setSelected is set in both branches, so a recycled row never keeps the previous record's
        // selected state.
        if ("1".equals(item.getTel_status())) {
            holder.tvStatus.setSelected(true);
            // The connected text is the call label, the formatted minutes and a minutes label.
            // With userType "55" and star_num 3, the minutes label is swapped for another label
            // followed by "3" and the star label. A star_num of 0 or below uses the plain form.
            int star_num = item.getStar_num();
            if ("55".equals(userType) && star_num > 0) {
                holder.tvStatus.setText(activity.getString(R.string.tonghua_1212) + " " + MyUtils.formatDuration(item.getMinute()) + " " + activity.getString(R.string.fenzhong_add) + " " + star_num + " " + getContext().getString(R.string.xingzhi_b6ede26acca584afa5a43b69b31b879b));
            } else {
                holder.tvStatus.setText(activity.getString(R.string.tonghua_1212) + " " + MyUtils.formatDuration(item.getMinute()) + " " + getContext().getString(R.string.fenzhong_3a17b7352e715d90e4d3ca3b77a29ab0));
            }
        } else {
            holder.tvStatus.setSelected(false);
            // A type of "1" picks the first status label and any other type picks the second. With
            // userType "55" a negative star_num is appended, so -2 gives the label, "-2" and the
            // star label, while zero or positive counts show the label alone.
            String type = item.getType();
            int star_num = item.getStar_num();
            item.getTel_off_status();
            if ("1".equals(type)) {
                String statusText = getContext().getString(R.string.weijieting_5f16a6a7663e6c330400e5c7c335bad2);
                if ("55".equals(userType) && star_num < 0) {
                    holder.tvStatus.setText(statusText + " " + star_num + " " + getContext().getString(R.string.xingzhi_b6ede26acca584afa5a43b69b31b879b));
                } else {
                    holder.tvStatus.setText(statusText);
                }
            } else {
                String statusText = getContext().getString(R.string.wurenjieting_c4a4d07177a668d6f462dee98e9dc7e0);
                if ("55".equals(userType) && star_num < 0) {
                    holder.tvStatus.setText(statusText + " " + star_num + " " + getContext().getString(R.string.xingzhi_b6ede26acca584afa5a43b69b31b879b));
                } else {
                    holder.tvStatus.setText(statusText);
                }
            }
        }

    }

    public class VH extends BaseViewHolder {
        @BindView(R2.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R2.id.tv_msg_name)
        public TextView tvMsgName;
        @BindView(R2.id.tv_status)
        public TextView tvStatus;
        @BindView(R2.id.tv_msg_time)
        public TextView tvMsgTime;
        @BindView(R2.id.tv_online)
        public TextView tv_online;
        @BindView(R2.id.iv_call_video)
        public ImageView iv_call_video;
        @BindView(R2.id.iv_call_audio)
        public ImageView iv_call_audio;

        /**
         * ButterKnife.bind fills the annotated fields from this row view, so they are set by the
         * time convert runs, provided the layout holds every bound id.
         */
        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
