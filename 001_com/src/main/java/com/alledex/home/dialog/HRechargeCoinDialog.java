/*
 * Offers a coin recharge. The go button reads the coin packs cached as JSON under
 * "pay_coin_list_data" and picks the first one that carries Play details. It then posts an
 * HGoPayEvent so the home screen starts the purchase; with no such pack it shows a toast saying
 * pay is unavailable.
 */
package com.alledex.home.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.alledex.common.model.CPayInfoModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.home.R;
import com.alledex.home.model.HGoPayEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Asks the user to recharge coins. Its button buys the first cached coin pack that has its Play
 * details (HGoPayEvent type "1"); with none cached, Play pay is unavailable.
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
            // The cache is read again on each tap, not when the dialog is created, so the latest
            // stored list is used.
            List<CPayInfoModel> coinList = CGsonUtils.fromJson(CMMKVUtils.getString("pay_coin_list_data"), new TypeToken<List<CPayInfoModel>>() {
            });
            CPayInfoModel pack = null;
            // The loop ends at the first match. For example, with packs [no Play info, Play info,
            // Play info] it stops on index 1. A null list skips the loop, so pack stays null.
            for (int i = 0; coinList != null && i < coinList.size() && pack == null; i++) {
                pack = coinList.get(i).getGoogleInfo() != null ? coinList.get(i) : null;
            }
            if (pack != null) {
                CEventUtils.post(new HGoPayEvent(pack.getId(), pack.getGoogleInfo().getOriginalJson(), "1", null));
            } else {
                CToastUtils.show(getContext(), getContext().getString(R.string.h_home_no_pay));
            }
            // The dialog closes after either branch, so a failed lookup does not leave it open.
            dismiss();
        });
        findViewById(R.id.iv_recharge_coin_close).setOnClickListener(v -> dismiss());
    }
}
