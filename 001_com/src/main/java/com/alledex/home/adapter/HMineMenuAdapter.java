/*
 * Binds each HMineMenuModel to one item_h_mine_menu tile through BaseQuickAdapter, setting the
 * icon image and the title text.
 */
package com.alledex.home.adapter;

import androidx.annotation.NonNull;

import com.alledex.home.R;
import com.alledex.home.model.HMineMenuModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The Mine tab's menu tiles: an icon above a title.
 */
public class HMineMenuAdapter extends BaseQuickAdapter<HMineMenuModel, BaseViewHolder> {

    public HMineMenuAdapter() {
        super(R.layout.item_h_mine_menu);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HMineMenuModel item) {
        // getIcon() is used as a resource id, so it must name a drawable.
        holder.setImageResource(R.id.iv_menu_icon, item.getIcon());
        holder.setText(R.id.tv_menu_title, item.getTitle());
    }
}
