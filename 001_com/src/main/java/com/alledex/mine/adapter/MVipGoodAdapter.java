/*
 * Binds VIP plan choices from CPayInfoModel and keeps one selected plan in selectedInfo. Each row
 * shows the duration, duration type, price and an optional highlight text. Tapping a row stores
 * that item and rebinds the whole list, so the selected state moves to it and leaves every other
 * row. getSelectedInfo returns that plan, or null until a row is tapped or setSelectedInfo is
 * called.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CPayInfoModel;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;

/**
 * VIP套餐列表
 */
public class MVipGoodAdapter extends BaseQuickAdapter<CPayInfoModel, BaseViewHolder> {

    private FragmentActivity activity;

    public MVipGoodAdapter(FragmentActivity activity) {
        super(R.layout.item_m_vip_good);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CPayInfoModel item) {

        View rl_all = holder.getView(R.id.rl_all);
        TextView tv_time_number = holder.getView(R.id.tv_time_number);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_popular = holder.getView(R.id.tv_popular);

        //VIP套餐信息
        if ("999".equals(item.getExpir())) {
            //终身VIP
            tv_time_number.setText(R.string.text_vip_zhengshen);
        } else {
            // Any other value, null included, goes through MyUtils.safeText; only the exact string
            // "999" gets the fixed string resource above.
            tv_time_number.setText(MyUtils.safeText(item.getExpir()));
        }
        tv_time.setText(MyUtils.safeText(item.getExpir_type()));

        //优先显示谷歌原价
        SkuDetails skuDetails = item.getGoogleInfo();
        if (skuDetails != null) {
            //价格
            String googlePrice = skuDetails.getOriginalPrice();
            // An empty or null original price falls back to the model price, the same as when no
            // SkuDetails is attached; for example, a price of 4.99 shows "$4.99".
            if (!StringUtils.isEmpty(googlePrice)) {
                tv_price.setText(googlePrice);
            } else {
                tv_price.setText("$" + item.getPrice());
            }
        } else {
            //定价的价格
            tv_price.setText("$" + item.getPrice());
        }

        //VIP推荐显示和隐藏
        String popularText = item.getDefault_info();
        if (StringUtils.isEmpty(popularText)) {
            tv_popular.setVisibility(View.GONE);
        } else {
            tv_popular.setText(popularText);
            tv_popular.setVisibility(View.VISIBLE);
        }

        //是否选中
        if (selectedInfo != null && selectedInfo.getId() != null) {
            // Rows are matched by id with equals, so a selected plan with a null id leaves every
            // row unselected, and a row with a null id is never selected.
            if (selectedInfo.getId().equals(item.getId())) {
                //选中状态
                rl_all.setSelected(true);
            } else {
                //非选中状态
                rl_all.setSelected(false);
            }
        } else {
            rl_all.setSelected(false);
        }

        //选中套餐
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选中套餐
                selectedInfo = item;
                // Rebinding every row is what clears the mark on the previously selected row.
                MVipGoodAdapter.this.notifyDataSetChanged();
            }
        });

    }

    //选中的套餐数据
    private CPayInfoModel selectedInfo;

    public CPayInfoModel getSelectedInfo() {
        return selectedInfo;
    }

    /**
     * Only stores the plan and rebinds nothing, so the list shows the selection after the next
     * refresh.
     */
    public void setSelectedInfo(CPayInfoModel selectedInfo) {
        this.selectedInfo = selectedInfo;
    }

}
