/*
 * Binds room search results, each row showing the name, intro, avatar and badge image, and tapping
 * the avatar opens the profile route when the id is present. Rows whose identity is "55" also show
 * a video icon. Tapping it asks for microphone and camera permissions through XXPermissions and,
 * once both are granted, hands the user's id and "0" to the optional MVideoCallBack. A partial
 * grant or a denial shows the same string-resource toast instead.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.NSearchModel;
import com.alledex.mine.port.MVideoCallBack;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 介绍:搜索房间适配器
 */
public class MSearchRoomAdapter extends BaseQuickAdapter<NSearchModel, MSearchRoomAdapter.VH> {

    private FragmentActivity activity;

    public MSearchRoomAdapter(FragmentActivity activity) {
        super(R.layout.item_m_search_room);
        this.activity = activity;
    }

    @Override
    protected void convert(@NotNull MSearchRoomAdapter.VH holder, NSearchModel item) {

        holder.tvName.setText(MyUtils.safeText(item.getNickname()));
        String introduceMe = item.getUser_introduce();
        if (!StringUtils.isEmpty(introduceMe)) {
            holder.tvInfo.setText(introduceMe);
        } else {
            //默认个人介绍
            holder.tvInfo.setText(getContext().getString(R.string.zheigerenhenlanshenm_073c6129f696879e96c3e788f74a51fb));
        }
        // ivPhoto is an ImageView holding the avatar. Tapping it opens the profile only when ct_id
        // is present.
        CGlideUtils.loadAvatar(activity, item.getIcon_url(), holder.ivPhoto);
        CGlideUtils.loadBadge(activity, item.getExperience_img(), holder.ivLevelMine);
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getCt_id() != null) {
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", item.getCt_id());
                }
            }
        });

        // Only the exact string "55" shows the icon; null or any other value takes the else
        // branch.
        if ("55".equals(item.getIdentity())) {
            holder.ivVideo.setVisibility(View.VISIBLE);
            CGlideUtils.loadResource(activity, R.drawable.video, holder.ivVideo);
            holder.ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // This check keeps a permission request from starting on an activity that
                        // is already finishing. The outer try/catch only prints any exception, so
                        // a failure here leaves the tap with no effect.
                        if (!activity.isFinishing()) {

                            // A null id means no permission request is made at all.
                            if (item.getCt_id() != null) {
                                XXPermissions.with(activity).permission("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                try {
                                                    // all is true only when every requested permission
                                                    // was granted; with just one of the two, the
                                                    // callback is skipped and the toast is shown.
                                                    if (all) {
                                                        if (videoCallBack != null) {
                                                            // The callback is read when the permission result
                                                            // arrives, not at bind time, so setting it later
                                                            // still works; the second argument here is always
                                                            // the literal "0".
                                                            videoCallBack.call(item.getCt_id(), "0");
                                                        }
                                                    } else {
                                                        CToastUtils.show(activity, getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                try {
                                                    CToastUtils.show(activity, getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same
            // whether or not the icon shows.
            holder.ivVideo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Set through setVideoCallBack; while it is null, a granted request does nothing.
     */
    private MVideoCallBack videoCallBack;

    public void setVideoCallBack(MVideoCallBack videoCallBack) {
        this.videoCallBack = videoCallBack;
    }


    public class VH extends BaseViewHolder {

        /**
         * Bound from R2.id.tv_photo, although the view is an ImageView.
         */
        @BindView(R2.id.tv_photo)
        ImageView ivPhoto;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.iv_level_mine)
        ImageView ivLevelMine;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.iv_video)
        ImageView ivVideo;

        public VH(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
