/*
 * Fills one pay-back detail row from OperationPayBackItemDetailsBean with six text fields, and
 * colors the status label by the item's numeric status. Each field is read from the item, passed
 * through StrUtil.getDefaultValue and set on its own TextView.
 */
package com.obravik.message_module.ui.operate.adapters;

import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.OperationPayBackItemDetailsBean;

import androidx.core.content.ContextCompat;

public class OperationPayBackDetailsAdapter extends MyBaseQuickAdapter<OperationPayBackItemDetailsBean, MyBaseViewHolder> {
    public OperationPayBackDetailsAdapter() {
        super(R.layout.message_item_operation_pay_back_details);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OperationPayBackItemDetailsBean item) {
        TextView titleTextView = helper.getView(R.id.titleTextView);
        titleTextView.setText(StrUtil.getDefaultValue(item.getTitle()));

        TextView valueTextView = helper.getView(R.id.valueTextView);
        valueTextView.setText(StrUtil.getDefaultValue(item.getValue()));

        TextView submitTimeTextView = helper.getView(R.id.submitTimeTextView);
        submitTimeTextView.setText(StrUtil.getDefaultValue(item.getSubmitTime()));

        TextView personTextView = helper.getView(R.id.personTextView);
        personTextView.setText(StrUtil.getDefaultValue(item.getSubmitPerson()));

        TextView moneyTextView = helper.getView(R.id.moneyTextView);
        moneyTextView.setText(StrUtil.getDefaultValue(item.getPayBackMoney()));

        TextView payBackTimeTextView = helper.getView(R.id.payBackTimeTextView);
        payBackTimeTextView.setText(StrUtil.getDefaultValue(item.getPayBackTime()));

        // The status text comes from getStatusTitle, but its color is chosen separately from
        // getStatus below.
        TextView statusTextView = helper.getView(R.id.statusTextView);
        statusTextView.setText(StrUtil.getDefaultValue(item.getStatusTitle()));
        // Status 1 gets base_color_ff5c1c, and any other value, including 0 or a negative, gets
        // base_color_75D126. Both branches set a color, so a recycled row never keeps the previous
        // item's color.
        if (item.getStatus() == 1) {
            // mContext is the inherited context field, used here to resolve the color resource.
            statusTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_ff5c1c));
        } else {
            statusTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
        }
    }
}
