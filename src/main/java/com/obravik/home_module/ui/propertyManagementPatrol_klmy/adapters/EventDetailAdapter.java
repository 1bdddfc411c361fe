/*
 * Quick adapter over String items that inflates the event-detail item layout for each row;
 * EventDetailDialog attaches one to its recycler view.
 */
package com.obravik.home_module.ui.propertyManagementPatrol_klmy.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;

public class EventDetailAdapter extends MyBaseQuickAdapter<String, MyBaseViewHolder> {
    public EventDetailAdapter() {
        super(R.layout.home_item_dialog_event_detail);
    }

    @Override
    public void convert(MyBaseViewHolder helper, String item) {

    }
}
