/*
 * A centred, full-width confirmation dialog that shows money, discount, cost and quantity figures,
 * each with a second "deputy" counterpart, above cancel and confirm buttons. The constructor sizes
 * the window, and onCreate inflates the layout and binds the views. The setters skip views that
 * are not bound yet, so values passed before the dialog is shown are lost rather than stored;
 * callers must set them after show(). Confirm dismisses the dialog and then runs the optional
 * listener.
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

import decor.DecorViewHelper;

public class SubmitAffirmAllDialog extends Dialog {
    TextView tvCancel;
    TextView tvConfirm;

    TextView tvMoney;
    TextView tvMoneyDiscounts;
    TextView tvCost;
    TextView tvQuantity;

    TextView tvMoneyDeputy;
    TextView tvMoneyDiscountsDeputy;
    TextView tvCostDeputy;
    TextView tvQuantityDeputy;

    /**
     * Optional callback run on confirm; it stays null unless setOnConfirmClickListener is called.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public interface OnConfirmClickListener {
        void onClick();
    }

    public SubmitAffirmAllDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        Window window = getWindow();
        // With no window there is nothing to size, so the layout params are left untouched.
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog spans the full screen width, centred both ways; the decor padding is cleared
        // so the width is not inset.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submit_affirm_all);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        initViews();
    }

    private void initViews() {
        tvMoney = findViewById(R.id.tv_money);
        tvMoneyDiscounts = findViewById(R.id.tv_money_discounts);
        tvCost = findViewById(R.id.tv_cost);
        tvQuantity = findViewById(R.id.tv_quantity);

        tvMoneyDeputy = findViewById(R.id.tv_money_deputy);
        tvMoneyDiscountsDeputy = findViewById(R.id.tv_money_discounts_deputy);
        tvCostDeputy = findViewById(R.id.tv_cost_deputy);
        tvQuantityDeputy = findViewById(R.id.tv_quantity_deputy);

        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(view -> onCancel());
        tvConfirm.setOnClickListener(view -> onConfirm());
    }

    /**
     * Exposes the cancel button so callers can change its text or click handling; setting a new
     * click listener replaces the one that dismisses.
     */
    public TextView onCancelTv() {
        return tvCancel;
    }

    public void onCancel() {
        dismiss();
    }

    public void onConfirm() {
        // The dialog is dismissed before the listener runs, so the listener never sees it still
        // showing.
        dismiss();
        if (null != onConfirmClickListener)
            onConfirmClickListener.onClick();
    }

    public void setTvMoney(String money) {
        // Before onCreate the field is null and the text is silently dropped, not kept for later;
        // the same holds for every setter below.
        if (null != tvMoney)
            tvMoney.setText(money);
    }

    public void setTvMoneyDiscounts(String moneyDiscounts) {
        if (null != tvMoneyDiscounts)
            tvMoneyDiscounts.setText(moneyDiscounts);
    }

    public void setTvCost(String cost) {
        if (null != tvCost)
            tvCost.setText(cost);
    }

    public void setTvQuantity(String quantity) {
        if (null != tvQuantity)
            tvQuantity.setText(quantity);
    }

    public void setTvMoneyDeputy(String moneyDeputy) {
        if (null != tvMoneyDeputy) tvMoneyDeputy.setText(moneyDeputy);
    }

    public void setTvMoneyDiscountsDeputy(String moneyDiscountsDeputy) {
        if (null != tvMoneyDiscountsDeputy) tvMoneyDiscountsDeputy.setText(moneyDiscountsDeputy);
    }

    public void setTvCostDeputy(String costDeputy) {
        if (null != tvCostDeputy) tvCostDeputy.setText(costDeputy);
    }

    public void setTvQuantityDeputy(String quantityDeputy) {
        if (null != tvQuantityDeputy) tvQuantityDeputy.setText(quantityDeputy);
    }

    /**
     * A later call replaces the earlier listener; passing null makes confirm only dismiss.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
