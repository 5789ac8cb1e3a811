/*
 * Binds a list of CUserModel entries to avatar rows. Each row loads the user's icon into ivPhoto,
 * shows or hides the iv_online badge from is_online, and sends a tap on the avatar to the mine
 * info route with the user's ct_id as infoId. The VH holder gets both views through ButterKnife.
 */
package com.alledex.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.home.R;
import com.alledex.home.R2;

import org.jetbrains.annotations.NotNull;

public class HNewsRoomAdapter extends BaseQuickAdapter<CUserModel, HNewsRoomAdapter.VH> {

    protected HNewsRoomAdapter() {
        super(R.layout.item_h_news_room);
    }

    @Override
    public void convert(@NotNull VH holder, CUserModel item) {
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", item.getCt_id());
            }
        });
        // Both branches set the visibility, because a recycled holder may still show the badge
        // from its previous user. Only the exact string "1" shows it, and null hides it.
        if ("1".equals(item.getIs_online())) {
            holder.ivOnline.setVisibility(View.VISIBLE);
        } else {
            holder.ivOnline.setVisibility(View.GONE);
        }
        CGlideUtils.loadAvatar(getContext(), item.getIcon_url(), holder.ivPhoto);
    }


    public class VH extends BaseViewHolder {
        @BindView(R2.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R2.id.iv_online)
        public ImageView ivOnline;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
