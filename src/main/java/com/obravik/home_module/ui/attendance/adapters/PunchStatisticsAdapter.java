/*
 * Binds a title and value pair from PunchStatisticsBean into a statistics row. Both pass through
 * StrUtil.getDefaultValue, so a null title or value still sets text and overwrites whatever a
 * recycled row showed.
 */
package com.obravik.home_module.ui.attendance.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.bean.PunchStatisticsBean;

public class PunchStatisticsAdapter extends MyBaseQuickAdapter<PunchStatisticsBean, MyBaseViewHolder> {

    public PunchStatisticsAdapter() {
        super(R.layout.home_item_punch_statistics);
    }

    @Override
    public void convert(MyBaseViewHolder helper, PunchStatisticsBean item) {
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getTitle()));
        helper.setText(R.id.valueTextView, StrUtil.getDefaultValue(item.getValue()));
    }
}
