/*
 * Binds each exchange option to an item_m_integral row, formatting its points and diamond counts
 * into localized strings. A tap on the row's exchange button is reported through the callback
 * given to setCallBack.
 */
package com.alledex.mine.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.mine.R;
import com.alledex.mine.model.MIntegralModel;
import com.alledex.mine.port.MIntegralCallBack;

import org.jetbrains.annotations.NotNull;

/**
 * The exchange options of the points centre: points for diamonds.
 */
public class MIntegralAdapter extends BaseQuickAdapter<MIntegralModel, BaseViewHolder> {

    /**
     * May stay null; the click listener checks it at tap time, so taps are ignored until it is
     * set, and it can be set after the list is shown.
     */
    private MIntegralCallBack callBack;

    public MIntegralAdapter(Activity activity) {
        super(R.layout.item_m_integral);
    }

    public void setCallBack(MIntegralCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MIntegralModel item) {
        holder.setText(R.id.tv_points, getContext().getString(R.string.m_integral_points, item.getPoints()));
        holder.setText(R.id.tv_diamonds, getContext().getString(R.string.m_integral_diamonds, item.getDiamond_num()));
        // A new listener is set on each bind, so a recycled row reports the item it shows now and
        // not an earlier one.
        holder.getView(R.id.tv_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onExchange(item.getPoints(), item.getDiamond_num());
                }
            }
        });
    }
}
