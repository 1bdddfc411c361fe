/*
 * Offers a two-way choice and reports it through the listener given at construction. Each of the
 * two buttons closes the dialog and then calls onConfirm: true for the picking button, false for
 * the other. Both clicks go through NoDoubleClickListener's onNoDoubleClick.
 */
package com.obravik.home_module.ui.maintenance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;

public class PickingDialog extends Dialog {
    private OnConfirmListener onConfirmListener;

    public PickingDialog(@NonNull Context context, OnConfirmListener onConfirmListener) {
        super(context, R.style.common_dialogstyle);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_picking);
        findViewById(R.id.pickingButton).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The dialog is dismissed first, so the listener runs after it closes; a null
                // listener makes either button only close the dialog.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(true);
                }
            }
        });

        findViewById(R.id.noPickingButton).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(false);
                }
            }
        });
    }

    /**
     * isPick is true when the picking button was tapped and false for the other button.
     */
    public interface OnConfirmListener {
        void onConfirm(boolean isPick);
    }
}
