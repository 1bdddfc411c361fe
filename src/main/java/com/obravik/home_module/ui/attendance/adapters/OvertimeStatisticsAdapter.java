/*
 * Binds one organisation's overtime analysis figures into a row: the organisation name, the
 * overtime head count, the total spend and the total days. Each value arrives from the bean as a
 * string and is shown as is. A null or empty value is replaced by an empty string, so a recycled
 * row never keeps another item's text.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OvertimeStatisticAnalysisBean;

public class OvertimeStatisticsAdapter  extends MyBaseQuickAdapter<OvertimeStatisticAnalysisBean, MyBaseViewHolder> {

    public OvertimeStatisticsAdapter() {
        super(R.layout.adapter_overtime_analyze);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OvertimeStatisticAnalysisBean item) {
      ((TextView) helper.getView(R.id.tv_company)).setText(StringUtils.isEmpty(item.getOrgName()) ? "" : item.getOrgName());
      ((TextView) helper.getView(R.id.tv_peoples)).setText(StringUtils.isEmpty(item.getOvertimeCount()) ? "" : item.getOvertimeCount());
      ((TextView) helper.getView(R.id.tv_cost)).setText(StringUtils.isEmpty(item.getSpendSum()) ? "" : item.getSpendSum());
      ((TextView) helper.getView(R.id.tv_days)).setText(StringUtils.isEmpty(item.getDaysSum()) ? "" : item.getDaysSum());

    }
}
