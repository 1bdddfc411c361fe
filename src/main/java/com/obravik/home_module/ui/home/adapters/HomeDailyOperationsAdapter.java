/*
 * Binds each SelectDailyAlarmListBean to a home_item_home_bottom cell. The cell shows the reminder
 * count and the reminder model name, each passed through StrUtil.getDefaultValue.
 */
package com.obravik.home_module.ui.home.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.SelectDailyAlarmListBean;

public final class HomeDailyOperationsAdapter extends MyBaseQuickAdapter<SelectDailyAlarmListBean, MyBaseViewHolder> {
    public HomeDailyOperationsAdapter() {
        super(R.layout.home_item_home_bottom);
    }

    @Override
    public void convert(MyBaseViewHolder helper, SelectDailyAlarmListBean item) {
        // A null holder or item returns before any text is set, so a recycled view keeps its
        // previous values.
        if (helper == null) {
            return;
        }
        if (item == null) {
            return;
        }
        helper.setText(R.id.valueTextView, StrUtil.getDefaultValue(item.getRemindCount()));
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getAlarmRemindModelName()));
    }
}
