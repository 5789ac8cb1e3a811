/*
 * Renders one avatar per CPartyUserInfoModel in a layout that holds two image views; userListMode
 * picks which one is shown and receives the mic_icon.
 */
package com.alledex.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.party.CPartyUserInfoModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.home.R;

import org.jetbrains.annotations.NotNull;

public class HPartyRoomLivePhotoListAdapter extends BaseQuickAdapter<CPartyUserInfoModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * The initializer value is always replaced by the constructor argument. Because the field is
     * public, a later change applies only to rows bound after it.
     */
    public boolean userListMode = true;

    public HPartyRoomLivePhotoListAdapter(boolean userListMode) {
        super(R.layout.item_p_party_room_live_photo_list);
        this.userListMode = userListMode;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CPartyUserInfoModel item) {
        ImageView ivLivePhoto = helper.getView(R.id.iv_live_photo);
        ImageView ivUserListPhoto = helper.getView(R.id.iv_user_List_photo);
        // Each branch sets both visibilities, so a recycled row never keeps the other view
        // showing.
        if (userListMode) {
            ivLivePhoto.setVisibility(View.GONE);
            ivUserListPhoto.setVisibility(View.VISIBLE);
            CGlideUtils.loadAvatar(getContext(), item.getMic_icon(), ivUserListPhoto);
        } else {
            ivLivePhoto.setVisibility(View.VISIBLE);
            ivUserListPhoto.setVisibility(View.GONE);
            CGlideUtils.loadAvatar(getContext(), item.getMic_icon(), ivLivePhoto);
        }
    }
}
