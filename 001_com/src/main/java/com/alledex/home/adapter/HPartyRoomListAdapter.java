/*
 * Binds party-room cards, each holding two nested horizontal avatar strips built on
 * HPartyRoomLivePhotoListAdapter. convert loads the room cover, name and host avatar and prunes
 * empty mic slots from the model's own mic user list. It then gives each strip a fresh reversed
 * layout manager and adapter, and only the live strip receives data. createReverseLayoutManager
 * and createItemDecoration build the layout and the overlap offset that stack the avatars from the
 * end edge.
 */
package com.alledex.home.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.party.CPartyRoomInfoModel;
import com.alledex.common.model.party.CPartyUserInfoModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.home.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HPartyRoomListAdapter extends BaseQuickAdapter<CPartyRoomInfoModel, BaseViewHolder> implements LoadMoreModule {

    protected HPartyRoomListAdapter() {
        super(R.layout.item_h_party_room_list);
    }

    /**
     * Builds a horizontal manager with reverse layout and stack-from-end, so position 0 sits at
     * the end edge (the right in a left-to-right layout) and later items extend toward the start.
     * A new instance is needed for each RecyclerView because a layout manager can be attached to
     * only one.
     */
    public final LinearLayoutManager createReverseLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        return linearLayoutManager;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CPartyRoomInfoModel item) {
        ImageView ivPartyRoomBg = helper.getView(R.id.iv_party_room_bg);
        ImageView ivPartyRoomRightView = helper.getView(R.id.iv_party_room_right_view);
        RecyclerView rvLivePhoto = helper.getView(R.id.rv_live_photo);
        ImageView ivHostPhoto = helper.getView(R.id.iv_host_photo);
        ImageView ivHostPhotoBg = helper.getView(R.id.iv_host_photo_hint);
        TextView tvPartyRoomName = helper.getView(R.id.tv_party_room_name);
        RecyclerView rvUserListPhoto = helper.getView(R.id.rv_user_List_photo);
        TextView tvUserListNumber = helper.getView(R.id.tv_party_room_number);
        CGlideUtils.loadImage(getContext(), item.getRoom_icon(), ivPartyRoomBg);
        tvPartyRoomName.setText(item.getRoom_name());
        // Reads mic_info and its host without null checks, so the model must carry both. An empty
        // or null host icon hides the avatar and its backing image together.
        if (!TextUtils.isEmpty(item.getMic_info().getHost().getMic_icon())) {
            CGlideUtils.loadAvatar(getContext(), item.getMic_info().getHost().getMic_icon(), ivHostPhoto);
            ivHostPhoto.setVisibility(View.VISIBLE);
            ivHostPhotoBg.setVisibility(View.VISIBLE);
        } else {
            ivHostPhoto.setVisibility(View.GONE);
            ivHostPhotoBg.setVisibility(View.GONE);
        }
        // drop mic slots that have no user on them
        if (item.getMic_info().getMicUsers() != null) {
            // Removal goes through the iterator and mutates the model's list in place; removing
            // through the list inside this loop would throw ConcurrentModificationException. With
            // slots [A, empty, B] the list becomes [A, B] and stays that way for later binds.
            Iterator<CPartyUserInfoModel> iterator = item.getMic_info().getMicUsers().iterator();
            while (iterator.hasNext()) {
                CPartyUserInfoModel next = iterator.next();

                if (TextUtils.isEmpty(next.getMic_ct_id())) {
                    iterator.remove();
                }
            }
        }
        rvLivePhoto.setLayoutManager(createReverseLayoutManager());
        rvUserListPhoto.setLayoutManager(createReverseLayoutManager());
        // Each add stacks another decoration, so the live list gets one only once. It checks the
        // count of the list bound at layout, so a recycled row is offset by its new room.
        if (rvLivePhoto.getItemDecorationCount() == 0) {
            rvLivePhoto.addItemDecoration(createItemDecoration(item.getMic_info().getMicUsers()));
        }
        rvUserListPhoto.addItemDecoration(createItemDecoration(new ArrayList<>()));
        // New adapters are made on every bind, so no item state carries over between rooms when a
        // row is recycled. The live strip shows mic users as live avatars, and the other strip
        // runs in user-list mode.
        BaseQuickAdapter livePhotoAdapter = new HPartyRoomLivePhotoListAdapter(false);
        BaseQuickAdapter userListPhotoAdapter = new HPartyRoomLivePhotoListAdapter(true);
        rvLivePhoto.setAdapter(livePhotoAdapter);
        rvUserListPhoto.setAdapter(userListPhotoAdapter);
        livePhotoAdapter.setList(item.getMic_info().getMicUsers());
    }

    /**
     * The returned decoration's offset depends only on each item's position and the adapter's item
     * count at layout time.
     */
    public final RecyclerView.ItemDecoration createItemDecoration(List<CPartyUserInfoModel> cPartyUserInfoModels) {
        return new RecyclerView.ItemDecoration() {
            /**
             * @param outRect 边界
             * @param view 显示view
             * @param parent    recyclerView控件
             * @param state     state
             */
            @Override
            public void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item except the last position gets a negative left offset so the avatars
                // overlap; in this reversed layout that position is the leftmost one. With 3
                // users, positions 0 and 1 are shifted and 2 is not.
                if (parent.getChildLayoutPosition(view) != (state.getItemCount() - 1)) {
                    outRect.left = SizeUtils.dp2px(-7);
                }
            }
        };
    }

}
