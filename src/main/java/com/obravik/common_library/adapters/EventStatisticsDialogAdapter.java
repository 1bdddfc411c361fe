/*
 * Binds one event statistics record to a dialog row: event name, creator, handler, creation time
 * and event count.
 */
package com.obravik.common_library.adapters;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.EventStatisticListItemBean;

public class EventStatisticsDialogAdapter extends MyBaseQuickAdapter<EventStatisticListItemBean, MyBaseViewHolder> {

    public EventStatisticsDialogAdapter() {
        super(R.layout.common_adapter_dialog_event_statistics);
    }

    @Override
    public void convert(MyBaseViewHolder helper, EventStatisticListItemBean item) {
        // Each value goes through StrUtil.getDefaultValue before binding, and every field is
        // written on each call, so a recycled row keeps no text from the previous record.
        helper.setText(R.id.tv_name, StrUtil.getDefaultValue(item.getFullEventName()));
        helper.setText(R.id.tv_send_person, StrUtil.getDefaultValue(item.getCreateUserName()));
        helper.setText(R.id.tv_person,StrUtil.getDefaultValue(item.getHandleUserName()));
        helper.setText(R.id.tv_time,StrUtil.getDefaultValue(item.getCreateTime()));
        helper.setText(R.id.eventCountTextView,StrUtil.getDefaultValue(item.getEventCount()));
    }
}
