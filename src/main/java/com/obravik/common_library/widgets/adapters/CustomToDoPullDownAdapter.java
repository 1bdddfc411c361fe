/*
 * Binds the filter groups of a pull-down panel and picks one of three row forms from the group's
 * type string. Time types show start and end fields backed by the group's first FilterBean, each
 * opening a date or time picker. "type_child_items" nests a CustomToDoPullDownItemAdapter of
 * collapsible sub-groups. Any other type shows a wrapping grid of options that is multi-select or
 * single-select according to the group's flag. Every form reports taps through the one callback
 * given to the constructor and writes choices back into the beans, so the owner reads the result
 * from its FilterTitleBean list.
 */
package com.obravik.common_library.widgets.adapters;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.obravik.base_library.utils.MLog;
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

public class CustomToDoPullDownAdapter extends MyBaseQuickAdapter<FilterTitleBean, MyBaseViewHolder> {
    private static final String TAG = "CustomToDoPullDownAdapter";
    /**
     * Shared by all three row forms and passed to the nested adapter through a lambda; it may be
     * null.
     */
    private CommonPullDownMultListAdapterCallBack commonPullDownMultListAdapterCallBack;

    public CustomToDoPullDownAdapter(CommonPullDownMultListAdapterCallBack commonPullDownMultListAdapterCallBack) {
        super(R.layout.common_item_pull_down_to_do);
        this.commonPullDownMultListAdapterCallBack = commonPullDownMultListAdapterCallBack;
    }

