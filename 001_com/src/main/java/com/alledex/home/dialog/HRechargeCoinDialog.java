package com.alledex.home.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.R;
import com.alledex.home.model.HPayListEvent;

/**
 * Asks the user to recharge coins. Its button hands the cached coin packs to the home screen
 * (HPayListEvent type "1"), which looks up their prices and opens the pay list.
 */
public class HRechargeCoinDialog extends Dialog {

    public HRechargeCoinDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_h_recharge_coin);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        findViewById(R.id.tv_recharge_coin_go).setOnClickListener(v -> {
            HPayListEvent payListEvent = new HPayListEvent();
            payListEvent.setPayType("1");
            payListEvent.setPayList(CMMKVUtils.getString("pay_coin_list_data"));
            CEventUtils.post(payListEvent);
            dismiss();
        });
        findViewById(R.id.iv_recharge_coin_close).setOnClickListener(v -> dismiss());
    }
}
