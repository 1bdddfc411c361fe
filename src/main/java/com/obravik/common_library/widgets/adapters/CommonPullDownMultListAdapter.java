/*
 * Shows a list of filter groups, each with a title and one of two bodies. The first body is a
 * wrapping grid of FilterBean options drawn by a nested CommonPullDownAdapter. The second, for the
 * three time types, is a start and end field that opens a date or time picker. A single-select
 * group keeps at most one option checked through reductionData, while a multi-select group toggles
 * the tapped option alone, and any option tap fires the callback. A picked time is checked against
 * the other field before it is written to both the text view and the group's first FilterBean.
 */
package com.obravik.common_library.widgets.adapters;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownMultListAdapterCallBack;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import toast.ToastUtils;

import java.util.Calendar;
import java.util.List;

public class CommonPullDownMultListAdapter extends MyBaseQuickAdapter<FilterTitleBean, MyBaseViewHolder> {
    private CommonPullDownMultListAdapterCallBack commonPullDownMultListAdapterCallBack;

    public CommonPullDownMultListAdapter(CommonPullDownMultListAdapterCallBack commonPullDownMultListAdapterCallBack) {
        super(R.layout.common_item_pull_down_mult_list);
        this.commonPullDownMultListAdapterCallBack = commonPullDownMultListAdapterCallBack;
    }

