/*
 * Binds one employee's monthly attendance count into a row with avatar, name, organisation, the
 * count and a type label. The label comes from title, which is set once for the whole list through
 * setTitle. Call setTitle before the list is bound or refreshed so every row shows the current
 * statistic's name.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.attendance.GetClockStatisticsItemBean;

public class PunchMonthStatisticsAdapter extends MyBaseQuickAdapter<GetClockStatisticsItemBean, MyBaseViewHolder> {

    /**
     * Shared by every row; a null title passes through StrUtil.getDefaultValue before display.
     */
    private String title;

    public PunchMonthStatisticsAdapter() {
        super(R.layout.home_item_punch_month_statistics);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetClockStatisticsItemBean item) {
        ((HeadImageView) helper.getView(R.id.headImageView)).setImageUrl(item.getPhotoUrl(), item.getEmpName());
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getEmpName()));
        helper.setText(R.id.createTimeTextView, StrUtil.getDefaultValue(item.getOrgName()));
        // A missing count is shown as "0".
        helper.setText(R.id.dailyTotalTextView, StrUtil.getDefaultValue(item.getNum(),"0"));
        ((TextView) helper.getView(R.id.typeNameTextView)).setText(StrUtil.getDefaultValue(title));
    }
}
