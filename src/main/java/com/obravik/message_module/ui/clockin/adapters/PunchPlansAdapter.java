/*
 * Shows each attendance period of a punch plan as one line of text, "title：begin-end", in tv_desc.
 */
package com.obravik.message_module.ui.clockin.adapters;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.message_module.R;
import com.obravik.network_library.model.EmpAttendancePeriodBean;

/**
 * 类描述：打卡计划列表
 */

public class PunchPlansAdapter extends MyBaseQuickAdapter<EmpAttendancePeriodBean.ListBean, MyBaseViewHolder> {

    public PunchPlansAdapter() {
        super(R.layout.message_adapter_punch_plans);
    }

    /**
     * convert
     *
     * @param helper 帮助类
     * @param item   数据源
     */
    @Override
    public void convert(MyBaseViewHolder helper, EmpAttendancePeriodBean.ListBean item) {
        // An empty title drops the prefix together with its full-width colon, and an empty begin
        // or end time is shown as "00:00". Example: title "Day", begin "09:00" and an empty end
        // give "Day：09:00-00:00".
        String title = "";
        if (!StringUtils.isEmpty(item.getAttendanceTitle())) {
            title = item.getAttendanceTitle() + "：";
        }
        title = title + (StringUtils.isEmpty(item.getBeginTime()) ? "00:00" : item.getBeginTime()) + "-" + (StringUtils.isEmpty(item.getEndTime()) ? "00:00" : item.getEndTime());
        ((TextView) helper.getView(R.id.tv_desc)).setText(title);
    }

}
