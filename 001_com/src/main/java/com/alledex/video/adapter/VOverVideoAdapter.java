/*
 * Binds video list models to rows showing a tag, a nickname, a rounded thumbnail and a fixed video
 * icon. Tapping a row requests record-audio and camera permissions through XXPermissions. Only
 * when both are granted does it pass the owner id and "0" to the VVideoCallBack; otherwise it
 * shows a toast. Taps do nothing while the activity is finishing or the owner id is null.
 * Exceptions on the click path are printed and swallowed.
 */
package com.alledex.video.adapter;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.video.R;
import com.alledex.video.model.VVideoListModel;
import com.alledex.video.port.VVideoCallBack;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VOverVideoAdapter extends BaseQuickAdapter<VVideoListModel, VOverVideoAdapter.VH> {

    public VVideoCallBack callBack;
    public FragmentActivity activity;

    public VOverVideoAdapter(FragmentActivity activity) {
        super(R.layout.item_v_over_video);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull VH helper, VVideoListModel item) {
        helper.tvInfo.setText(MyUtils.safeText(item.getRecommend_tag()));
        helper.tvName.setText(MyUtils.safeText(item.getNickname()));

        // The 12dp corner radius is converted to pixels for the current density. At density 3 that
        // gives 36 px.
        CGlideUtils.loadRounded(activity, item.getVideo_icon(), helper.ivPhoto, SizeUtils.dp2px(12));

        // The same drawable is set for every row regardless of the item.
        helper.ivVideo.setImageResource(R.drawable.icon_im_video);
        helper.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // No permission request and no callback happen once the activity is finishing.
                    if (!activity.isFinishing()) {
                        // A null owner id means the tap is ignored silently, with no request and
                        // no toast.
                        if (item.getOwn_id() != null) {
                            XXPermissions.with(activity)
                                    .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            try {
                                                // all is true only when every requested permission
                                                // was granted. A partial grant, such as camera
                                                // without record-audio, shows the toast instead of
                                                // calling back.
                                                if (all) {
                                                    if (callBack != null) {
                                                        // The callback is read when permission is granted,
                                                        // not when the row is bound, so a callback set later
                                                        // still applies. The second argument is always the
                                                        // literal "0".
                                                        callBack.call(item.getOwn_id(), "0");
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
    }

    public void setCallBack(VVideoCallBack callBack) {
        this.callBack = callBack;
    }

    public class VH extends BaseViewHolder {
        @BindView(R.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R.id.iv_video)
        public ImageView ivVideo;
        @BindView(R.id.iv_info)
        public ImageView ivInfo;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_info)
        public TextView tvInfo;
        @BindView(R.id.ll_all)
        public LinearLayout llAll;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
