/*
 * Binds a list of report reason strings as a single-choice list. A row is marked selected when its
 * text equals the stored reason, and tapping a row hands its text to the optional MChoiceCallBack.
 * The adapter never changes the reason itself, so the caller sets it through setReason and then
 * refreshes the list to move the mark.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.port.MChoiceCallBack;

import org.jetbrains.annotations.NotNull;

public class MReportReasonAdapter extends BaseQuickAdapter<String, MReportReasonAdapter.VH> {

    private FragmentActivity activity;

    public MReportReasonAdapter(FragmentActivity activity) {
        super(R.layout.item_m_report_reason);
        this.activity = activity;
    }

    private String reason;
    /**
     * Takes effect only at the next bind, since nothing here calls notify; a null reason leaves
     * every row unselected.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    private MChoiceCallBack choiceCallBack;

    public void setChoiceCallBack(MChoiceCallBack choiceCallBack) {
        this.choiceCallBack = choiceCallBack;
    }

    @Override
    protected void convert(@NotNull VH holder, String content) {

        holder.tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choiceCallBack != null) {
                    choiceCallBack.onSelected(content);
                }
            }
        });
        holder.tvInfo.setText(MyUtils.safeText(content));
        // Both branches set the state, so a recycled row does not keep a previous selection.
        if (null != reason&&reason.equals(content)) {
            holder.tvInfo.setSelected(true);
        } else {
            holder.tvInfo.setSelected(false);
        }

    }

    public class VH extends BaseViewHolder {

        @BindView(R2.id.tv_info)
        TextView tvInfo;

        public VH(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
