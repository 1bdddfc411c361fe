/*
 * Bottom-aligned, full-width dialog that asks for an insurance type and reports the choice as an
 * int to one optional listener. The constructor sizes and positions the window, onCreate inflates
 * the layout and sends all three options to onViewClicked, and the caller registers its listener
 * with setOnClickListener. Tapping the traffic option reports 0, the business option reports 1,
 * and cancel only closes the dialog.
 */
package com.obravik.home_module.ui.upkeep.view.insurance;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;

import decor.DecorViewHelper;

public class InsuranceTypeSelectDialog extends Dialog {
    TextView tvTraffic;
    TextView tvBusiness;
    private OnClickListener onClickListener;

    public InsuranceTypeSelectDialog(Context context) {
        super(context, R.style.common_DialogStyles);
        Window window = getWindow();
        // Without a window the dialog keeps its default size and position.
        if (window == null) return;
        View view = window.getDecorView();
        // Removing the decor padding lets MATCH_PARENT width reach the screen edges.
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_insurance_type_select);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        tvTraffic = findViewById(R.id.tv_traffic);
        tvBusiness = findViewById(R.id.tv_business);
        tvTraffic.setOnClickListener(this::onViewClicked);
        tvBusiness.setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        // A quick repeat tap is ignored, so a choice is not reported twice.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.tv_traffic) {
            // The traffic option closes before notifying the listener, while the business option
            // notifies first and then closes.
            dismiss();
            // With no listener set, a choice just closes the dialog.
            if (onClickListener != null) {
                onClickListener.onClick(0);
            }
        } else if (id == R.id.tv_business) {
            if (onClickListener != null) {
                onClickListener.onClick(1);
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    public interface OnClickListener {
        void onClick(int type);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
