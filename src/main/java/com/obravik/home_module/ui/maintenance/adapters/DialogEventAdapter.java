/*
 * Binds work-cycle events into the event dialog layout, with a null or empty value becoming "".
 * The text goes into views whose ids do not match their content: tv_time holds the creator's name
 * and tv_type holds the creation time.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.work.WorkCycleEventBean;

public class DialogEventAdapter extends MyBaseQuickAdapter<WorkCycleEventBean, MyBaseViewHolder> {


    public DialogEventAdapter() {
        super(R.layout.adapter_event_dialog);
    }

    @Override
    public void convert(MyBaseViewHolder helper, WorkCycleEventBean item) {
        // Each setText is independent, so a row can show a name with a blank creator or time.
        helper.setText(R.id.tv_name, StringUtils.isEmpty(item.getFullEventName()) ? "" : item.getFullEventName());
        helper.setText(R.id.tv_time, StringUtils.isEmpty(item.getCreateUserName()) ? "" : item.getCreateUserName());
        helper.setText(R.id.tv_type, StringUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime());

    }
}
