/*
 * Binds one employee's daily attendance statistic into the layout shared with the monthly
 * statistics list, showing the avatar, employee name and organisation name. The layout's details
 * block is hidden, so only the person's identity is shown.
 */
package com.obravik.home_module.ui.attendance.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.attendance.GetClockStatisticsItemBean;

/**
 * Description 考勤日统计（人员）
 */
public class PunchDailyStatisticsAdapter extends MyBaseQuickAdapter<GetClockStatisticsItemBean, MyBaseViewHolder> {

    public PunchDailyStatisticsAdapter() {
        super(R.layout.home_item_punch_month_statistics);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetClockStatisticsItemBean item) {
        ((HeadImageView) helper.getView(R.id.headImageView)).setImageUrl(item.getPhotoUrl(), item.getEmpName());
        // StrUtil.getDefaultValue guards null names and organisation names before they are set.
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getEmpName()));
        helper.setText(R.id.createTimeTextView, StrUtil.getDefaultValue(item.getOrgName()));

        // Hidden on every bind, because the daily list shows nothing from the details block of the
        // shared layout.
        helper.setVisible(R.id.detailsLinearLayout,false);

    }
}
