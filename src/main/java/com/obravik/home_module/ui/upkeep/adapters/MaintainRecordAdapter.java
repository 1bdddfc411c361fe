/*
 * Binds MaintainRemindBean rows into a maintenance record item, copying the remind date,
 * maintenance time and mileage straight from the bean with no formatting or fallback text.
 */
package com.obravik.home_module.ui.upkeep.adapters;

import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.MaintainRemindBean;

public class MaintainRecordAdapter extends MyBaseQuickAdapter<MaintainRemindBean, MyBaseViewHolder> {

    public MaintainRecordAdapter() {
        super(R.layout.adapter_maintain_record);
    }

    @Override
    public void convert(MyBaseViewHolder helper, MaintainRemindBean item) {

        helper.<TextView>getView(R.id.tv_notice_time).setText(item.getRemindDate());
        helper.<TextView>getView(R.id.tv_time_now).setText(item.getCurrentMaintainTime());
        helper.<TextView>getView(R.id.tv_mile_now).setText(item.getCurrentMaintainMileage());
    }
}
