/*
 * Search-result adapter that shows one title per QueryCoreChildBean row in
 * location_item_receive_task_klmy_search, taking the text from a field chosen by the bean's device
 * type.
 */
package com.obravik.location_module.ui.receive_tasks_klmy.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.QueryCoreChildBean;

/**
 * 接收任务搜索适配器
 */
public class ReceiveTaskSearchAdapter extends MyBaseQuickAdapter<QueryCoreChildBean, MyBaseViewHolder> {
    public ReceiveTaskSearchAdapter() {
        super(R.layout.location_item_receive_task_klmy_search);
    }

    @Override
    public void convert(MyBaseViewHolder holder, QueryCoreChildBean b) {
        TextView titleTextView = holder.getView(R.id.titleTextView);

        // Device type "1" shows the license and "2" the facility name; any other type, null
        // included, sets an empty title so a recycled row keeps no stale text.
        if(TextUtils.equals(b.getDeviceType(), "1")){
            titleTextView.setText(StrUtil.getDefaultValue(b.getLicense()));
        }else if(TextUtils.equals(b.getDeviceType(), "2")){
            titleTextView.setText(StrUtil.getDefaultValue(b.getFacilityName()));
        }else{
            titleTextView.setText("");
        }
    }
}
