package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CPayInfoModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.model.HGoPayEvent;
import com.alledex.mine.R;
import com.alledex.mine.adapter.MVipGoodAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The VIP plans the home screen cached with their store details. Buying hands the chosen plan to
 * the home screen (HGoPayEvent), which starts the store purchase.
 */
@Route(path = "/mine/activity/MVipActivity")
public class MVipActivity extends CBaseActivity {
    public MVipGoodAdapter adapter;
    /** The MMKV key of the cached plans and the pay type they are bought under ("2" VIP, "1" coins). */
    public String listKey = "pay_vip_list_data";
    public String payType = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_list);
        RecyclerView rvList = findViewById(R.id.rv_m_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MVipGoodAdapter(this);
        rvList.setAdapter(adapter);
        List<CPayInfoModel> plans = CGsonUtils.fromJson(CMMKVUtils.getString(listKey), new TypeToken<List<CPayInfoModel>>() {
        });
        if (plans != null) {
            adapter.setList(plans);
        }
        View tvBuy = findViewById(R.id.tv_m_buy);
        tvBuy.setVisibility(View.VISIBLE);
        tvBuy.setOnClickListener(v -> {
            CPayInfoModel plan = adapter.getSelectedInfo();
            if (plan == null) {
                return;
            }
            CEventUtils.post(new HGoPayEvent(plan.getId(), plan.getGoogleInfo() == null ? null : plan.getGoogleInfo().getOriginalJson(),
                    payType, getIntent().getStringExtra("pay_start_location")));
        });
    }
}
