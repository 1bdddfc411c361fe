/*
 * Shows one employee's punch records for a chosen day, with a month calendar whose days are marked
 * by attendance result. The intent's "dutyDate" and "id" pick the starting day and the employee;
 * without them the screen uses today and the logged-in employee. Picking a day requests that day's
 * records, and changing the month requests the month's attendance dates. Both requests go through
 * the presenter, and the answers come back in showResult(Object, String), told apart by a code
 * string. The fields selectMonth and selectDate are the shared state: the calendar listeners and
 * the month arrows write them, and the two request builders read them when they are called.
 */
package com.obravik.home_module.ui.attendance.view.punch;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.PunchDetailRecordAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.EmpAttendanceDetailBean;
import com.obravik.network_library.model.EmpMonthAttendanceListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/punchDetailActivity")
public class PunchDetailActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    TextView tvYearMonth;
    RelativeLayout relCalendar;
    TextView tvRecordNumber;
    RecyclerView rvList;

    /**
     * Inflated from its own layout and added into relCalendar in initCalendar, so it is null until
     * that method has run.
     */
    private CalendarView mCalendarView;

    /**
     * When empty or null, both requests fall back to the logged-in employee's id.
     */
    private String id = "";
    private String dutyDate = "";
    /**
     * Kept as "yyyy-MM" and "yyyy-MM-dd" text because they go straight into the request parameters
     * and into the padded strings the listeners build.
     */
    private String selectMonth;
    private String selectDate;
    private SimpleDateFormat formatMonth;
    private SimpleDateFormat formatDay;

    private PunchDetailRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_punch_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);

        tvYearMonth = findViewById(R.id.tv_year_month);
        relCalendar = findViewById(R.id.rel_calendar);
        tvRecordNumber = findViewById(R.id.tv_record_number);
        rvList = findViewById(R.id.rv_list);

        findViewById(R.id.lin_month_before).setOnClickListener(view -> onMonthBefore());
        findViewById(R.id.lin_month_next).setOnClickListener(view -> onMonthNext());

        initCalendar();
        initAdapter();
    }


    /**
     * Setting the list as not focusable keeps it from taking focus away from the calendar above
     * it.
     */
    private void initAdapter() {
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PunchDetailRecordAdapter();
        rvList.setAdapter(adapter);
    }

    private void initCalendar() {
        formatMonth = new SimpleDateFormat("yyyy-MM");
        formatDay = new SimpleDateFormat("yyyy-MM-dd");

        // Inflated with a null parent and then attached by hand to the calendar container.
        View view = LayoutInflater.from(this).inflate(R.layout.clock_calendar, null);
        relCalendar.addView(view);
        mCalendarView = view.findViewById(R.id.calendar_view);

        if (null != getIntent()) {
            // getStringExtra returns null for a missing extra, and StringUtils.isEmpty treats null
            // as empty, so that case also falls back to today.
            dutyDate = getIntent().getStringExtra("dutyDate");
            id = getIntent().getStringExtra("id");
            if (StringUtils.isEmpty(dutyDate)) {
                selectMonth = TimeUtils.getNowString(formatMonth);
                selectDate = TimeUtils.getNowString(formatDay);
            } else {
                // Expects dutyDate to begin with a full "yyyy-MM-dd" part: the first 7 characters
                // give the month and the first 10 give the day. A shorter string throws
                // StringIndexOutOfBoundsException.
                selectMonth = dutyDate.substring(0, 7);
                selectDate = dutyDate.substring(0, 10);

                // 跳转选中时间
                mCalendarView.scrollToCalendar(
                        Integer.parseInt(selectDate.substring(0, 4)),
                        Integer.parseInt(selectDate.substring(5, 7)),
                        Integer.parseInt(selectDate.substring(8, 10)));
            }
        } else {
            selectMonth = TimeUtils.getNowString(formatMonth);
            selectDate = TimeUtils.getNowString(formatDay);
        }

        // parseInt drops the leading zero, so month "03" is shown as 3 here, while the listeners
        // below show the zero-padded string.
        tvYearMonth.setText(Integer.parseInt(selectMonth.substring(0, 4)) + "年" + Integer.parseInt(selectMonth.substring(5, 7)) + "月");

        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The month and day are zero-padded so the built strings match the yyyy-MM-dd
                // pattern; for example 3 becomes "03" and 12 stays "12".
                String month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth() + "";
                String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay() + "";

                selectMonth = calendar.getYear() + "-" + month;
                selectDate = calendar.getYear() + "-" + month + "-" + day;

                tvYearMonth.setText(calendar.getYear() + "年" + month + "月");

                // getTimeSpan returns the selected date minus today, counted in whole days. A
                // future day gives a positive value, so no request is sent and the list is
                // cleared. Today gives 0 and a past day gives a negative value, and both fetch the
                // details.
                long day2 = TimeUtils.getTimeSpan(selectDate, TimeUtils.getNowString(formatDay), formatDay, 1000 * 60 * 60 * 24);
                if (day2 > 0) {
                    tvRecordNumber.setText("考勤记录" + 0 + "条");
                    adapter.setNewData(null);
                } else {
                    getEmpDayAttendanceDetail();
                }
            }
        });

        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Only the month changes here; selectDate keeps the last picked day until a day is
                // selected again.
                String month2 = month < 10 ? "0" + month : month + "";

                selectMonth = year + "-" + month2;
                tvYearMonth.setText(year + "年" + month2 + "月");

                // 请求日期数据
                getEmpMonthAttendanceList();
            }
        });
    }

    @Override
    public void isStart() {
        // 请求日期数据
        getEmpMonthAttendanceList();
        // 请求时间数据
        getEmpDayAttendanceDetail();
        // Redraws the marks the month page already holds. The marks from the month request are
        // applied later, when its result reaches showResult.
        mCalendarView.getMonthViewPager().updateScheme();
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    /**
     * java.util.Calendar does the month arithmetic so that the year rolls over: stepping back from
     * month 01 gives month 12 of the previous year. The calendar page is then scrolled back one
     * month.
     */
    public void onMonthBefore() {
        // A rapid repeat tap is ignored and leaves selectMonth unchanged.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(TimeUtils.string2Date(selectMonth, formatMonth));
        calendar.add(java.util.Calendar.MONTH, -1);
        selectMonth = TimeUtils.date2String(calendar.getTime(), formatMonth);
        tvYearMonth.setText(Integer.parseInt(selectMonth.substring(0, 4)) + "年" + Integer.parseInt(selectMonth.substring(5, 7)) + "月");
        mCalendarView.scrollToPre();
    }

    /**
     * Mirror of onMonthBefore: month 12 plus one gives month 01 of the next year, and the calendar
     * page scrolls forward.
     */
    public void onMonthNext() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(TimeUtils.string2Date(selectMonth, formatMonth));
        calendar.add(java.util.Calendar.MONTH, 1);
        selectMonth = TimeUtils.date2String(calendar.getTime(), formatMonth);
        tvYearMonth.setText(Integer.parseInt(selectMonth.substring(0, 4)) + "年" + Integer.parseInt(selectMonth.substring(5, 7)) + "月");
        mCalendarView.scrollToNext();
    }

    /**
     * 获取员工某月的考勤签到日期
     */
    private void getEmpMonthAttendanceList() {
        // Sends empId and searchMonth, which is the current selectMonth; the result comes back
        // under the code "codeEmpMonthAttendanceList".
        HttpParams params = new HttpParams(URLs.GET_EMP_MONTH_ATTENDANCE_LIST);
        params.put("empId", StringUtils.isEmpty(id) ? Storage.getInstance().getLoginInfo().getEmployerId() : id);
        params.put("searchMonth", selectMonth);
        mPresenter.getEmpMonthAttendanceList(params);
    }

    /**
     * 获取员工某天的考勤签到情况
     */
    private void getEmpDayAttendanceDetail() {
        // Sends empId and searchDate, which is the current selectDate; the result comes back under
        // the code "codeEmpAttendanceDetail".
        HttpParams params = new HttpParams(URLs.GET_EMP_ATTENDANCE_DETAIL);
        params.put("empId", StringUtils.isEmpty(id) ? Storage.getInstance().getLoginInfo().getEmployerId() : id);
        params.put("searchDate", selectDate);
        mPresenter.getEmpDayAttendanceDetail(params);
    }

    @Override
    public void showResult(Object o) {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showError(String code, String message) {
    }

    /**
     * Results are told apart only by the code string; any other code is ignored.
     */
    @Override
    public void showResult(Object o, String code) {
        if ("codeEmpMonthAttendanceList".equals(code)) {
            //个人每月考勤日期
            List<EmpMonthAttendanceListBean> data = (List<EmpMonthAttendanceListBean>) o;
            List<String> successDate = new ArrayList<>();
            List<String> errorDate = new ArrayList<>();
            // Flag "1" days go to the success list and flag "3" days go to the error list. Flag
            // "2" and any other value get no mark.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getAttendanceFlag().equals("1")) {
                    successDate.add(data.get(i).getAttendanceDate());
                } else if (data.get(i).getAttendanceFlag().equals("2")) {
                } else if (data.get(i).getAttendanceFlag().equals("3")) {
                    errorDate.add(data.get(i).getAttendanceDate());
                }
            }

            // Map keys are the dates with their hyphens removed. Error dates are written after
            // success dates, so a date that appears in both lists keeps the flag "3" color.
            Map<String, Calendar> map = new HashMap<>();
            for (int i = 0; i < successDate.size(); i++) {
                String date = successDate.get(i);
                map.put(date.replaceAll("-", ""),
                        getSchemeCalendar(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)),
                                Integer.parseInt(date.substring(8, 10)), Color.parseColor("#75D126")));
            }
            for (int i = 0; i < errorDate.size(); i++) {
                String date = errorDate.get(i);
                map.put(date.replaceAll("-", ""),
                        getSchemeCalendar(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)),
                                Integer.parseInt(date.substring(8, 10)), Color.parseColor("#CCCCCC")));
            }
            // The map replaces the calendar's marks with the ones from this response.
            mCalendarView.setSchemeDate(map);
        } else if ("codeEmpAttendanceDetail".equals(code)) {
            //个人某天考勤详情
            EmpAttendanceDetailBean data = (EmpAttendanceDetailBean) o;
            // A null detail result is shown the same way as a future day: a count of 0 and an
            // empty list.
            if (null == data) {
                tvRecordNumber.setText("考勤记录0条");
                adapter.setNewData(null);
            } else {
                tvRecordNumber.setText("考勤记录" + data.getAttendanceTotal() + "条");
                adapter.setNewData(data.getAttendanceList());
            }
        }
    }

    /**
     * Builds a calendar day that carries only its date and a mark color; it serves as a value in
     * the mark map passed to setSchemeDate.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        return calendar;
    }
}
