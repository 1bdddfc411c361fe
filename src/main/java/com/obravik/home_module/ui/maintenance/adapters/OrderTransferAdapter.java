/*
 * Lists audit users by real name in adapter_order_transfer, tinting a row light green when its
 * bean reports checked and white otherwise.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.graphics.Color;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.AuditUserBean;

/**
 * 人员信息Adapter
 */
public class OrderTransferAdapter extends MyBaseQuickAdapter<AuditUserBean, MyBaseViewHolder> {

    public OrderTransferAdapter() {
        super(R.layout.adapter_order_transfer);
    }

    @Override
    public void convert(MyBaseViewHolder helper, AuditUserBean item) {
        TextView tvText = helper.getView(R.id.tv_text);
        tvText.setText(item.getRealName());
        // Both branches set a color, because a recycled row would otherwise keep a previously
        // checked user's highlight.
        if (item.isChecked()) {
            tvText.setBackgroundColor(Color.parseColor("#E6FDD2"));
        } else {
            tvText.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
