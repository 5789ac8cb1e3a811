/*
 * Binds income models to rows with a single text view showing each item's info text. It attaches
 * no click handling.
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
import com.alledex.video.model.VOverIncomeModel;

import org.jetbrains.annotations.NotNull;

public class VOverIncomeAdapter extends BaseQuickAdapter<VOverIncomeModel, VOverIncomeAdapter.VH> {
    public FragmentActivity activity;

    public VOverIncomeAdapter(FragmentActivity activity) {
        super(R.layout.item_v_over_income);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull VH helper, VOverIncomeModel item) {
        // The text goes through MyUtils.safeText before display, as the other adapters do.
        helper.tvIncome.setText(MyUtils.safeText(item.getInfo()));
    }

    /**
     * ButterKnife binds tv_income in the constructor, so item_v_over_income must contain a
     * TextView with that id.
     */
    public class VH extends BaseViewHolder {
        @BindView(R.id.tv_income)
        public TextView tvIncome;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
