/*
 * Binds the leaf rows of the event type picker, showing each type's name, a time limit text and a
 * check image.
 */
package com.obravik.home_module.ui.cityPatrolGong.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.cityPatrol.EventTypeGongBean;

public class EventTypeThreeAdapter extends MyBaseQuickAdapter<EventTypeGongBean, MyBaseViewHolder> {

    public EventTypeThreeAdapter() {
        super(R.layout.home_item_event_type_gong_three);
    }

    @Override
    public void convert(MyBaseViewHolder helper, EventTypeGongBean item) {
        helper.setText(R.id.threeNameTextView, StrUtil.getDefaultValue(item.getNodeName()));
        // The time-limit text is built by StrUtil.getDefaultValue from the time limit, the limit
        // type name and "-". The check image follows isSelect, which
        // EventTypeOneAdapter.notifyData sets.
        helper.setText(R.id.dayTextView, StrUtil.getDefaultValue(item.getTimeLimit(), StrUtil.getDefaultValue(item.getLimitTypeName()), "-"));
        //是否选中
        helper.setVisible(R.id.gouImageView, item.isSelect());
    }
}
