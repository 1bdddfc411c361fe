/*
 * Shows a confirmation dialog for adding overtime, with an approver row and cancel and confirm
 * buttons; only cancel is wired here, and it dismisses the dialog. The views are public fields
 * assigned in onCreate, so callers attach the confirm and approver-row listeners through them
 * after show() has created the dialog.
 */
package com.obravik.home_module.ui.attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.home_module.R;

import decor.DecorViewHelper;

public class AddOvertimeDialog extends Dialog {


    public LinearLayout linHandler;

    public TextView tvCancel;
    public TextView tvConfirm;
    public TextView tvHandler;
    private String handlerName;

    /**
     * A null or empty handlerName makes the approver text show the prompt "请选择审批人" (please select
     * an approver).
     */
    public AddOvertimeDialog(@NonNull Context context, String handlerName) {
        super(context, R.style.common_dialogstyle);
        this.handlerName = handlerName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.dialog_add_overtime);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        linHandler = findViewById(R.id.lin_handler);
        tvHandler = findViewById(R.id.tv_handler);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvHandler.setText(StringUtils.isEmpty(handlerName)?"请选择审批人":handlerName);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
