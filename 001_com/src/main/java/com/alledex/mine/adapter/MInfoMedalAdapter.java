/*
 * Binds each medal to an item_m_medal cell, setting the name text and loading the image through
 * the badge loader, using the activity held from construction.
 */
package com.alledex.mine.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.mine.R;
import com.alledex.mine.model.MInfoMedalModel;

import org.jetbrains.annotations.NotNull;

/**
 * A grid of medals: the image and the name of each.
 */
public class MInfoMedalAdapter extends BaseQuickAdapter<MInfoMedalModel, BaseViewHolder> {

    /**
     * Handed to the image loader as its context on every bind.
     */
    private final Activity activity;

    public MInfoMedalAdapter(Activity activity) {
        super(R.layout.item_m_medal);
        this.activity = activity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MInfoMedalModel item) {
        holder.setText(R.id.tv_medal_name, item.getMedal_name());
        CGlideUtils.loadBadge(activity, item.getMedal_img(), holder.getView(R.id.iv_medal));
    }
}
