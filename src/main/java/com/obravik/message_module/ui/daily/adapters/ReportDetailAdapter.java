/*
 * Backs a ViewPager2 with Integer.MAX_VALUE pages and carries the report filter values (id, time
 * filter type, time, start date, end date) as public fields. setValue replaces those values.
 * createFragment records the last position asked for, which getPosition returns. That value is
 * null until the first page is requested.
 */
package com.obravik.message_module.ui.daily.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ReportDetailAdapter extends FragmentStateAdapter {
    private Integer mPosition;

    public String id;
    public String type;//时间筛选类型
    public String time;//时间
    public String startDate;
    public String endTime;

    public ReportDetailAdapter(FragmentActivity fragmentActivity, String id, String type, String time, String startDate, String endTime) {
        super(fragmentActivity);
        this.id = id;
        this.type = type;
        this.time = time;
        this.startDate = startDate;
        this.endTime = endTime;
    }

    @Override
    public Fragment createFragment(int position) {
        mPosition = position;
        return null;
    }

    @Override
    public int getItemCount() {
        // A count of Integer.MAX_VALUE lets the pager keep scrolling with no practical end.
        return Integer.MAX_VALUE;
    }

    public Integer getPosition() {
        return mPosition;
    }

    public void setValue(String id, String type, String time, String startDate, String endTime) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.startDate = startDate;
        this.endTime = endTime;
    }
}
