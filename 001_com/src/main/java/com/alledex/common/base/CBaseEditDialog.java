/*
 * A dialog with a text field whose title, hint, button labels, length limit and background come
 * from public fields. These fields must be set before the dialog is created, since setupViews
 * reads them once from onCreate. Cancel and confirm each report to the optional CEditCallBack,
 * hide the soft keyboard and dismiss. A counter tracks the typed length against the limit.
 */
package com.alledex.common.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.R;
import com.alledex.common.databinding.DialogCBaseEditBinding;
import com.alledex.common.port.CEditCallBack;
import com.alledex.common.three.CToastUtils;

/**
 * Text entry dialog. Confirm hands the text to callBack and closes only when StringUtils.isTrimEmpty is
 * false for it; otherwise a toast is shown and the dialog stays open.
 */
public class CBaseEditDialog extends CBaseDialog {
    public String title;
    public String hint;
    public String cancelText;
    public String confirmText;
    /**
     * Values of zero or below fall back to 8 in setupViews, which also writes 8 back into this
     * field.
     */
    public int maxLength;
    public int style;//1时使用bg_v_info背景
    public CEditCallBack callBack;

    protected CBaseEditDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is configured before setContentView, so listeners and texts are in place
        // when the content first shows.
        DialogCBaseEditBinding binding = DialogCBaseEditBinding.inflate(LayoutInflater.from(getContext()));
        setupViews(binding);
        setContentView(binding.getRoot());
    }

    public final void setupViews(DialogCBaseEditBinding binding) {
        if (style == 1) {
            binding.llContent.setBackgroundResource(R.drawable.bg_v_info);
        }
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) callBack.onCancel();
                // The keyboard is hidden before dismiss, while the dialog's window and its token
                // still exist.
                hideKeyboard();
                dismiss();
            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editable editable = binding.etContent.getText();
                // Concatenating with "" turns the Editable into a String. Text of only spaces,
                // such as three spaces, counts as empty and leads to the toast, while accepted
                // text reaches onConfirm with its surrounding spaces kept.
                if (editable != null && !StringUtils.isTrimEmpty("" + editable)) {
                    if (callBack != null) callBack.onConfirm("" + editable);
                    hideKeyboard();
                    dismiss();
                } else {
                    CToastUtils.show(getContext(), getContext().getString(R.string.qingshuruneirong_a11cc7a65b27f3993d58438d275f3447));
                }
            }
        });
        if (!StringUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
            binding.tvTitle.setVisibility(View.VISIBLE);
        } else binding.tvTitle.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(hint)) {
            binding.etContent.setHint(hint);
        }
        if (!StringUtils.isEmpty(cancelText)) {
            binding.tvCancel.setHint(cancelText);
        }
        if (!StringUtils.isEmpty(confirmText)) {
            binding.tvOk.setHint(confirmText);
        }
        // Example: maxLength 0 becomes 8, so the counter starts at 0/8 and the LengthFilter stops
        // input at 8 characters; maxLength 20 stays 20 and shows 0/20.
        maxLength = maxLength > 0 ? maxLength : 8;
        binding.tvCount.setText("" + "0/" + maxLength);
        binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Typing abc under the default limit shows 3/8.
                    binding.tvCount.setText("" + editable.length() + "/" + maxLength);
                } else {
                    binding.tvCount.setText("" + "0/" + maxLength);
                }
            }
        });
    }

    /**
     * Any exception from the input method service is caught and printed, so a failed hide never
     * stops the dismiss that follows it.
     */
    public final void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (getWindow() != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
