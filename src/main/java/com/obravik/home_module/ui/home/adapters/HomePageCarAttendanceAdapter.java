/*
 * Binds each per-category vehicle attendance item into a single-layout list row: a two-part
 * counter built from the item's online count and total count, a title from its data name, and a
 * view named rightView that is shown or hidden by the row's position.
 */
package com.obravik.home_module.ui.home.adapters;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HorizontalTextView;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.GetCarDutyToadyBean;

/**
 * <pre>
 *     描述：首页
 * </pre>
 */
public class HomePageCarAttendanceAdapter extends MyBaseQuickAdapter<GetCarDutyToadyBean.GetCarDutyToadyItemBean, MyBaseViewHolder> {
    public HomePageCarAttendanceAdapter() {
        super(R.layout.home_item_home_page_c_attendance);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetCarDutyToadyBean.GetCarDutyToadyItemBean item) {
        MLog.e("========convert========");
        HorizontalTextView horizontalTextView = helper.getView(R.id.horizontalTextView);
        // The online count fills the first part and the total fills the second, each passed
        // through StrUtil.getDefaultValue with "-" as the fallback argument.
        horizontalTextView.setText(StrUtil.getDefaultValue(item.getOnLineCount(), "-"), StrUtil.getDefaultValue(item.getAllCount(), "-"));

        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getDataName()));

        // rightView is hidden on every fourth position (3, 7, 11 …), because only those give 3
        // from % 4. Position 6 gives 2 and keeps it visible, and a NO_POSITION value of -1 gives
        // -1 and also keeps it visible.
        helper.setVisible(R.id.rightView, helper.getBindingAdapterPosition() % 4 != 3);
    }
}
