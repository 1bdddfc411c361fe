/*
 * Lists users who are missing daily reports, showing each name and a "missing N" count in the form
 * "缺交N篇". When the count is absent, it falls back to "0", so a row reads "缺交0篇" instead of showing
 * an empty number.
 */
package com.obravik.message_module.ui.daily.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.daily.GetDailyLackUserBean;

public class DailyMonthStatisticsAdapter extends MyBaseQuickAdapter<GetDailyLackUserBean, MyBaseViewHolder> {
    public DailyMonthStatisticsAdapter() {
        super(R.layout.message_item_daily_month_statistics);
    }

    @Override
    public void convert(MyBaseViewHolder myBaseViewHolder, GetDailyLackUserBean getDailyLackUserBean) {
        myBaseViewHolder.setText(R.id.titleTextView, StrUtil.getDefaultValue(getDailyLackUserBean.getRealName()));
        // The "0" default applies only to the count. The real name uses StrUtil's own default.
        myBaseViewHolder.setText(R.id.valueTextView, "缺交" + StrUtil.getDefaultValue(getDailyLackUserBean.getLackCount(), "0") + "篇");
    }
}
