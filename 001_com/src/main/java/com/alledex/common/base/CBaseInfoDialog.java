/*
 * A message dialog with a title, body text and up to two buttons, whose texts, style and
 * CInfoCallBack are set through fields or setters before onCreate. onCreate inflates
 * dialog_v_info, binds the annotated views with ButterKnife and then lets setupViews fill them, so
 * the bound fields are null before that. Every button reports to the callback when one is set,
 * then dismisses.
 */
package com.alledex.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.R;
import com.alledex.common.R2;
import com.alledex.common.port.CInfoCallBack;

public class CBaseInfoDialog extends CBaseDialog {
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.iv_info_close)
    public ImageView ivInfoClose;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R2.id.tv_ok)
    public TextView tvOk;
    @BindView(R2.id.tv_info)
    public TextView tvInfo;
    /**
     * title has no setter and is assigned on the field directly.
     */
    public String title;
    public String info;
    public String cancelText;
    public String okText;
    public int style;//1单个按钮 3带关闭图标 其他双按钮(2时点击外部不关闭)
    public CInfoCallBack callBack;

    public CBaseInfoDialog(@NonNull Context context) {
        super(context);
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_v_info, null);
        // Binding must come before setupViews, which reads every bound view.
        ButterKnife.bind(this, view);
        setupViews(view);
        setContentView(view);
    }

    public final void setupViews(View view) {
        tvInfo.setText("" + info);
        tvOk.setText("" + okText);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) callBack.onConfirm();
                dismiss();
            }
        });
        // With no title, the title text from the layout stays in place.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // With style 1, OK is the only button, so no view in the dialog leads to onCancel.
        if (style == 1) {
            tvCancel.setVisibility(View.GONE);
            ivInfoClose.setVisibility(View.GONE);
        } else if (style == 3) {
            tvCancel.setVisibility(View.GONE);
            ivInfoClose.setVisibility(View.VISIBLE);
            ivInfoClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) callBack.onCancel();
                    dismiss();
                }
            });
        } else {
            // Any style other than 1 and 3 takes this branch, such as 0 or 2; only style 2 also
            // turns off closing on an outside tap.
            if (style == 2) setCanceledOnTouchOutside(false);
            ivInfoClose.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText("" + cancelText);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) callBack.onCancel();
                    dismiss();
                }
            });
        }
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCallBack(CInfoCallBack callBack) {
        this.callBack = callBack;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
