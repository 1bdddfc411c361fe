/*
 * Binds each PunchStatisticListBean to a row of adapter_unpunch with two texts: the person's real
 * name and the work number.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.PunchStatisticListBean;

public class UnPunchAdapter extends MyBaseQuickAdapter<PunchStatisticListBean, MyBaseViewHolder> {

    private Context context;
    public UnPunchAdapter(Context context) {
        super(R.layout.adapter_unpunch);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder holder, PunchStatisticListBean item) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvDate = holder.getView(R.id.tv_date);
        tvName.setText(StringUtils.isEmpty(item.getRealName())?"":item.getRealName());
        // The tv_date view receives the work number; a null or empty value shows blank.
        tvDate.setText(StringUtils.isEmpty(item.getWorkNo())? "" : item.getWorkNo());
    }
}
