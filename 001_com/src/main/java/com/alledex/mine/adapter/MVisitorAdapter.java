/*
 * Binds a visitor list of CUserModel rows showing name, intro, online label and avatar. It
 * implements LoadMoreModule so the adapter library can page in more visitors. Tapping the avatar
 * opens the profile route with the user's id under infoId. Tapping the more button reports the row
 * position to the optional MVisitorCallBack.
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
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.port.MVisitorCallBack;

import org.jetbrains.annotations.NotNull;

/**
 * 介绍:访客列表
 */
public class MVisitorAdapter extends BaseQuickAdapter<CUserModel, MVisitorAdapter.VH> implements LoadMoreModule {

    private FragmentActivity activity;

    public MVisitorAdapter(FragmentActivity activity) {
        super(R.layout.item_m_visitor);
        this.activity = activity;
    }

    @Override
    protected void convert(@NotNull MVisitorAdapter.VH holder, CUserModel item) {

        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    // Only a null item skips navigation; the id itself is passed as it is.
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
        // Only the exact string "1" shows the online label; both branches set visibility, so a
        // recycled row is reset.
        if ("1".equals(item.getIs_online())) {
            holder.tvOnline.setVisibility(View.VISIBLE);
        } else {
            holder.tvOnline.setVisibility(View.GONE);
        }
        CGlideUtils.loadAvatar(activity, item.getIcon_url(), holder.ivPhoto);
        holder.ivMore.setOnClickListener((View v) -> {
            if (callBack != null) {
                // getLayoutPosition is read when the tap happens, so the callback gets the row's
                // current position rather than the one at bind time.
                callBack.onMoreClick(holder.getLayoutPosition());
            }
        });

    }

    /**
     * Read at tap time, so setCallBack may be called after rows are bound; while it is null, the
     * more button does nothing.
     */
    private MVisitorCallBack callBack;

    public void setCallBack(final MVisitorCallBack callBack) {
        this.callBack = callBack;
    }

    public class VH extends BaseViewHolder {

        @BindView(R2.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R2.id.iv_more)
        ImageView ivMore;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_online)
        TextView tvOnline;

        public VH(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
