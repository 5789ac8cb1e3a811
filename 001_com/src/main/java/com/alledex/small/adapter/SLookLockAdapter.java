/*
 * Pages through a list of photos and hides any locked photo behind a lock label while the vip flag
 * is false. setVip only stores the flag, so rows already bound keep their look until they are
 * bound again, for example after notifyDataSetChanged.
 */
package com.alledex.small.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alledex.common.three.CGlideUtils;
import com.alledex.small.R;
import com.alledex.small.model.SPhotoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * One page per photo; a locked photo stays covered unless the user is VIP.
 */
public class SLookLockAdapter extends BaseQuickAdapter<SPhotoModel, BaseViewHolder> {
    public FragmentActivity activity;
    public boolean vip;

    public SLookLockAdapter(FragmentActivity activity, List<SPhotoModel> photos) {
        super(R.layout.item_s_look_lock, photos);
        this.activity = activity;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SPhotoModel item) {
        // A photo counts as locked only when the user is not VIP and its lock string is non-empty.
        // A null or empty lock counts as unlocked; for example, vip false with lock "1" gives
        // locked.
        boolean locked = !vip && !TextUtils.isEmpty(item.getLock());
        holder.setGone(R.id.tv_lock, !locked);
        holder.setVisible(R.id.iv_photo, !locked);
        // The image is loaded only for unlocked photos, so a locked photo's URL is never
        // requested.
        if (!locked) {
            CGlideUtils.loadImage(activity, item.getUrl(), holder.getView(R.id.iv_photo));
        }
    }
}