    @Override
    public void convert(MyBaseViewHolder helper, FilterTitleBean item) {
        // The spacer's visibility depends only on whether this row is at adapter position 1, so
        // that row differs from all the others.
        helper.setGone(R.id.space, helper.getBindingAdapterPosition() == 1);
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getTitle()));

        RecyclerView menuRecyclerView = helper.getView(R.id.menuRecyclerView);

        LinearLayout timeLinearLayout = helper.getView(R.id.timeLinearLayout);
        TextView startTimeTextView = helper.getView(R.id.startTimeTextView);
        TextView endTimeTextView = helper.getView(R.id.endTimeTextView);

        List<FilterBean> filterBeanList = item.getFilterBeanList();

        String type = item.getType();
        // A time type also needs a non-empty filter list because the first bean holds the range; a
        // time type with an empty list falls through to the grid form.
        if ((TextUtils.equals(type, "time_hour_minutes")
                || TextUtils.equals(type, "time_year_month_day")
                || TextUtils.equals(type, "time_year_month"))
                && CollectionUtils.isNotEmpty(filterBeanList)) {
            // 小时分钟`time_hour_minutes`，年月日`time_year_month_day`,年月`time_year_month`处理
            timeLinearLayout.setVisibility(View.VISIBLE);
            menuRecyclerView.setVisibility(View.GONE);
            // Only the first bean is used: getObjStr1 holds the start and getObjStr2 holds the
            // end.
            FilterBean bean = filterBeanList.get(0);
            if (bean != null) {
                startTimeTextView.setText(StrUtil.getDefaultValue(bean.getObjStr1()));
                endTimeTextView.setText(StrUtil.getDefaultValue(bean.getObjStr2()));
            }
            // Both fields call selectTime with the same bean; the boolean tells it which end of
            // the range is being edited.
            startTimeTextView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    selectTime(true, startTimeTextView, endTimeTextView, bean);
                }
            });
            endTimeTextView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    selectTime(false, startTimeTextView, endTimeTextView, bean);
                }
            });
        } else {
            timeLinearLayout.setVisibility(View.GONE);
            menuRecyclerView.setVisibility(View.VISIBLE);
            // 适配单条 recyclerView 形式
            if (TextUtils.equals(type, "type_child_items")) {
                // Child groups come from getSonFilterTitleBeanList, not getFilterBeanList, and are
                // shown as a vertical list. The lambda passes nested taps up to this adapter's
                // callback and checks it for null at tap time.
                CustomToDoPullDownItemAdapter customToDoPullDownItemAdapter = new CustomToDoPullDownItemAdapter(() -> {
                    MLog.e(TAG, "===子适配器中点击了===" + commonPullDownMultListAdapterCallBack);
                    // 给父项适配器中的回调
                    if (commonPullDownMultListAdapterCallBack != null) {
                        commonPullDownMultListAdapterCallBack.adapterOnItemClick();
                    }
                });
                menuRecyclerView.setLayoutManager(new LinearLayoutManager(menuRecyclerView.getContext()));
                menuRecyclerView.setAdapter(customToDoPullDownItemAdapter);
                customToDoPullDownItemAdapter.setNewData(item.getSonFilterTitleBeanList());
            } else {
                // Same wrapping chip layout as the grid in CommonPullDownMultListAdapters.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(menuRecyclerView.getContext());
                //方向 主轴为水平方向/横向纵向
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                menuRecyclerView.setLayoutManager(flexboxLayoutManager);

                // A fresh adapter on every bind keeps a recycled row from showing another group's
                // options.
                CommonPullDownAdapter commonPullDownAdapter = new CommonPullDownAdapter();
                menuRecyclerView.setAdapter(commonPullDownAdapter);
                List<FilterBean> filterBeanList1 = item.getFilterBeanList();
                commonPullDownAdapter.setNewData(filterBeanList1);

                commonPullDownAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                        Object itemTemp = commonPullDownAdapter.getItem(position);

                        if (itemTemp instanceof FilterBean) {
                            FilterBean bean = (FilterBean) itemTemp;
                            // Multi-select toggles only the tapped bean. Single-select goes
                            // through reductionData, which matches options by service type rather
                            // than by position.
                            if (item.isMulSelect()) {
                                bean.setCheck(!bean.isCheck());
                                commonPullDownAdapter.notifyItemChanged(position);
                            } else {
                                //给其他item 置为false
                                reductionData(commonPullDownAdapter, bean);
                            }
                        }
                        // Runs after every tap, including taps on entries that are not
                        // FilterBeans.
                        if (commonPullDownMultListAdapterCallBack != null) {
                            commonPullDownMultListAdapterCallBack.adapterOnItemClick();
                        }
                    }
                });
            }
        }
    }

    /**
     * Each FilterBean whose getServiceType equals the tapped bean's is toggled, and every other
     * checked bean is cleared. Example: A, B and C have distinct types and A is checked; tapping B
     * turns B on and clears A, and tapping B again turns it off, leaving none checked. Options
     * that share a type toggle together, and TextUtils.equals treats two null types as equal.
     */
    private void reductionData(CommonPullDownAdapter commonPullDownAdapter, Object object) {
        if (commonPullDownAdapter == null) {
            return;
        }

        List<Object> data = commonPullDownAdapter.getData();

        // Empty data leaves nothing to change.
        if (!CollectionUtils.isNotEmpty(data)) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            Object o = data.get(i);
            if (o instanceof FilterBean && object instanceof FilterBean) {
                FilterBean filterBean = (FilterBean) o;

                if (TextUtils.equals(((FilterBean) object).getServiceType(), filterBean.getServiceType())) {
                    filterBean.setCheck(!filterBean.isCheck());
                    commonPullDownAdapter.notifyItemChanged(i);
                } else {
                    // Only beans that were checked are cleared and notified, so rows that did not
                    // change are not rebound.
                    if (filterBean.isCheck()) {
                        filterBean.setCheck(!filterBean.isCheck());
                        commonPullDownAdapter.notifyItemChanged(i);
                    }
                }
            }
        }

    }


    /**
     * The picker is chosen from the bean's own type, not from the group type that chose the time
     * form, so a bean with any other type opens nothing. mContext must be an Activity or the cast
     * throws ClassCastException. Dates range from 2000 up to today, and the picker always starts
     * on today or the current time, not on the text already in the field.
     */
    private void selectTime(boolean isSelectStartTime, TextView startTimeTextView, TextView endTimeTextView, FilterBean bean) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, matching the month 1 used for
        // the range start.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int yearBegin = 2000;
        if (TextUtils.equals(bean.getType(), "time_year_month_day") || TextUtils.equals(bean.getType(), "time_year_month")) {
            // 年月日
            DatePicker picker;
            if (TextUtils.equals(bean.getType(), "time_year_month_day")) {
                // 年月日
                picker = new DatePicker((Activity) mContext, DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(yearBegin, 1, 1);
                picker.setRangeEnd(currentYear, currentMonth, currentDay);
                picker.setSelectedItem(currentYear, currentMonth, currentDay);
                // The parts are joined with hyphens; setTimeOnView compares these strings
                // character by character, so the order it finds is correct only when the parts
                // have equal widths.
                picker.setOnDatePickListener((year, month, day) ->
                        setTimeOnView(year + "-" + month + "-" + day, isSelectStartTime, startTimeTextView, endTimeTextView, bean));
            } else {
                // 年月
                picker = new DatePicker((Activity) mContext, DatePicker.YEAR_MONTH);
                picker.setRangeStart(yearBegin, 1);
                picker.setRangeEnd(currentYear, currentMonth);
                picker.setSelectedItem(currentYear, currentMonth);
                picker.setOnDatePickListener((year, month) ->
                        setTimeOnView(year + "-" + month, isSelectStartTime, startTimeTextView, endTimeTextView, bean));
            }
            picker.setContentPadding(10, 0);
            PickerUtils.setDatePickerType(mContext, picker);
            picker.setSubmitText("确定");
            picker.setCancelText("取消");
            // 显示
            picker.show();
            PickerUtils.setPickerTypeface(picker);
        } else if (TextUtils.equals(bean.getType(), "time_hour_minutes")) {
            // 时分
            TimePicker picker = new TimePicker((Activity) mContext, TimePicker.HOUR_24);
            // Any time of day from 0:00 to 23:59 can be picked; the result is joined as hour and
            // minute with a colon.
            picker.setRangeStart(0, 0);
            picker.setRangeEnd(23, 59);
            picker.setSelectedItem(currentHour, currentMinute);
            picker.setOnTimePickListener((hour, minute) ->
                    setTimeOnView(hour + ":" + minute, isSelectStartTime, startTimeTextView, endTimeTextView, bean));
            picker.setContentPadding(10, 0);
            PickerUtils.setDatePickerType(mContext, picker);
            picker.setSubmitText("确定");
            picker.setCancelText("取消");
            // 显示
            picker.show();
            PickerUtils.setPickerTypeface(picker);
        }

    }

    /**
     * The new value is checked against the other field with String.compareTo, not as a date.
     * Example: with end "2024-05-10", a new start of "2024-05-11" compares greater, so a toast is
     * shown and nothing changes. An empty other field skips the check, and equal values are
     * accepted. On success both the TextView and the bean (objStr1 for start, objStr2 for end) are
     * updated, so convert shows the choice again after a rebind.
     */
    private void setTimeOnView(String time, boolean isSelectStartTime, TextView startTimeTextView, TextView endTimeTextView, FilterBean bean) {
        if (isSelectStartTime) {
            // 开始时间
            if (!StringUtils.isEmpty(endTimeTextView.getText()) && endTimeTextView.getText().toString().compareTo(time) < 0) {
                ToastUtils.show("开始时间不能大于结束时间");
                return;
            } else {
                startTimeTextView.setText(time);
                bean.setObjStr1(time);
            }
        } else {
            // 结束时间
            if (!StringUtils.isEmpty(startTimeTextView.getText()) && startTimeTextView.getText().toString().compareTo(time) > 0) {
                ToastUtils.show("结束时间不能小于开始时间");
                return;
            } else {
                endTimeTextView.setText(time);
                bean.setObjStr2(time);
            }
        }

    }

}
