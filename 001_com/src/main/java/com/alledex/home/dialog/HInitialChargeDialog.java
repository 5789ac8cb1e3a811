/*
 * Shows the first-recharge offer and waits for a pay-list event to choose its product. While the
 * dialog is started it is registered on the event bus. hPayFirstCharEvent picks the entry whose
 * product id matches the model's. The go button posts HGoPayEvent with that entry, or shows a
 * toast when none has arrived.
 */
package com.alledex.home.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.alledex.common.model.CPayInfoModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.home.R;
import com.alledex.home.model.HGoPayEvent;
import com.alledex.home.model.HInitialChargeModel;
import com.alledex.home.model.HPayFirstCharEvent;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The first-recharge offer. It takes its product's Play details from HPayFirstCharEvent; its button
 * buys that product as a coin pack (HGoPayEvent type "1"); with no details, Play pay is unavailable.
 */
public class HInitialChargeDialog extends Dialog {
    public HInitialChargeModel model;
    /**
     * Stays null until a matching HPayFirstCharEvent arrives while the dialog is registered.
     */
    private CPayInfoModel pack;

    public HInitialChargeDialog(FragmentActivity activity, HInitialChargeModel model) {
        super(activity);
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_h_initial_charge);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        findViewById(R.id.tv_initial_charge_go).setOnClickListener(v -> {
            if (pack != null) {
                // the offer has no order id of its own: its product stands for it
                CEventUtils.post(new HGoPayEvent(pack.getGoogle_product_id(), pack.getGoogleInfo().getOriginalJson(), "1", null));
            } else {
                CToastUtils.show(getContext(), getContext().getString(R.string.h_home_no_pay));
            }
            // The dialog closes after either outcome, so a missing product cannot be retried from
            // here.
            dismiss();
        });
        findViewById(R.id.iv_initial_charge_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // dialog is started.
        CEventUtils.register(this);
    }

    @Override
    protected void onStop() {
        CEventUtils.unregister(this);
        super.onStop();
    }

    /**
     * MAIN delivers on the UI thread, the same thread the button click reads pack on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hPayFirstCharEvent(HPayFirstCharEvent event) {
        List<CPayInfoModel> payList = CGsonUtils.fromJson(event.getPayList(), new TypeToken<List<CPayInfoModel>>() {
        });
        for (int i = 0; payList != null && i < payList.size(); i++) {
            // Entries without Play details are skipped. If several entries match, the last one
            // wins.
            if (payList.get(i).getGoogleInfo() != null && payList.get(i).getGoogle_product_id().equals(model.getGoogle_product_id())) {
                pack = payList.get(i);
            }
        }
    }
}