    @Override
    public void convert(MyBaseViewHolder helper, FilterTitleBean item) {
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getTitle()));

        RecyclerView recyclerView = helper.getView(R.id.menuRecyclerView);
        // A fresh layout manager and nested adapter are created on every bind; the checked state
        // lives in the FilterBean objects, so a rebind shows what was selected earlier.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(recyclerView.getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);

        CommonPullDownAdapter commonPullDownAdapter = new CommonPullDownAdapter();
        recyclerView.setAdapter(commonPullDownAdapter);
        commonPullDownAdapter.setNewData(item.getFilterBeanList());
        commonPullDownAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                Object o = commonPullDownAdapter.getItem(position);
                if (o instanceof FilterBean) {
                    FilterBean filterBean = (FilterBean) o;

                    // In a single-select group the tap goes through reductionData, which clears
                    // the old choice and toggles the tapped one.
                    if (!item.isMulSelect()) {
                        reductionData(commonPullDownAdapter, filterBean);
                    } else {
                        // In a multi-select group only the tapped option flips, and only its row
                        // is redrawn.
                        filterBean.setCheck(!filterBean.isCheck());
                        commonPullDownAdapter.notifyItemChanged(position);
                    }
                }

                // The callback runs after every option tap, whichever branch handled it, so the
                // owner can react to any change.
                if (commonPullDownMultListAdapterCallBack != null) {
                    commonPullDownMultListAdapterCallBack.adapterOnItemClick();
                }
            }
        });

        // 选择时间
        LinearLayout timeLinearLayout = helper.getView(R.id.timeLinearLayout);
        TextView startTimeTextView = helper.getView(R.id.startTimeTextView);
        TextView endTimeTextView = helper.getView(R.id.endTimeTextView);

        List<FilterBean> filterBeanList =  item.getFilterBeanList();
        // A time group needs a non-empty option list, because its first FilterBean stores the
        // start and end values.
        if ((TextUtils.equals(item.getType(), "time_hour_minutes") || TextUtils.equals(item.getType(), "time_year_month_day") || TextUtils.equals(item.getType(), "time_year_month"))
                && CollectionUtils.isNotEmpty(filterBeanList)) {
            timeLinearLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            FilterBean timeFilterBean = filterBeanList.get(0);
            if (timeFilterBean != null) {
                // objStr1 holds the start value and objStr2 the end value; setTimeOnView writes
                // them, so a rebind shows the last accepted picks.
                startTimeTextView.setText(StrUtil.getDefaultValue(timeFilterBean.getObjStr1()));
                endTimeTextView.setText(StrUtil.getDefaultValue(timeFilterBean.getObjStr2()));
            }

            startTimeTextView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    selectTime(true, startTimeTextView, endTimeTextView, timeFilterBean);
                }
            });

            endTimeTextView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    selectTime(false, startTimeTextView, endTimeTextView, timeFilterBean);
                }
            });
        } else {
            // Both visibilities are set in each branch because a recycled row may have shown the
            // other body before.
            timeLinearLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 还原未选择数据
     */
    private void reductionData(CommonPullDownAdapter commonPullDownAdapter, Object filterBean) {
        // Each option is toggled when it shares the tapped option's serviceType or is currently
        // checked, and the OR toggles it only once. Example: with A checked and B tapped, A turns
        // off, B turns on and C is untouched. Tapping an already checked A matches on both tests,
        // toggles once and leaves nothing checked.
        if (commonPullDownAdapter != null) {
            List list = commonPullDownAdapter.getData();
            if (CollectionUtils.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    Object o1 = list.get(i);

                    if (o1 instanceof FilterBean && filterBean instanceof FilterBean) {
                        FilterBean item = (FilterBean) o1;
                        if (TextUtils.equals(((FilterBean) filterBean).getServiceType(), item.getServiceType()) || item.isCheck()) {
                            item.setCheck(!item.isCheck());
                            commonPullDownAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * 选择时间
     */
    private void selectTime(boolean isStartTime, TextView startTimeTextView, TextView endTimeTextView, FilterBean filterBean) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, while the pickers here take 1-based months, as the range
        // start of month 1 shows.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        if ((TextUtils.equals(filterBean.getType(), "time_year_month_day") || TextUtils.equals(filterBean.getType(), "time_year_month"))) {
            DatePicker picker;
            if (TextUtils.equals(filterBean.getType(), "time_year_month_day")) {
                picker = new DatePicker((Activity) mContext,
                        DatePicker.YEAR_MONTH_DAY);
                // Dates from 1 January 2000 up to today can be picked, and today is preselected,
                // so future dates cannot be chosen.
                picker.setRangeStart(2000, 1, 1);
                picker.setRangeEnd(year, month, day);
                picker.setSelectedItem(year, month, day);
                picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (pickedYear, pickedMonth, pickedDay) ->
                        setTimeOnView(pickedYear + "-" + pickedMonth + "-" + pickedDay, isStartTime, startTimeTextView, endTimeTextView, filterBean));
            } else {
                picker = new DatePicker((Activity) mContext,
                        DatePicker.YEAR_MONTH);
                picker.setRangeStart(2000, 1);
                picker.setRangeEnd(year, month);
                picker.setSelectedItem(year, month);
                picker.setOnDatePickListener((DatePicker.OnYearMonthPickListener) (pickedYear, pickedMonth) ->
                        setTimeOnView(pickedYear + "-" + pickedMonth, isStartTime, startTimeTextView, endTimeTextView, filterBean));
            }

            picker.setContentPadding(10, 0);
            PickerUtils.setDatePickerType(mContext, picker);
            picker.setSubmitText("确定");
            picker.setCancelText("取消");
            picker.show();
            PickerUtils.setPickerTypeface(picker);
        } else if (TextUtils.equals(filterBean.getType(), "time_hour_minutes")) {
            TimePicker picker = new TimePicker((Activity) mContext,
                    TimePicker.HOUR_24);
            // The whole day, 00:00 to 23:59, is allowed, and the current hour and minute are
            // preselected.
            picker.setRangeStart(0, 0);
            picker.setRangeEnd(23, 59);
            picker.setSelectedItem(hour, minute);
            picker.setOnTimePickListener((pickedHour, pickedMinute) ->
                    setTimeOnView(pickedHour + ":" + pickedMinute, isStartTime, startTimeTextView, endTimeTextView, filterBean));

            picker.setContentPadding(10, 0);
            PickerUtils.setDatePickerType(mContext, picker);
            picker.setSubmitText("确定");
            picker.setCancelText("取消");
            picker.show();
            PickerUtils.setPickerTypeface(picker);
        }
    }

    /**
     * 设置显示时间
     */
    private void setTimeOnView(String time, boolean isStartTime, TextView startTimeTextView, TextView endTimeTextView, FilterBean filterBean) {
        if (isStartTime) {
            // The order check compares the strings lexicographically, which matches time order
            // only when both values have the same fixed-width form. An empty opposite field skips
            // the check, and equal values are accepted.
            if (!StringUtils.isEmpty(endTimeTextView.getText()) && (endTimeTextView.getText().toString().compareTo(time) < 0)) {
                // A rejected pick changes neither the text view nor the FilterBean.
                ToastUtils.show("开始时间不能大于结束时间");
            } else {
                startTimeTextView.setText(time);
                filterBean.setObjStr1(time);
            }
        } else {
            if (!StringUtils.isEmpty(startTimeTextView.getText()) && (startTimeTextView.getText().toString().compareTo(time) > 0)) {
                ToastUtils.show("结束时间不能小于开始时间");
            } else {
                endTimeTextView.setText(time);
                filterBean.setObjStr2(time);
            }
        }
    }
}
