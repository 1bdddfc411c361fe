/*
 * Binds GarbageVehDetailBean.FacBean items into location_item_receive_tasks_car_list rows, one
 * bean per row. Each row shows the facility name and the alarm, collect and stay times as text,
 * with empty values defaulted by StrUtil, and rows are striped by position.
 */
package com.obravik.location_module.ui.receive_tasks_klmy.adapter;

import android.widget.LinearLayout;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.GarbageVehDetailBean;

import androidx.core.content.ContextCompat;

/**
 * 接收任务的详情里面车辆列表
 */
public class ReceiveTaskCarListAdapter extends MyBaseQuickAdapter<GarbageVehDetailBean.FacBean, MyBaseViewHolder> {

    public ReceiveTaskCarListAdapter() {
        super(R.layout.location_item_receive_tasks_car_list);
    }

    @Override
    public void convert(MyBaseViewHolder holder, GarbageVehDetailBean.FacBean b) {

        holder.setText(R.id.oneTextView, StrUtil.getDefaultValue(b.getFacilityName()));
        holder.setText(R.id.twoTextView, StrUtil.getDefaultValue(b.getAlarmTime()));
        holder.setText(R.id.threeTextView, StrUtil.getDefaultValue(b.getCollectTime()));
        holder.setText(R.id.fourTextView, StrUtil.getDefaultValue(b.getStayDuration()));

        LinearLayout fatherLinearLayout = holder.getView(R.id.fatherLinearLayout);
        // Even binding positions get white and odd ones base_color_EAF3FF; a row not yet bound
        // (position -1) gives -1 % 2 == -1 and takes the odd color.
        if(holder.getBindingAdapterPosition() % 2 ==0)
            fatherLinearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        else
            fatherLinearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_EAF3FF));
    }
}
