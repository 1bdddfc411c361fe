/*
 * Binds one EmployeeStatisticListBean per row: the search date, plus the new-entry, departure,
 * total and previous-day total counts. Each count is passed to StrUtil.getDefaultValue with "0" as
 * the second argument. The new-entry and departure cells get click listeners that only write a log
 * line tagged with the class's simple name. Listeners are created anew on each bind and replace
 * any set on the recycled row.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.people.EmployeeStatisticListBean;

/**
 * @desaraibe : 人员人数统计
 */
public class PersonnelStatisticsAdapter extends MyBaseQuickAdapter<EmployeeStatisticListBean, MyBaseViewHolder> {
    /**
     * Log tag, resolved from the runtime class, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();

    public PersonnelStatisticsAdapter() {
        super(R.layout.adapter_personnel_statistics);
    }

    @Override
    public void convert(MyBaseViewHolder helper, EmployeeStatisticListBean item) {

        TextView tv_date = (TextView) helper.getView(R.id.tv_date);
        // The date uses the one-argument default form, unlike the counts below.
        tv_date.setText(StrUtil.getDefaultValue(item.getSearchDate()));

        // 新签人数
        TextView tv_new_sign = (TextView) helper.getView(R.id.tv_new_sign);
        tv_new_sign.setText(StrUtil.getDefaultValue(item.getEntryCount(), "0"));

        // 离职人数
        TextView tv_resign = (TextView) helper.getView(R.id.tv_resign);
        tv_resign.setText(StrUtil.getDefaultValue(item.getDepartureCount(), "0"));

        // 总人数
        TextView tv_total_statistics = (TextView) helper.getView(R.id.tv_total_statistics);
        tv_total_statistics.setText(StrUtil.getDefaultValue(item.getEmployeeCount(), "0"));

        // 昨日总人数
        TextView tv_yesterday_statistics = (TextView) helper.getView(R.id.tv_yesterday_statistics);
        tv_yesterday_statistics.setText(StrUtil.getDefaultValue(item.getLastEmployeeCount(), "0"));


        FrameLayout newSignFrameLayout = (FrameLayout) helper.getView(R.id.newSignFrameLayout);
        // Click handling goes through NoDoubleClickListener's onNoDoubleClick, and the handler
        // here only logs the tap through MLog.
        newSignFrameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MLog.e(TAG, "点击了新签人数");
            }
        });

        FrameLayout resignFrameLayout = (FrameLayout) helper.getView(R.id.resignFrameLayout);
        // Same pattern for the departure cell.
        resignFrameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MLog.e(TAG, "点击了离职人数");
            }
        });


    }
}
