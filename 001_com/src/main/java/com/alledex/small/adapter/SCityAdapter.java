/*
 * Adapter for the city list: BaseQuickAdapter holds the SCityModel items, inflates each row from
 * item_s_city and calls convert once for every row it binds.
 */
package com.alledex.small.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alledex.small.R;
import com.alledex.small.model.SCityModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The city list's rows.
 */
public class SCityAdapter extends BaseQuickAdapter<SCityModel, BaseViewHolder> {

    public SCityAdapter(FragmentActivity activity) {
        super(R.layout.item_s_city);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SCityModel item) {
    }
}
