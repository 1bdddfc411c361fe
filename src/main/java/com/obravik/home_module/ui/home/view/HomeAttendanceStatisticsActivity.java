/*
 * Shows one employee's attendance for a month: the counts per category, a calendar marked by day
 * status, and the punch records of the selected day. The employee comes from the intent extras
 * userCode and empId. isStart fires three HomePresenter requests, and each reply returns to
 * showResult under its own method tag. Selecting a calendar date updates startDate (the month) and
 * registerDate (the day), which those requests read, and reissues the requests tied to them.
 * setMonthCalendarAndData sorts the day statuses into date lists that CustomInnerPainter draws on
 * the calendar.
 */
package com.obravik.home_module.ui.home.view;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.help.CustomInnerPainter;
import com.obravik.home_module.ui.home.adapters.AttendanceStatisticsAdapter;
import com.obravik.home_module.ui.home.presenter.HomePresenter;
import com.obravik.home_module.ui.home.presenter.IHomeContract;
import com.obravik.network_library.model.attendances.GetDayStatusListBean;
import com.obravik.network_library.model.home.SelectHisByDatesBeans;
import com.obravik.network_library.model.home.SingleTimeCountInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class HomeAttendanceStatisticsActivity extends BaseMvpActivity<IHomeContract.Presenter> implements IHomeContract.View {

    /**
     * Identifies the employee in every request; it is filled from the intent extras and is "" when
     * the key is absent.
     */
    public String userCode = "";
    public String empId = "";
    /**
     * Sent unchanged as dateType with both month requests; nothing in this class changes it.
     */
    public String dateType = "0";
    /**
     * The month being shown, in yyyy-MM form; the month requests append "-01" to send its first
     * day.
     */
    public String startDate = DateUtils.getNowDate("yyyy-MM");   //开始日期
    /**
     * The day whose punch records are shown. It is compared with the calendar's selected date, so
     * the day request repeats only when the day actually changes.
     */
    public String registerDate = DateUtils.getNowDate();//打卡记录日期
    private TextView tvClockInNumber;
    private TextView tvMsg;
    private TextView monthTextView;
    private RecyclerView recyclerView;
    private AttendanceStatisticsAdapter adapter;
    private MonthCalendar monthCalendar;
    private TextView month;
    /**
     * These count labels are filled by the getSingleTimeCountInfo reply.
     */
    TextView missCard;//缺卡 （次）
    TextView late;//迟到 （次）
    TextView fieldwork;//外勤 （次）
    TextView leave;//请假 （次）
    TextView rest;//休息 （次）

    private CustomInnerPainter innerPainter;
    /**
     * Date strings grouped by status from the getDayStatusList reply; they are rebuilt on each
     * reply and handed to innerPainter.
     */
    private List<String> noClockedList = new ArrayList<>(); //缺卡
    private List<String> clockedList = new ArrayList<>();   //出勤
    private List<String> holidayList = new ArrayList<>();   //休假
    private List<String> noClickList = new ArrayList<>();   //未产生

    @Override
    public void initEventAndData() {
        missCard = findViewById(R.id.missCard);
        late = findViewById(R.id.late);
        fieldwork = findViewById(R.id.fieldwork);
        leave = findViewById(R.id.leave);
        rest = findViewById(R.id.rest);

        if (getIntent() != null) {
            // Each getString call falls back to "" when its key is absent.
            userCode = getIntent().getExtras().getString("userCode", "");
            empId = getIntent().getExtras().getString("empId", "");
        }
        monthTextView = findViewById(R.id.monthTextView);
        month = findViewById(R.id.month);
        tvMsg = findViewById(R.id.tv_msg);
        // Sets both month labels to the current month, matching the initial value of startDate.
        month(DateUtils.getNowDate("yyyy-MM"));
        monthCalendar = findViewById(R.id.monthCalendar);      //日历
        // The painter is built together with the calendar, but it is attached only once the day
        // statuses arrive.
        innerPainter = new CustomInnerPainter(this, monthCalendar);
        //设置日历的有效范围(必须)
        monthCalendar.setDateInterval(DateUtils.pastMonth(), DateUtils.getNowDate(), DateUtils.getNowDate());
        //设置选择模式
        monthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        tvClockInNumber = findViewById(R.id.tvClockInNumber);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttendanceStatisticsAdapter();
        recyclerView.setAdapter(adapter);
        // The listener is attached last, after the calendar's range and check mode are set.
        initEvent();
    }

    private void initEvent() {
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                MLog.e("点击了year：" + year + ",month:" + month + ",localDate:" + localDate);
                // Builds a label such as "3月" to compare against the text of the month label.
                String getDateStr = month + "月";
                String monthText = StrUtil.getDefaultValue(monthTextView.getText());
                // Pads single-digit months, so month 3 gives "-03" and month 11 gives "-11",
                // matching the yyyy-MM form used elsewhere.
                startDate = year + "-" + (month < 10 ? "0" + month : month);
                if (!TextUtils.equals(getDateStr, monthText)) {
                    // startDate is updated before this check, so the labels and both month
                    // requests use the newly shown month.
                    month(startDate);
                    getSingleTimeCountInfo();   //考勤
                    getDayStatusList();         //日历
                }
                // localDate may be null; in that case only the month part runs.
                if (null != localDate) {
                    // Joda's LocalDate.toString() gives yyyy-MM-dd, so the day request repeats
                    // only when the selected date differs from registerDate.
                    if (!TextUtils.equals(localDate.toString(), registerDate)) {
                        registerDate = localDate.toString();
                        MLog.e("registerDate==" + registerDate);
                        selectHisByDate();
                    }
                }
            }
        });
    }

    /**
     * 更新月份
     */
    @SuppressLint("SetTextI18n")
    private void month(String monthDate) {
        MLog.e("===============" + monthDate);
        // Adds one to the parsed month index for the label. The sum is computed as a number first
        // because both int operands come before the string.
        month.setText(DateUtils.parseDate(monthDate, "yyyy-MM").getMonth() + 1 + "月份汇总");
        // The parentheses are needed here because the string comes first; without them, index 2
        // plus 1 would print as "21" instead of "3".
        monthTextView.setText("（" + (DateUtils.parseDate(monthDate, "yyyy-MM").getMonth() + 1) + "月）");
    }

    /**
     * 当日打卡数据
     */
    private void selectHisByDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", userCode);
        map.put("empId", empId);
        // registerDate is sent as workDate, so it must be updated before this call, as the
        // calendar listener does.
        map.put("workDate", registerDate);
        mPresenter.selectHisByDate(map, "selectHisByDate", true);
    }


    /**
     * 获取考勤日历数据
     */
    private void getDayStatusList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", userCode);
        map.put("empId", empId);
        map.put("dateType", dateType);
        // Turns yyyy-MM into yyyy-MM-01, the first day of the shown month.
        map.put("startDate", startDate + "-01");
        mPresenter.getDayStatusList(map, "getDayStatusList", true);
    }

    /**
     * 获取考勤统计
     */
    private void getSingleTimeCountInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", userCode);
        map.put("empId", empId);
        map.put("startDate", startDate + "-01");
        map.put("dateType", dateType);
        mPresenter.getSingleTimeCountInfo(map, "getSingleTimeCountInfo", true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_attendance_statistics;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void isStart() {
        // The three requests do not depend on one another; showResult handles each reply by its
        // tag.
        getSingleTimeCountInfo();
        getDayStatusList();
        selectHisByDate();
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public IHomeContract.Presenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showResult(Object data, String method) {
        if (TextUtils.equals("selectHisByDate", method)) {//当日打卡记录
            SelectHisByDatesBeans selectHisByDatesBeans = (SelectHisByDatesBeans) data;
            // An empty workMsg is shown as blank text.
            tvMsg.setText(StringUtils.isEmpty(selectHisByDatesBeans.getWorkMsg()) ? "" : selectHisByDatesBeans.getWorkMsg());
            String cardMsg = "";
            // The required-count part is added only when the amount is present and not "0"; the
            // finished count is always added, as 0 when it is empty.
            if (!StringUtils.isEmpty(selectHisByDatesBeans.getClockAmount())
                    && !StringUtils.equals("0", selectHisByDatesBeans.getClockAmount())) {
                cardMsg += "\u9700\u8981\u6253\u5361" + selectHisByDatesBeans.getClockAmount() + "\u6b21\uFF0C";
            }
            if (StringUtils.isEmpty(selectHisByDatesBeans.getFinishClockAmount())) {
                cardMsg += "\u5df2\u6253\u5361 <font color=\"#75D126\"> 0 </font>\u6b21";
            } else {
                cardMsg += "\u5df2\u6253\u5361 <font color=\"#75D126\"> "
                        + selectHisByDatesBeans.getFinishClockAmount()
                        + " </font>\u6b21";
            }
            // Html.fromHtml renders the font tag, so the finished count appears in green.
            tvClockInNumber.setText(Html.fromHtml(cardMsg));

            // A null or empty clockList sets an empty list, which clears the previous day's
            // records.
            if (selectHisByDatesBeans.getClockList() != null) {
                if (selectHisByDatesBeans.getClockList().size() > 0) {
                    adapter.setNewData(selectHisByDatesBeans.getClockList());
                } else {
                    adapter.setNewData(new ArrayList<>());
                }
            } else {
                adapter.setNewData(new ArrayList<>());
            }
        } else if (TextUtils.equals("getDayStatusList", method)) {//获取考勤日历数据
            List<GetDayStatusListBean> dayStatusListBeans = (List<GetDayStatusListBean>) data;
            setMonthCalendarAndData(dayStatusListBeans);//月历
        } else if (TextUtils.equals("getSingleTimeCountInfo", method)) {//获取考勤统计
            SingleTimeCountInfoBean singleTimeCountInfoBean = (SingleTimeCountInfoBean) data;

            // Each empty count is shown as "0".
            missCard.setText(StringUtils.isEmpty(singleTimeCountInfoBean.getMissCard()) ? "0" : singleTimeCountInfoBean.getMissCard());//缺卡 （次）
            late.setText(StringUtils.isEmpty(singleTimeCountInfoBean.getLate()) ? "0" : singleTimeCountInfoBean.getLate());//迟到 （次）
            fieldwork.setText(StringUtils.isEmpty(singleTimeCountInfoBean.getFieldwork()) ? "0" : singleTimeCountInfoBean.getFieldwork());//外勤 （次）
            leave.setText(StringUtils.isEmpty(singleTimeCountInfoBean.getLeave()) ? "0" : singleTimeCountInfoBean.getLeave());//请假 （次）
            rest.setText(StringUtils.isEmpty(singleTimeCountInfoBean.getRest()) ? "0" : singleTimeCountInfoBean.getRest());//休息 （次）
        }
    }

    /**
     * 设置日历数据
     */
    private void setMonthCalendarAndData(List<GetDayStatusListBean> data) {
        // The lists are cleared first so that dates from a previously shown month do not stay
        // marked.
        noClockedList.clear();
        clockedList.clear();
        holidayList.clear();
        noClickList.clear();
        if (CollectionUtils.isNotEmpty(data)) {
            for (GetDayStatusListBean getDayStatusList : data) {
                String timeDate = getDayStatusList.getTimeDate();//日期
                String status = getDayStatusList.getStatus();//0-休假 1-出勤 2-缺卡 其他-未产生
                // Statuses "2", "1" and "0" go to their own lists; any other value, including
                // null, goes to noClickList.
                if (TextUtils.equals(status, "2")) {//缺卡 noClockedList
                    noClockedList.add(timeDate);
                } else if (TextUtils.equals(status, "1")) {//出勤 clockedList
                    clockedList.add(timeDate);
                } else if (TextUtils.equals(status, "0")) {//休假 holidayList
                    holidayList.add(timeDate);
                } else {//未产生 noClickList
                    noClickList.add(timeDate);
                }
            }
        }
        // Passes the attended, missing and not-yet-generated dates to the painter and then sets it
        // on the calendar, so each reply replaces the markers.
        innerPainter.setPointList(clockedList, noClockedList, noClickList);
        //添加自定义画笔
        monthCalendar.setCalendarPainter(innerPainter);
    }

    /**
     * Errors are ignored, leaving the last shown values in place.
     */
    @Override
    public void showError(String error) {

    }

    /**
     * Does nothing beyond the base class's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
