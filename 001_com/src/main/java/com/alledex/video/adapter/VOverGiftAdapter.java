/*
 * Binds gift models to rows showing the quantity followed by a string-resource suffix, the gift
 * name and the gift image. The image is loaded through CGlideUtils using the activity passed to
 * the constructor.
 */
package com.alledex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.video.R;
import com.alledex.video.model.VGiftModel;

import org.jetbrains.annotations.NotNull;

public class VOverGiftAdapter extends BaseQuickAdapter<VGiftModel, VOverGiftAdapter.VH> {
    public FragmentActivity activity;

    public VOverGiftAdapter(FragmentActivity activity) {
        super(R.layout.item_v_over_gift);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull VH helper, VGiftModel item) {
        // The int is concatenated with the resource text. A quantity of 3 shows "3" followed
        // directly by the suffix, with no separator added.
        helper.tvNum.setText(item.getQuantity() + getContext().getString(R.string.ge_930882bb0a8c7b53565de4f4d59f5ca7));
        helper.tvName.setText(MyUtils.safeText(item.getGift_name()));
        // The image load uses the stored activity rather than getContext(), so the activity given
        // to the constructor is the one passed to the loader.
        CGlideUtils.loadImage(activity, item.getGift_img(), helper.ivPhoto);
    }

    public class VH extends BaseViewHolder {
        @BindView(R.id.tv_num)
        public TextView tvNum;
        @BindView(R.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R.id.tv_name)
        public TextView tvName;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
