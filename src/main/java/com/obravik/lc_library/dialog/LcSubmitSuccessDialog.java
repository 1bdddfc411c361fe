/*
 * Confirmation dialog that shows a sample name and an address and reports when the user confirms.
 * Callers may set both texts before or after the dialog is created. Values are kept in fields,
 * applied when onCreate finds the views, and written straight to the views if those already exist.
 * A null or empty value shows "-". Cancel only dismisses, while confirm runs the optional callback
 * first and then dismisses.
 */
package com.obravik.lc_library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.lc_library.R;

import decor.DecorViewHelper;

public class LcSubmitSuccessDialog extends Dialog {

    TextView tvSample;
    TextView tvAddress;

    private Context mContext;
    private OnConfirmCallback onConfirmCallback;

    private String sampleName;
    private String checkAddress;

    public LcSubmitSuccessDialog(Context context){
        super(context, R.style.common_dialogstyle);
        this.mContext = context;
    }

    public void onCancel(){
        dismiss();
    }

    public void onConfirm(){
        if(onConfirmCallback != null){
            onConfirmCallback.onConfirm();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lc_submit_success);

        // Stretches the window to full width and removes the decor padding, so the layout spans
        // the screen edge to edge.
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        getWindow().getDecorView().setPadding(0,0,0,0);
        tvSample = findViewById(R.id.tv_sample);
        tvAddress = findViewById(R.id.tv_address);

        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancel());
        findViewById(R.id.tv_confirm).setOnClickListener(view -> onConfirm());
        // Applies values set before onCreate. Before this point the TextView fields are still
        // null.
        tvSample.setText(!StringUtils.isEmpty(sampleName) ? sampleName : "-");
        tvAddress.setText(!StringUtils.isEmpty(checkAddress) ? checkAddress : "-");
    }

    public void setCheckAddress(String checkAddress) {
        this.checkAddress = checkAddress;
        // tvAddress is null until onCreate, so an early call only stores the value for onCreate to
        // use.
        if(this.tvAddress != null) {
            tvAddress.setText(StringUtils.isEmpty(checkAddress) ? "-" : checkAddress);
        }
    }

    public void setOnConfirmCallback(OnConfirmCallback onConfirmCallback) {
        this.onConfirmCallback = onConfirmCallback;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
        if(this.tvSample!= null) {
            tvSample.setText(StringUtils.isEmpty(sampleName) ? "-" : sampleName);
        }
    }

    public interface OnConfirmCallback{
        void onConfirm();
    }
}
