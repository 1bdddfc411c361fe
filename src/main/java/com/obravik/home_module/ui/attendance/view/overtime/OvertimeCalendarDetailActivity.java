/*
 * Shows one employee's overtime as a month calendar whose days are tinted by status, with a list
 * of the overtime records for the selected day below it. The employee id comes from the launching
 * intent. selectMonth (yyyy-MM) and selectDate (yyyy-MM-dd) are the shared state: the arrow
 * buttons and calendar listeners write them, and the two request methods read them. Requests go
 * through the presenter and come back in showResult, routed by tag: month results colour the
 * calendar and day results refill the list. The calendar only spans the previous and the current
 * month, and the arrow buttons are enabled or greyed to match.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.CalendarView;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.OvertimeOneDayRecordAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.substitute.AddSubstituteActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.OvertimeStatCalendarBean;
import com.obravik.network_library.model.OvertimeStatDetailBean;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View side of the attendance contract: it builds request parameters, and
 * AttendancePresenter runs the calls and reports back through showError and showResult.
 */
public class OvertimeCalendarDetailActivity
    extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

  /** 年月 */
  TextView tvYearMonth;
  /** 上一月 */
  LinearLayout linMonthBefore;
  /** 上一月图标 */
  ImageView iconMonthBefore;
  /** 下一月 */
  LinearLayout linMonthNext;
  /** 下一月图标 */
  ImageView iconMonthNext;
  /** 日历 */
  RelativeLayout relCalendar;
  /** 列表 */
  RecyclerView rvList;
  /**
   * Opens the screen for adding a substitute record.
   */
  TextView addTextView;

  /**
   * Lives inside the clock_calendar layout that initCalendar inflates into relCalendar; it is null
   * until then.
   */
  private CalendarView mCalendarView;
  /**
   * Day whose records the list shows, in yyyy-MM-dd form; overtimeStatDetail sends it as
   * searchDate.
   */
  private String selectDate;
  /**
   * Month on screen, in yyyy-MM form; overtimeStatCalendar sends it and the arrow handlers parse
   * it with formatMonth, so its format must not change.
   */
  private String selectMonth;
  /**
   * Kept in a field because the arrow handlers and the month-change listener reuse it both to
   * parse and to format selectMonth.
   */
  private SimpleDateFormat formatMonth;
  private OvertimeOneDayRecordAdapter adapter;
  /**
   * Stays null if the activity was started without the extra, and is then sent as it is.
   */
  private String employeeId;

  @Override
  public int getLayoutId() {
    return R.layout.activity_overtime_calendar_detail;
  }

  @Override
  public View getStatusBarView() {
    return findViewById(R.id.auto_toolbar);
  }

  @Override
  public void initEventAndData() {
    tvYearMonth = (TextView) findViewById(R.id.tv_year_month);
    linMonthBefore = (LinearLayout) findViewById(R.id.lin_month_before);
    iconMonthBefore = (ImageView) findViewById(R.id.icon_month_before);
    linMonthNext = (LinearLayout) findViewById(R.id.lin_month_next);
    iconMonthNext = (ImageView) findViewById(R.id.icon_month_next);
    relCalendar = (RelativeLayout) findViewById(R.id.rel_calendar);
    rvList = (RecyclerView) findViewById(R.id.rv_list);
    addTextView = (TextView) findViewById(R.id.addTextView);
    linMonthBefore.setOnClickListener(v -> onMonthBefore());
    linMonthNext.setOnClickListener(v -> onMonthNext());
    // Read before isStart fires the requests, which both send this id.
    if (getIntent() != null) {
      employeeId = getIntent().getStringExtra("employeeId");
    }
    initCalendar();
    initAdapter();
    addTextView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Bundle bundle = new Bundle();
            // Only modelType 0 is passed, so no employee or date travels to the new screen.
            bundle.putInt("modelType", 0);
            readyGo(AddSubstituteActivity.class, bundle);
          }
        });
  }

  /**
   * Loads the marks for selectMonth and the records for selectDate, which initCalendar has already
   * set to the current month and today.
   */
  @Override
  public void isStart() {
    overtimeStatCalendar();
    overtimeStatDetail();
  }

  private void initAdapter() {
    rvList.setFocusable(false);
    rvList.setLayoutManager(new LinearLayoutManager(this));
    adapter = new OvertimeOneDayRecordAdapter();
    rvList.setAdapter(adapter);
    adapter.setOnItemClickListener(
        new MyBaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
            // The double-click guard stops one fast tap from opening the detail screen twice; the
            // tapped record's processId is the only value handed to the route.
            if (NoDoubleClickUtils.isNotDoubleClick()) {
              OvertimeStatDetailBean overtimeCalendar =
                  OvertimeCalendarDetailActivity.this.adapter.getItem(position);
              ARouter.getInstance()
                  .build("/home/overtimeDetailToActivity")
                  .withString("processId", overtimeCalendar.getProcessId())
                  .navigation(atys);
            }
          }
        });
  }

  /** 日历初始化 */
  private void initCalendar() {
    formatMonth = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
    selectMonth = TimeUtils.getNowString(formatMonth);
    String todayMonth = TimeUtils.getNowString(formatMonth);
    // selectMonth was just set to the current month, so the first branch applies: back is enabled
    // and forward is greyed, because the range ends with this month.
    if (todayMonth.equals(selectMonth)) {
      linMonthBefore.setEnabled(true);
      iconMonthBefore.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left2));
      linMonthNext.setEnabled(false);
      iconMonthNext.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_right2_grey));
    } else {
      linMonthBefore.setEnabled(false);
      iconMonthBefore.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left2_grey));
      linMonthNext.setEnabled(true);
      iconMonthNext.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_right2));
    }
    selectDate = TimeUtils.getNowString(formatDate);
    // parseInt drops the leading zero, so a month part of 03 is shown as 3月.
    tvYearMonth.setText(
        Integer.parseInt(selectMonth.substring(0, 4))
            + "年"
            + Integer.parseInt(selectMonth.substring(5, 7))
            + "月");
    // Inflated without a parent and then added to relCalendar, which hosts the calendar.
    View v = LayoutInflater.from(this).inflate(R.layout.clock_calendar, null);
    relCalendar.addView(v);

    mCalendarView = (CalendarView) v.findViewById(R.id.calendar_view);
    mCalendarView.setOnCalendarSelectListener(
        new CalendarView.OnCalendarSelectListener() {
          @Override
          public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {}

          //获取选中的日期
          @Override
          public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
            // Ignored until the presenter exists, because the handler ends in a request.
            if (mPresenter != null) {
              String month;
              String day;
              // The calendar gives plain numbers, so a month of 3 is padded to "03". This keeps
              // selectMonth and selectDate in the forms the requests and the arrow handlers parse.
              // Here the title keeps the zero, as in 03月.
              if (calendar.getMonth() < 10) {
                month = "0" + calendar.getMonth();
              } else {
                month = calendar.getMonth() + "";
              }
              if (calendar.getDay() < 10) {
                day = "0" + calendar.getDay();
              } else {
                day = calendar.getDay() + "";
              }
              selectMonth = calendar.getYear() + "-" + month;
              selectDate = calendar.getYear() + "-" + month + "-" + day;
              tvYearMonth.setText(calendar.getYear() + "年" + month + "月");
              // Only the day list is reloaded; the month marks stay as they are.
              overtimeStatDetail();
            }
          }
        });
    mCalendarView.setOnMonthChangeListener(
        new CalendarView.OnMonthChangeListener() {
          @Override
          public void onMonthChange(int year, int month) {
            // selectDate is not touched here, so after a month change the list still shows the day
            // picked before.
            if (mPresenter != null) {
              String newMonth;
              if (month < 10) {
                newMonth = "0" + month;
              } else {
                newMonth = month + "";
              }
              selectMonth = year + "-" + newMonth;
              tvYearMonth.setText(year + "年" + newMonth + "月");
              //当前年月
              OvertimeCalendarDetailActivity activity = OvertimeCalendarDetailActivity.this;
              // Only two months are in range, so the current month can only step back and the
              // earlier month can only step forward.
              if (TimeUtils.getNowString(formatMonth).equals(selectMonth)) {
                linMonthBefore.setEnabled(true);
                iconMonthBefore.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_left2));
                linMonthNext.setEnabled(false);
                iconMonthNext.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_right2_grey));
              } else {
                linMonthBefore.setEnabled(false);
                iconMonthBefore.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_left2_grey));
                linMonthNext.setEnabled(true);
                iconMonthNext.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_right2));
              }
              overtimeStatCalendar();
            }
          }
        });
    //设置月份选择的范围
    Calendar instance = Calendar.getInstance();
    // The range opens on day 1 of the previous month; add also rolls the year, so in January the
    // range starts in December of the year before.
    instance.add(Calendar.MONTH, -1);

    String firstDate =
        TimeUtils.date2String(instance.getTime(), new SimpleDateFormat("yyyy-MM")) + "-01";
    int startYear = Integer.parseInt(firstDate.substring(0, 4));
    int startMonth = Integer.parseInt(firstDate.substring(5, 7));
    int startDay = Integer.parseInt(firstDate.substring(8, 10));

    // The range ends on the last day of the current month, so the calendar spans exactly two
    // months.
    String lastDate = getLastDate();
    int endYear = Integer.parseInt(lastDate.substring(0, 4));
    int endMonth = Integer.parseInt(lastDate.substring(5, 7));
    int endDay = Integer.parseInt(lastDate.substring(8, 10));
    mCalendarView.setRange(startYear, startMonth, startDay, endYear, endMonth, endDay);
  }

  /**
   * Takes the current month's length from getActualMaximum, so a leap-year February gives 29, and
   * formats that day as yyyy-MM-dd; the 23:59:59 time set on it never reaches the output.
   */
  private String getLastDate() {
    Calendar currency = Calendar.getInstance();
    int lastDay = currency.getActualMaximum(Calendar.DAY_OF_MONTH);
    int year = currency.get(Calendar.YEAR);
    int month = currency.get(Calendar.MONTH);
    currency.set(year, month, lastDay, 23, 59, 59);
    return new SimpleDateFormat("yyyy-MM-dd").format(currency.getTime());
  }

  /** 生成带标记颜色的日历日期 */
  private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color) {
    // Month and day are 1-based, as parsed from the yyyy-MM-dd strings in showResult; the colour
    // is what the calendar draws on that day.
    com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
    calendar.setYear(year);
    calendar.setMonth(month);
    calendar.setDay(day);
    calendar.setSchemeColor(color);
    return calendar;
  }

  /**
   * Errors are dropped: nothing is shown, and the calendar and the list keep their last content.
   */
  @Override
  public void showError(String errorMsg) {}

  @Override
  public void showError(String errorMsg, String tag) {}

  @Override
  public void showResult(Object result) {}

  @Override
  public void showResult(Object result, String tag) {
    // The tag strings must match the ones the presenter reports with; any other tag is ignored.
    if ("codeOvertimeStatCalendar".equals(tag)) {
      List<OvertimeStatCalendarBean> yearLists = (List<OvertimeStatCalendarBean>) result;
      // A null result is treated as empty, so every mark is cleared when the map is applied below.
      if (yearLists == null){
        yearLists = new ArrayList<>();
      }

      List<String> yellowList = new ArrayList<>();
      List<String> orangeList = new ArrayList<>();
      List<String> greyList = new ArrayList<>();
      // Status "1" goes to yellowList, "2" to greyList and "0" to orangeList; a day with any other
      // status is left unmarked.
      for (int i = 0; i < yearLists.size(); i++){
        if (yearLists.get(i).getOvertimeStatus().equals("1")){
          String str1 = yearLists.get(i).getSearchDate();
          yellowList.add(str1);
        }else if (yearLists.get(i).getOvertimeStatus().equals("2")){
          String str1 = yearLists.get(i).getSearchDate();
          greyList.add(str1);
        }else if (yearLists.get(i).getOvertimeStatus().equals("0")){
          String str1 = yearLists.get(i).getSearchDate();
          orangeList.add(str1);
        }
      }

      // Keys are the date with its hyphens removed, so yyyy-MM-dd becomes yyyyMMdd. The loops run
      // green, then grey, then orange, so if one date appears under two statuses, the later colour
      // overwrites the earlier one.
      Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();

      // 状态1 标绿色
      for (int i = 0; i < yellowList.size(); i++) {
        String a = yellowList.get(i);
        int statYear = Integer.parseInt(a.substring(0, 4));
        int statMonth = Integer.parseInt(a.substring(5, 7));
        int statDay = Integer.parseInt(a.substring(8, 10));
        com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(statYear, statMonth, statDay, Color.parseColor("#75D126"));
        map.put(a.replaceAll("-", ""), schemeCalendar );
      }
      // 状态2 标灰色
      for (int i = 0; i < greyList.size(); i++) {
        String a = greyList.get(i);
        int statYear = Integer.parseInt(a.substring(0, 4));
        int statMonth = Integer.parseInt(a.substring(5, 7));
        int statDay = Integer.parseInt(a.substring(8, 10));
        com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(statYear, statMonth, statDay, Color.parseColor("#CCCCCC"));
        map.put(a.replaceAll("-", ""), schemeCalendar);
      }
      // 状态0 标橙色
      for (int i = 0; i < orangeList.size(); i++) {
        String a = orangeList.get(i);
        int statYear = Integer.parseInt(a.substring(0, 4));
        int statMonth = Integer.parseInt(a.substring(5, 7));
        int statDay = Integer.parseInt(a.substring(8, 10));
        com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(statYear, statMonth, statDay, Color.parseColor("#fd8332"));
        map.put(a.replaceAll("-", ""), schemeCalendar);
      }
      // Replaces the calendar's marks with this map as a whole.
      mCalendarView.setSchemeDate(map);

    } else if ("codeOvertimeStatDetail".equals(tag)) {
      // The list is replaced wholesale by the records of the selected day.
      List<OvertimeStatDetailBean> resultBean = (List<OvertimeStatDetailBean>) result;
      adapter.setNewData(resultBean);
    }
  }

  @Override
  public IAttendanceContract.Presenter initPresenter() {
    return new AttendancePresenter(this);
  }

  /** 上一月 */
  public void onMonthBefore() {
    // A second tap within the guard's window is dropped before selectMonth changes, so the title
    // and the calendar stay in step.
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    Calendar instance = Calendar.getInstance();
    // Parses selectMonth, steps one month back and formats it again, so January correctly becomes
    // December of the year before.
    instance.setTime(TimeUtils.string2Date(selectMonth, formatMonth));
    instance.add(Calendar.MONTH, -1);
    selectMonth = TimeUtils.date2String(instance.getTime(), formatMonth);
    tvYearMonth.setText(
        Integer.parseInt(selectMonth.substring(0, 4))
            + "年"
            + Integer.parseInt(selectMonth.substring(5, 7))
            + "月");
    mCalendarView.scrollToPre();
    // Any month other than the current one is the first month of the range, so back is greyed and
    // forward is enabled.
    if (!TimeUtils.getNowString(formatMonth).equals(selectMonth)) {
      linMonthBefore.setEnabled(false);
      iconMonthBefore.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left2_grey));
      linMonthNext.setEnabled(true);
      iconMonthNext.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_right2));
    }
  }

  /** 下一月 */
  public void onMonthNext() {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    Calendar instance = Calendar.getInstance();
    // Same parse, step and format as onMonthBefore, one month forward this time.
    instance.setTime(TimeUtils.string2Date(selectMonth, formatMonth));
    instance.add(Calendar.MONTH, 1);
    selectMonth = TimeUtils.date2String(instance.getTime(), formatMonth);
    tvYearMonth.setText(
        Integer.parseInt(selectMonth.substring(0, 4))
            + "年"
            + Integer.parseInt(selectMonth.substring(5, 7))
            + "月");
    mCalendarView.scrollToNext();
    String todayMonth = TimeUtils.getNowString(formatMonth);
    // The arrows switch back only on reaching the current month, the end of the range.
    if (todayMonth.equals(selectMonth)) {
      linMonthBefore.setEnabled(true);
      iconMonthBefore.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left2));
      linMonthNext.setEnabled(false);
      iconMonthNext.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_right2_grey));
    }
  }

  /** 查询所选月份的加班日历 */
  private void overtimeStatCalendar() {
    // Asks for the month's per-day statuses; searchDate is yyyy-MM here, and the answer arrives in
    // showResult under codeOvertimeStatCalendar.
    HttpParams params = new HttpParams(URLs.OVERTIME_STAT_CALENDAR);
    params.put("employeeId", employeeId);
    params.put("searchDate", selectMonth);
    mPresenter.overtimeStatCalendar(params);
  }

  /** 查询所选日期的加班明细 */
  private void overtimeStatDetail() {
    // Asks for the selected day's records; searchDate is yyyy-MM-dd here, and the answer arrives
    // under codeOvertimeStatDetail to refill the list.
    HttpParams params = new HttpParams(URLs.OVERTIME_STAT_DETAIL);
    params.put("employeeId", employeeId);
    params.put("searchDate", selectDate);
    mPresenter.overtimeStatDetail(params);
  }
}
