/*
 * Binds comment models to rows whose one text view shows the comment text and marks the row
 * selected when the item's id is in selectedIds. Only unselected rows get a click listener, which
 * passes the item to the callback from setCallBack, so a comment can be picked only while it is
 * not yet selected. The caller owns the selection list. setSelectedIds replaces it by reference
 * and triggers no rebind, so changes appear only after the list is notified.
 */
package com.alledex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.video.R;
import com.alledex.video.model.VOverCommentModel;
import com.alledex.video.port.VCommentCallBack;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VOverCommentAdapter extends BaseQuickAdapter<VOverCommentModel, VOverCommentAdapter.VH> {
    public FragmentActivity activity;
    /**
     * Starts empty. A null set through setSelectedIds is tolerated, because convert checks for
     * null before using it.
     */
    public List<String> selectedIds;
    public VCommentCallBack callBack;

    public VOverCommentAdapter(FragmentActivity activity) {
        super(R.layout.item_v_over_comment);
        this.activity = activity;
        this.selectedIds = new ArrayList<>();
    }

    @Override
    public void convert(@NotNull VH helper, VOverCommentModel item) {
        helper.tvInfo.setText(MyUtils.safeText(item.getComment()));
        // A null or empty list sends every row down the unselected path. For example, with
        // selectedIds ["7"], an item with id "7" is selected and has no listener, while an item
        // with id "8" gets one.
        if (selectedIds != null && selectedIds.size() > 0) {
            if (selectedIds.contains(item.getId())) {
                helper.tvInfo.setSelected(true);
                // Recycled views may still carry a listener from an unselected item
                helper.tvInfo.setOnClickListener(null);
            } else {
                helper.tvInfo.setSelected(false);
                helper.tvInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback is read at click time, so one set after binding still
                        // receives clicks.
                        if (callBack != null) {
                            callBack.onCommentClick(item);
                        }
                    }
                });
            }
        } else {
            helper.tvInfo.setSelected(false);
            helper.tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onCommentClick(item);
                    }
                }
            });
        }

    }

    public void setCallBack(VCommentCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public class VH extends BaseViewHolder {
        @BindView(R.id.tv_info)
        public TextView tvInfo;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
