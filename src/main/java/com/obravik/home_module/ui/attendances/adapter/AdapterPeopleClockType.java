/*
 * Read-only counterpart of the editable hours list: each work calendar setting shows its name and
 * hours as plain text.
 */
package com.obravik.home_module.ui.attendances.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.attendances.RegisterPointListBean;

public class AdapterPeopleClockType extends MyBaseQuickAdapter<RegisterPointListBean.WorkCalendarBean, MyBaseViewHolder> {
    public AdapterPeopleClockType() {
        super(R.layout.item_clock_type);
    }

    @Override
    public void convert(MyBaseViewHolder helper, RegisterPointListBean.WorkCalendarBean item) {
        helper.setText(R.id.name, StringUtils.isEmpty(item.getSettingName()) ? "" : item.getSettingName());
        TextView tvTime = helper.getView(R.id.time);
        // Empty, zero or negative hours display as "0"; for example "-2" shows "0", while "3.5"
        // shows "3.5".
        if (StringUtils.isEmpty(item.getSettingTime())){
            tvTime.setText("0");
        }else {
            if (Double.valueOf(item.getSettingTime()) > 0){
                tvTime.setText(StringUtils.isEmpty(item.getSettingTime()) ? "0" : item.getSettingTime());
            }else {
                tvTime.setText("0");
            }
        }
        TextView tvName = helper.getView(R.id.name);
    }
}
