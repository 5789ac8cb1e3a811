/*
 * Binds a grid of photo URLs in which an empty URL marks an add slot. That cell shows a
 * placeholder and reports an add click, while a filled cell shows the image with 4 dp rounded
 * corners and reports its position. Both clicks go through the optional SPhotoCallBack set by
 * setPhotoCallBack. The callback is read when the tap happens, so it may be set after items are
 * bound.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.mine.R;
import com.alledex.mine.port.SPhotoCallBack;

import org.jetbrains.annotations.NotNull;

/**
 * 介绍:照片墙展示
 */
public class MReportImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private FragmentActivity activity;

    public MReportImageAdapter(FragmentActivity activity) {
        super(R.layout.item_s_photo);
        this.activity = activity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String url) {
        ImageView ivNo = holder.getView(R.id.iv_no);
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        // StringUtils.isEmpty covers both null and "", so either value gives the add slot. Each
        // branch sets both views' visibility, so a recycled cell never keeps the other state.
        if (StringUtils.isEmpty(url)) {
            ivPhoto.setVisibility(View.GONE);
            ivNo.setVisibility(View.VISIBLE);
            ivNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photoCallBack != null) {
                        photoCallBack.onAddClick();
                    }
                }
            });
        } else {
            ivNo.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            CGlideUtils.loadRounded(activity, url, ivPhoto, SizeUtils.dp2px(4.0F));
            // The position is read once at bind time and captured by the listener below.
            int position = holder.getAbsoluteAdapterPosition();
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photoCallBack != null) {
                        photoCallBack.onPhotoClick(position);
                    }
                }
            });
        }
    }

    private SPhotoCallBack photoCallBack;

    public void setPhotoCallBack(SPhotoCallBack photoCallBack) {
        this.photoCallBack = photoCallBack;
    }

}
