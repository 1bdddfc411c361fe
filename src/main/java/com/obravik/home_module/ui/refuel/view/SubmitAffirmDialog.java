/*
 * A centred, full-width confirmation dialog for submitting a refuel entry. Its layout depends on
 * the calling screen: an AddOilManageActivity4 context gets dialog_submit_affirm and an
 * AddOilDriverActivity3 context gets dialog_submit_affirm1. onCreate inflates that layout and
 * binds the views. The money, discount, cost and quantity setters write straight to those views,
 * so they must be called only after the dialog has been shown. Confirm dismisses the dialog and
 * then runs the optional listener.
 */
package com.obravik.home_module.ui.refuel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.view.driver.AddOilDriverActivity3;
import com.obravik.home_module.ui.refuel.view.manage.AddOilManageActivity4;

import decor.DecorViewHelper;

public class SubmitAffirmDialog extends Dialog {
    TextView tvTitle;
    TextView tvDesc;

    TextView tvMoney;
    TextView tvMoneyDiscounts;
    TextView tvCost;
    TextView tvQuantity;

    TextView tvMoneyDesc1;
    TextView tvMoneyDesc2;
    TextView tvMoneyDescDiscounts1;
    TextView tvMoneyDescDiscounts2;
    TextView tvCostDesc1;
    TextView tvCostDesc2;
    TextView tvQuantityDesc1;
    TextView tvQuantityDesc2;

    TextView tvCancel;
    TextView tvConfirm;

    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Kept only so onCreate can choose the layout from the caller's type.
     */
    private Context context;

    public interface OnConfirmClickListener {
        void onClick();
    }

    public SubmitAffirmDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        Window window = getWindow();
        // With no window there is nothing to size, so the layout params are left untouched.
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width, centred both ways, with the decor padding cleared so the width is not
        // inset.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 布局取决于调用方页面
        if (context instanceof AddOilManageActivity4) {
            setContentView(R.layout.dialog_submit_affirm);
        } else if (context instanceof AddOilDriverActivity3) {
            setContentView(R.layout.dialog_submit_affirm1);
        }

        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        initViews();
    }

    /**
     * Whichever layout was chosen must contain tv_cancel and tv_confirm, because click listeners
     * are set on them at once.
     */
    private void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvDesc = findViewById(R.id.tv_desc);

        tvMoney = findViewById(R.id.tv_money);
        tvMoneyDesc1 = findViewById(R.id.tv_money_desc1);
        tvMoneyDesc2 = findViewById(R.id.tv_money_desc2);

        tvMoneyDiscounts = findViewById(R.id.tv_money_discounts);
        tvMoneyDescDiscounts1 = findViewById(R.id.tv_money_desc_discounts1);
        tvMoneyDescDiscounts2 = findViewById(R.id.tv_money_desc_discounts2);

        tvCost = findViewById(R.id.tv_cost);
        tvCostDesc1 = findViewById(R.id.tv_cost_desc1);
        tvCostDesc2 = findViewById(R.id.tv_cost_desc2);

        tvQuantity = findViewById(R.id.tv_quantity);
        tvQuantityDesc1 = findViewById(R.id.tv_quantity_desc1);
        tvQuantityDesc2 = findViewById(R.id.tv_quantity_desc2);

        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(view -> onCancel());
        tvConfirm.setOnClickListener(view -> onConfirm());
    }

    /**
     * Exposes the cancel button so callers can change its text or click handling; a new click
     * listener replaces the dismiss behaviour.
     */
    public TextView onCancelTv() {
        return tvCancel;
    }

    public void onCancel() {
        dismiss();
    }

    public void onConfirm() {
        // Dismissed before the listener runs; the listener is optional and may be null.
        dismiss();
        if (null != onConfirmClickListener)
            onConfirmClickListener.onClick();
    }

    /**
     * Unlike the other confirmation dialog, there is no null check here: the view must already be
     * bound by onCreate, that is, after show().
     */
    public void setMoney(String money) {
        tvMoney.setText(money);
    }

    public void setMoneyDiscounts(String moneyDiscounts) {
        tvMoneyDiscounts.setText(moneyDiscounts);
    }

    public void setCost(String cost) {
        tvCost.setText(cost);
    }

    public void setQuantity(String quantity) {
        tvQuantity.setText(quantity);
    }

    /**
     * A later call replaces the earlier listener; null makes confirm only dismiss.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

}
