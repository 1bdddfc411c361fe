/*
 * Task list adapter that fills each location_item_receive_task row from a QueryCoreChildBean with
 * the license, task name and completion rate, using StrUtil defaults for empty values, and
 * alternates row backgrounds.
 */
package com.obravik.location_module.ui.receive_tasks_klmy.adapter;

import android.widget.LinearLayout;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.QueryCoreChildBean;

import androidx.core.content.ContextCompat;

/**
 * 环卫车任务列表
 */
public class ReceiveTasksAdapter extends MyBaseQuickAdapter<QueryCoreChildBean, MyBaseViewHolder> {

    public ReceiveTasksAdapter() {
        super(R.layout.location_item_receive_task);
    }

    @Override
    public void convert(MyBaseViewHolder holder, QueryCoreChildBean b) {

        holder.setText(R.id.licenseTextView, StrUtil.getDefaultValue(b.getLicense()));
        holder.setText(R.id.taskNameTextView, StrUtil.getDefaultValue(b.getTaskName()));
        // The completion rate is shown as the bean's string as given; no percent sign or
        // formatting is added here.
        holder.setText(R.id.completionRateTextView, StrUtil.getDefaultValue(b.getCompletionRate()));

        LinearLayout fatherLinearLayout = holder.getView(R.id.fatherLinearLayout);

        // Even positions are white and odd ones base_color_EAF3FF, set again on every bind so
        // recycled rows keep the right stripe.
        if(holder.getBindingAdapterPosition() % 2 ==0)
            fatherLinearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        else
            fatherLinearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_EAF3FF));

    }
}
