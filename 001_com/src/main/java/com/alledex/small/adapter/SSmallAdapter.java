/*
 * Binds a paged list of video posts: it loads each cover and shows a delete button only while
 * owner is true. A tap on delete passes that post's id to the callback. LoadMoreModule lets the
 * list add further pages to the end.
 */
package com.alledex.small.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alledex.common.three.CGlideUtils;
import com.alledex.small.R;
import com.alledex.small.model.SPlayModel;
import com.alledex.small.port.SSmallCallBack;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A user's videos, paged; the owner gets a delete button on each.
 */
public class SSmallAdapter extends BaseQuickAdapter<SPlayModel, BaseViewHolder> implements LoadMoreModule {
    public FragmentActivity activity;
    public SSmallCallBack callBack;
    public boolean owner;

    public SSmallAdapter(FragmentActivity activity) {
        super(R.layout.item_s_small);
        this.activity = activity;
    }

    public void setCallBack(SSmallCallBack callBack) {
        this.callBack = callBack;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SPlayModel item) {
        CGlideUtils.loadImage(activity, item.getCover(), holder.getView(R.id.iv_cover));
        View delete = holder.getView(R.id.iv_delete);
        // The listener is set on every row even when the button is hidden, because GONE keeps a
        // hidden button from being tapped. A change to owner only shows once rows are bound again.
        delete.setVisibility(owner ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            // With no callback set, a delete tap does nothing.
            if (callBack != null) {
                callBack.onDelete(item.getId());
            }
        });
    }
}
