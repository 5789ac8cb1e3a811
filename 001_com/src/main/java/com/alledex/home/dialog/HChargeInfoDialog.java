/*
 * Shows a transparent dialog whose list is built in onCreate, with one item_h_charge_info row
 * inflated per HChargeModel. Each text or image slot hides itself when its value is empty, so a
 * row shows only the fields that were filled. The OK button and the close icon both just dismiss,
 * and style decides whether the icon appears.
 */
package com.alledex.home.dialog;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alledex.common.three.CGlideUtils;
import com.alledex.home.R;
import com.alledex.home.model.HChargeModel;

import java.util.List;

/**
 * Lists the charge offers the server sent, one row each.
 */
public class HChargeInfoDialog extends Dialog {
    /**
     * The activity that setImage loads images against.
     */
    public FragmentActivity activity;
    public List<HChargeModel> chargeList;
    public int style;//1单个按钮 其他带关闭图标

    public HChargeInfoDialog(FragmentActivity activity, List<HChargeModel> chargeList, int style) {
        super(activity);
        this.activity = activity;
        this.chargeList = chargeList;
        this.style = style;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_h_charge_info);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        LinearLayout llList = findViewById(R.id.ll_charge_list);
        // A null list leaves the container empty, but the dialog still shows with its buttons.
        if (chargeList != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (HChargeModel model : chargeList) {
                // Inflating against llList without attaching gives the row its layout params;
                // addView attaches it below.
                View row = inflater.inflate(R.layout.item_h_charge_info, llList, false);
                setText(row.findViewById(R.id.tv_charge_left_top), model.getLeftTop());
                setText(row.findViewById(R.id.tv_charge_text), model.getText());
                setText(row.findViewById(R.id.tv_charge_info), model.getInfo());
                setText(row.findViewById(R.id.tv_charge_right_bottom), model.getRightBottom());
                TextView tvLine = row.findViewById(R.id.tv_charge_right_bottom_line);
                setText(tvLine, model.getRightBottomLine());
                // The old price is shown struck through
                tvLine.setPaintFlags(tvLine.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                setImage(row.findViewById(R.id.iv_charge_img), model.getImg());
                setImage(row.findViewById(R.id.iv_charge_icon), model.getIcon());
                llList.addView(row);
            }
        }
        findViewById(R.id.tv_charge_ok).setOnClickListener(v -> dismiss());
        View ivClose = findViewById(R.id.iv_charge_close);
        // For example, a style of 0 or 2 shows the close icon next to the OK button.
        ivClose.setVisibility(style == 1 ? View.GONE : View.VISIBLE);
        ivClose.setOnClickListener(v -> dismiss());
    }

    private void setText(TextView view, String text) {
        view.setText(text);
        // TextUtils.isEmpty is true for both null and "", so either value collapses that line of
        // the row.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void setImage(ImageView view, String url) {
        // With no URL the image is hidden; otherwise loading is left to CGlideUtils.
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
        } else {
            CGlideUtils.loadImage(activity, url, view);
        }
    }
}
