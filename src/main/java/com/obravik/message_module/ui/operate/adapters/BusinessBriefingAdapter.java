/*
 * Binds each GetOperatingOrgReadBean row to the message_item_business_briefing layout, and the
 * only thing it shows is the item's title.
 */
package com.obravik.message_module.ui.operate.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.GetOperatingOrgReadBean;

public class BusinessBriefingAdapter extends MyBaseQuickAdapter<GetOperatingOrgReadBean, MyBaseViewHolder> {
    public BusinessBriefingAdapter() {
        super(R.layout.message_item_business_briefing);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetOperatingOrgReadBean item) {
        // The title goes through StrUtil.getDefaultValue before it is displayed, so the view
        // receives that helper's result rather than the raw getter value.
        helper.setText(R.id.titleTextView,StrUtil.getDefaultValue(item.getTitle()));
    }
}
