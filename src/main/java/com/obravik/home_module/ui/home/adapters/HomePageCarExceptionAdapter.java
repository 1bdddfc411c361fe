/*
 * Binds each alarm entry of the warning-count response into a row that shows its count and alarm
 * name, and hides rightView on every fourth position in the same way as the vehicle attendance
 * rows.
 */
package com.obravik.home_module.ui.home.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.GetHomeWarningCountBean;

/**
 * <pre>
 *     描述：首页-车联网异常统计
 * </pre>
 */
public class HomePageCarExceptionAdapter extends MyBaseQuickAdapter<GetHomeWarningCountBean.AlarmListBean, MyBaseViewHolder> {


    public HomePageCarExceptionAdapter() {
        super(R.layout.home_item_home_page_c_exception);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetHomeWarningCountBean.AlarmListBean item) {
        helper.setText(R.id.countTextView, StrUtil.getDefaultValue(item.getAlarmCount()));
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getAlarmName()));
        // Positions 3, 7, 11 … give 3 from % 4 and hide rightView. Position 4 gives 0 and keeps it
        // visible.
        helper.setVisible(R.id.rightView, helper.getBindingAdapterPosition() % 4 != 3);
    }
}
