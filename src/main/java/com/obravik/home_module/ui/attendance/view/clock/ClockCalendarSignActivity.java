/*
 * Shows one organisation's monthly roll-call calendar, limited to the previous and current month,
 * with the records for a chosen day and a monthly signature submission backed by uploaded photos.
 * initEventAndData wires views, calendar and adapters, and isStart fires the first requests
 * through the presenter. Every reply comes back to showResult(result, method), which branches on
 * the method string to colour calendar days, fill the record list, store the user's organisations
 * or switch the photo grid between editable and read-only. selectMonth, selectDay, listClocked,
 * canSignature and myOrgList are shared by the click handlers and these replies, so the repair and
 * submit checks depend on which replies have already arrived. Picked photos are compressed,
 * uploaded, and their returned URLs are what a submission sends; EventBus code -1145 triggers a
 * reload, and a successful submit posts -1146 and closes the screen.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.CalendarView;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.ClockDetailRecordAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.RegisterCalendarBean;
import com.obravik.network_library.model.RegisterSignStatusBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Opened through ARouter; orgId and orgName arrive as route extras and are filled in by the inject
 * call in initEventAndData.
 */
@Route(path = "/home/clockCalendarSignActivity")
public class ClockCalendarSignActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    /**
     * Group id sent with every calendar, status, record and submit request; while it is empty each
     * of those requests is replaced by a toast.
     */
    @Autowired(name = "orgId")
    String orgId;
    @Autowired(name = "orgName")
    String orgName;
    TextView tv_statistics;
    TextView tvOrg;
    TextView tvYearMonth;
    LinearLayout linMonthBefore;
    ImageView iconMonthBefore;
    LinearLayout linMonthNext;
    ImageView iconMonthNext;
    FrameLayout flCalendar;
    TextView tvRecordNumber;
    TextView tvRepair;
    RecyclerView rvList;
    RecyclerView rvPhoto;
    ImageView iconAttendanceCheck;
    LinearLayout linSubmit;
    Button btnSubmit;

    /**
     * Parses and formats the "yyyy-MM" month strings held in selectMonth and sent as searchDate.
     */
    private SimpleDateFormat formatMonth;
    private SimpleDateFormat formatDay;
    private List<String> listClocked;
    /**
     * Month in view as "yyyy-MM", zero padded so it compares equal to
     * TimeUtils.getNowString(formatMonth).
     */
    private String selectMonth;
    /**
     * Day in view as "yyyy-MM-dd"; used for the day's record query, for the repair page's
     * createTime and in the repair-button test.
     */
    private String selectDay;

    private CalendarView mCalendarView;
    private ClockDetailRecordAdapter adapter;
    private GridPhotoAdapter adapterPhoto;
    /**
     * Upper bound for the photo grid; the album picker is asked for only the remaining slots.
     */
    private final int maxSelectPhoto = 30;
    private List<String> photoCamera;
    /**
     * Backs the "attendance table checked" box; submission is refused while it is false.
     */
    private boolean attendanceCheckFlag;
    private AttendanceStatisticsDialog dialogStatistics;
    /**
     * Cleared only when a sign-status reply has status "1"; it gates both the repair button and
     * photo editing.
     */
    private boolean canSignature = true;//默认存在可签名项目
    /**
     * Null until the "projectOrgList" reply arrives, so repair and submit report no permission
     * before then.
     */
    private List<ProjectOrgListBean> myOrgList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_calendar_sign;
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Injection must run first so orgName and orgId are set before the label and the requests use
     * them, and initViews must run before tv_statistics is styled. The EventBus registration here
     * is released in onDestroy.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        initViews();
        //加入文件下划线
        Paint paint = tv_statistics.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        paint.setAntiAlias(true);//抗锯齿

        // Hidden until checkClock or the calendar reply decides that the selected day may be
        // repaired.
        tvRepair.setVisibility(View.GONE);
        tvOrg.setText(orgName == null ? "" : orgName);

        initCalendar();
        initAdapter();
        iniPhoto();

        // The confirmation box starts checked, matching attendanceCheckFlag = true.
        iconAttendanceCheck.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_cb_oil_check));
        attendanceCheckFlag = true;
    }

    /**
     * Binds every view field and routes each click to its handler; all other setup reads these
     * fields, so it has to run before them.
     */
    private void initViews() {
        tv_statistics = findViewById(R.id.tv_statistics);
        tvOrg = findViewById(R.id.tv_org);
        tvYearMonth = findViewById(R.id.tv_year_month);
        linMonthBefore = findViewById(R.id.lin_month_before);
        iconMonthBefore = findViewById(R.id.icon_month_before);
        linMonthNext = findViewById(R.id.lin_month_next);
        iconMonthNext = findViewById(R.id.icon_month_next);
        flCalendar = findViewById(R.id.fl_calendar);
        tvRecordNumber = findViewById(R.id.tv_record_number);
        tvRepair = findViewById(R.id.tv_repair);
        rvList = findViewById(R.id.rv_list);
        rvPhoto = findViewById(R.id.rv_photo);
        iconAttendanceCheck = findViewById(R.id.icon_attendance_check);
        linSubmit = findViewById(R.id.lin_submit);
        btnSubmit = findViewById(R.id.btn_submit);
        tvRepair.setOnClickListener(view -> onRepair());
        linMonthBefore.setOnClickListener(view -> onMonthBefore());
        linMonthNext.setOnClickListener(view -> onMonthNext());
        tv_statistics.setOnClickListener(view -> onStatistics());
        iconAttendanceCheck.setOnClickListener(view -> onAttendanceCheck());
        btnSubmit.setOnClickListener(view -> onSubmit());
    }

    /**
     * Selects the first day of the previous month, limits the calendar to that month and the
     * current one, and installs the select and month-change listeners that keep selectMonth and
     * selectDay in step.
     */
    private void initCalendar() {
        listClocked = new ArrayList<>();
        formatMonth = new SimpleDateFormat("yyyy-MM");//SimpleDateFormat为非同步非线程安全,应该维护在ThreadLocal里
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        // Calendar.add rolls the year too, so in January the previous month becomes December of
        // the prior year.
        selectMonth = TimeUtils.date2String(calendar.getTime(), formatMonth);
        formatDay = new SimpleDateFormat("yyyy-MM-dd");
        // Starts on day one of that month, for example "yyyy-MM" plus "-01".
        selectDay = selectMonth + "-01";
        // parseInt drops the leading zero, so month "03" shows as 3月.
        tvYearMonth.setText(Integer.parseInt(selectMonth.substring(0, 4)) + "年" + Integer.parseInt(selectMonth.substring(5, 7))
                + "月");

        // Inflated with no parent and then added by hand to the frame.
        View view = LayoutInflater.from(this).inflate(R.layout.clock_calendar, null);
        flCalendar.addView(view);

        // 日历控件
        mCalendarView = view.findViewById(R.id.calendar_view);
        // On each day pick, the library's numeric fields are rebuilt into zero-padded strings
        // (month 3 becomes "03") so they match server dates. Then that single day's records are
        // fetched and the repair button is re-evaluated.
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Does nothing while no presenter exists, since each follow-up request goes
                // through mPresenter.
                if (mPresenter != null) {
                    String year = "" + calendar.getYear();
                    String month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : "" + calendar.getMonth();
                    String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : "" + calendar.getDay();
                    selectMonth = year + "-" + month;
                    selectDay = year + "-" + month + "-" + day;
                    //考勤点到列表
                    getRegisterPointList();
                    checkClock();
                }
            }
        });

        // The range holds only two months. Being on the current month enables only the back arrow,
        // and any other month enables only the forward arrow. It then reloads that month's
        // calendar marks and signing status and moves an already opened statistics dialog to the
        // same month.
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                if (mPresenter != null) {
                    String newMonth = month < 10 ? "0" + month : month + "";
                    selectMonth = year + "-" + newMonth;
                    tvYearMonth.setText(year + "年" + newMonth + "月");
                    // Both sides use formatMonth, so the check is an exact "yyyy-MM" string match.
                    if (TimeUtils.getNowString(formatMonth).equals(selectMonth)) {
                        linMonthBefore.setEnabled(true);
                        iconMonthBefore.setBackground(ContextCompat.getDrawable(ClockCalendarSignActivity.this, R.mipmap.icon_left2));
                        linMonthNext.setEnabled(false);
                        iconMonthNext.setBackground(ContextCompat.getDrawable(ClockCalendarSignActivity.this, R.mipmap.icon_right2_grey));
                    } else {
                        //可以继续切换
                        linMonthBefore.setEnabled(false);
                        iconMonthBefore.setBackground(ContextCompat.getDrawable(ClockCalendarSignActivity.this, R.mipmap.icon_left2_grey));
                        linMonthNext.setEnabled(true);
                        iconMonthNext.setBackground(ContextCompat.getDrawable(ClockCalendarSignActivity.this, R.mipmap.icon_right2));
                    }
                    getRegisterCalendar();
                    getRegisterSignStatus();

                    if (dialogStatistics != null) {
                        dialogStatistics.setSearchDate(selectMonth);
                        dialogStatistics.getRegisterStatisticList(false);
                    }
                }
            }
        });

        //设置日期范围 从上个月第一天到当前月最后一天
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.MONTH, -1);
        String minDate = TimeUtils.date2String(calendar1.getTime(), new SimpleDateFormat("yyyy-MM")) + "-01";
        int minYear = Integer.parseInt(minDate.substring(0, 4));
        int minMouth = Integer.parseInt(minDate.substring(5, 7));
        int minDay = Integer.parseInt(minDate.substring(8, 10));
        // The upper bound is the last day of the current month, from getLastDate.
        String maxDate = getLastDate();
        int maxYear = Integer.parseInt(maxDate.substring(0, 4));
        int maxMouth = Integer.parseInt(maxDate.substring(5, 7));
        int maxDay = Integer.parseInt(maxDate.substring(8, 10));
        mCalendarView.setRange(minYear, minMouth, minDay, maxYear, maxMouth, maxDay);
        int initYear = Integer.parseInt(selectDay.substring(0, 4));
        int initMouth = Integer.parseInt(selectDay.substring(5, 7));
        int initDay = Integer.parseInt(selectDay.substring(8, 10));
        // Opens the calendar on the initially selected day, the first of the previous month.
        mCalendarView.scrollToCalendar(initYear, initMouth, initDay);
    }

    /**
     * Builds a day marker for setSchemeDate; only the date and the colour are set.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        return calendar;
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClockDetailRecordAdapter();
        rvList.setAdapter(adapter);
    }

    /**
     * Sets up a three-column photo grid in edit mode with the 30-photo cap; the sign-status reply
     * may later make it read-only.
     */
    private void iniPhoto() {
        photoCamera = new ArrayList<>();
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        adapterPhoto = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
                    dialog.setOnItemClickLister(new CommonBottomChooseDialog.OnItemClickLister() {
                        @Override
                        public void onItemClick(int index) {
                            // Choice 0 takes a camera photo and choice 1 opens the album; no other
                            // index does anything.
                            if (index == 0) {
                                takeSystemPhoto();
                            } else if (index == 1) {
                                // Asks the album only for the free slots, for example 30 − 12 =
                                // 18; once the grid is full nothing opens.
                                int count = maxSelectPhoto - CollectionUtils.size(adapterPhoto.getData());
                                if (count > 0) {
                                    selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, count, 1, false, true, true));
                                }
                            }
                        }
                    });
                    dialog.show();
                }
            }

            // Builds a preview list that prefers the uploaded URL, falls back to the compressed
            // local path, and skips items that have neither.
            @Override
            public void onPreview(int position, LocalMedia item) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (adapterPhoto.getData().size() > 0) {
                        List<LocalMedia> list = new ArrayList<>();
                        int previewIndex = position;
                        for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                            if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getPathUrl())) {
                                list.add(new LocalMedia(0, "", "",
                                        ImageUtils.urlPath(adapterPhoto.getData().get(i).getPathUrl())));
                            } else if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getCompressPath())) {
                                list.add(new LocalMedia(0, "", adapterPhoto.getData().get(i).getCompressPath(), ""));
                            } else if (i < position) {
                                previewIndex--;
                            }
                        }
                        new CommonImageDialog(ClockCalendarSignActivity.this, list, previewIndex).show();
                    }
                }
            }

            @Override
            public void onDelete(int position, LocalMedia media) {
            }
        });
        // Editing and the cap are set before attaching, so the grid shows its add slot from the
        // start.
        adapterPhoto.setEditModel(true);
        adapterPhoto.setMaxSelect(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);
    }

    /**
     * Fires the four initial requests; their replies arrive in showResult in no fixed order.
     * updateScheme redraws the month pages' markers.
     */
    @Override
    public void isStart() {
        getProjectOrgList();
        getRegisterCalendar();
        getRegisterSignStatus();
        getRegisterPointList();
        mCalendarView.getMonthViewPager().updateScheme();
    }

    /**
     * The "projectOrgList" tag sends the reply to the branch in showResult that stores myOrgList.
     */
    public void getProjectOrgList() {//获取组织机构
        HttpParams params = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        params.put("queryType", "0");
        params.put("onlyMyGroup", true);
        mPresenter.getProjectOrgList(params, "projectOrgList");
    }

    /**
     * Requests the recorded dates of selectMonth for the group; the reply fills the calendar
     * colours and the monthly count.
     */
    private void getRegisterCalendar() {
        if (StringUtils.isEmpty(orgId)) {
            ToastUtils.show("组织机构不能为空");
        } else {
            HttpParams params = new HttpParams(URLs.GET_REGISTER_CALENDAR);
            params.put("groupId", orgId);
            params.put("searchDate", selectMonth);
            mPresenter.getRegisterCalendar(params);
        }
    }

    /**
     * Requests whether selectMonth is already signed, along with its stored signature photos; the
     * reply decides whether photos can be edited and submitted.
     */
    private void getRegisterSignStatus() {
        if (StringUtils.isEmpty(orgId)) {
            ToastUtils.show("组织机构不能为空");
        } else {
            HttpParams params = new HttpParams(URLs.GET_REGISTER_SIGN_STATUS);
            params.put("groupId", orgId);
            params.put("searchDate", selectMonth);
            mPresenter.getRegisterSignStatus(params);
        }
    }

    /**
     * getActualMaximum gives the real month length (28 to 31, so 29 for a leap February), and the
     * date is formatted as "yyyy-MM-dd".
     */
    private String getLastDate() {
        Calendar ca = Calendar.getInstance();
        //获取当前月last day
        int lastDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
        ca.set(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), lastDay, 23, 59, 59);
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        return sim.format(ca.getTime());
    }

    /**
     * Expands a "yyyy-MM" month into every zero-padded day string; a 30-day month gives 30 entries
     * ending in "-30". The padding matches server dates so contains and remove compare equal.
     */
    private List<String> getDayListOfMonth(String date) {
        List<String> list = new ArrayList<>();
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTime(TimeUtils.string2Date(date, formatMonth));
        int year = aCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the + 1.
        int month = (aCalendar.get(Calendar.MONTH) + 1);
        int day = aCalendar.getActualMaximum(Calendar.DATE);
        for (int i = 1; i <= day; i++) {
            list.add(year + "-" + (month < 10 ? ("0" + month + "") : (month + "")) + "-" + (i < 10 ? ("0" + i) : ("" + i)));
        }
        return list;
    }

    /**
     * Swaps the checkbox image first, then flips the flag that onSubmit checks.
     */
    public void onAttendanceCheck() {
        if (attendanceCheckFlag) {
            iconAttendanceCheck.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_cb_oil_uncheck));
        } else {
            iconAttendanceCheck.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_cb_oil_check));
        }
        attendanceCheckFlag = !attendanceCheckFlag;
    }

    /**
     * Moves selectMonth back one month, updates the label and pages the calendar view back. Arrows
     * are switched only when the new month is not the current one.
     */
    public void onMonthBefore() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.string2Date(selectMonth, formatMonth));
        calendar.add(Calendar.MONTH, -1);
        selectMonth = TimeUtils.date2String(calendar.getTime(), formatMonth);
        tvYearMonth.setText(Integer.parseInt(selectMonth.substring(0, 4)) + "年" + Integer.parseInt(selectMonth.substring(5, 7))
                + "月");
        mCalendarView.scrollToPre();
        if (!TimeUtils.getNowString(formatMonth).equals(selectMonth)) {
            //可以继续切换
            linMonthBefore.setEnabled(false);
            iconMonthBefore.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left2_grey));
            linMonthNext.setEnabled(true);
            iconMonthNext.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_right2));
        }
    }

    /**
     * Mirror of onMonthBefore: moves forward one month, and once the current month is reached only
     * the back arrow stays active.
     */
    public void onMonthNext() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.string2Date(selectMonth, formatMonth));
        calendar.add(Calendar.MONTH, 1);
        selectMonth = TimeUtils.date2String(calendar.getTime(), formatMonth);
        tvYearMonth.setText(Integer.parseInt(selectMonth.substring(0, 4)) + "年" + Integer.parseInt(selectMonth.substring(5, 7))
                + "月");
        mCalendarView.scrollToNext();
        if (TimeUtils.getNowString(formatMonth).equals(selectMonth)) {
            linMonthBefore.setEnabled(true);
            iconMonthBefore.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left2));
            linMonthNext.setEnabled(false);
            iconMonthNext.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_right2_grey));
        }
    }

    /**
     * Opens the add-record page for selectDay only if memberType is "1" and orgId matches the id
     * of some entry in myOrgList; each failed check shows its own toast.
     */
    public void onRepair() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (!Storage.getInstance().getProjectInfo().getMemberType().equals("1")) {
            ToastUtils.show("你没有该项目点到权限");
        } else {
            if (ObjectUtils.isEmpty(myOrgList)) {
                ToastUtils.show("你没有该组织点到权限");
            } else {
                boolean isPeople = false;
                for (ProjectOrgListBean projectOrgListBean : myOrgList) {
                    if (!StringUtils.isEmpty(orgId) && orgId.equals(projectOrgListBean.getId())) {
                        isPeople = true;
                    }
                }
                if (isPeople) {
                    Bundle bundle = new Bundle();
                    // modelType 4, selectDay and orgId go to AddPeopleClockActivity as the bundle
                    // extras.
                    bundle.putInt("modelType", 4);
                    bundle.putString("createTime", selectDay);
                    bundle.putString("orgId", orgId);
                    readyGo(AddPeopleClockActivity.class, bundle);
                } else {
                    ToastUtils.show("你没有该组织点到权限");
                }
            }
        }
    }

    /**
     * The dialog is built once with orgId and the current month, then reused; month changes and
     * refresh events later update its searchDate.
     */
    public void onStatistics() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (dialogStatistics == null) {
            dialogStatistics = new AttendanceStatisticsDialog(this);
            dialogStatistics.setOrgId(orgId);
            dialogStatistics.setSearchDate(selectMonth);
        }
        dialogStatistics.show();
    }

    /**
     * After the same role and organisation checks as onRepair, validation stops at the first
     * failure in this order: organisation, at least one photo, checked box, signer id. Only then
     * is the confirm dialog shown.
     */
    public void onSubmit() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (!Storage.getInstance().getProjectInfo().getMemberType().equals("1")) {
            ToastUtils.show("你没有该项目点到权限");
        } else {
            if (ObjectUtils.isEmpty(myOrgList)) {
                ToastUtils.show("你没有该组织点到权限");
            } else {
                boolean isPeople = false;
                for (ProjectOrgListBean projectOrgListBean : myOrgList) {
                    if (!StringUtils.isEmpty(orgId) && orgId.equals(projectOrgListBean.getId())) {
                        isPeople = true;
                    }
                }
                if (isPeople) {
                    String employerId = Storage.getInstance().getLoginInfo().getEmployerId();
                    if (StringUtils.isEmpty(orgId)) {
                        ToastUtils.show("机构不能为空");
                    } else if (adapterPhoto.getData().size() == 0) {
                        ToastUtils.show("签名照片不能为空");
                    } else if (!attendanceCheckFlag) {
                        ToastUtils.show("请先确认考勤表已核查");
                    } else if (StringUtils.isEmpty(employerId)) {
                        ToastUtils.show("签字人员id不能为空");
                    } else {
                        PubDialog dialog = new PubDialog(this);
                        dialog.setTitle("确认提交");
                        dialog.setMessage("请确定是否提交考勤点到月度核查");
                        dialog.setCancel("取消");
                        dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialog.dismiss();
                            }
                        });
                        dialog.setConfirm("确定");
                        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialog.dismiss();
                                // Only items with an uploaded URL are sent; the earlier
                                // photo-count check counts every grid item.
                                List<String> signImgUrl = new ArrayList<>();
                                //过滤exception未上传返回URL照片
                                for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                                    if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getPathUrl())) {
                                        signImgUrl.add(adapterPhoto.getData().get(i).getPathUrl());
                                    }
                                }
                                // Submits the signature for the whole selectMonth, naming the
                                // logged-in employer as updater.
                                HttpParams params = new HttpParams(URLs.SUBMIT_PEOPLE_POINT);
                                params.put("groupId", orgId);
                                params.put("signImgUrl", signImgUrl);
                                params.put("updateEmpId", Storage.getInstance().getLoginInfo().getEmployerId());
                                params.put("searchDate", selectMonth);
                                mPresenter.submitPeoplePoint(params);
                            }
                        });
                        dialog.show();
                    }
                } else {
                    ToastUtils.show("你没有该组织点到权限");
                }
            }
        }
    }

    /**
     * Start and end are both selectDay, so exactly one day's records are requested.
     */
    public void getRegisterPointList() {
        if (StringUtils.isEmpty(orgId)) {
            ToastUtils.show("组织机构不能为空");
        } else {
            HttpParams params = new HttpParams(URLs.GET_REGISTER_POINT_LIST);
            params.put("groupId", orgId);
            params.put("startDate", selectDay);
            params.put("endDate", selectDay);
            mPresenter.getRegisterPointList(params);
        }
    }

    /**
     * TimeUtils.getTimeSpan returns first minus second in days, so a negative value means
     * selectDay is before today. Repair shows only when signing is allowed, the day has no record,
     * memberType is "1" and the day is strictly past: yesterday gives −1 and shows it, today gives
     * 0 and hides it.
     */
    private void checkClock() {
        String memberType = Storage.getInstance().getProjectInfo().getMemberType();
        long days = TimeUtils.getTimeSpan(selectDay, TimeUtils.getNowString(formatDay), formatDay, 1000 * 60 * 60 * 24);
        if (canSignature && !listClocked.contains(selectDay) && "1".equals(memberType) && days < 0) {
            tvRepair.setVisibility(View.VISIBLE);
        } else {
            tvRepair.setVisibility(View.GONE);
        }
    }

    /**
     * Album result; an empty pick is ignored, and uploads are tagged isShow "0".
     */
    @Override
    public void getPhotoSuccess(List<String> pathList) {
        if (CollectionUtils.isEmpty(pathList)) return;
        handlePhoto1(false, pathList);
    }

    /**
     * Camera result; the single reused list is cleared so only the new shot is compressed, tagged
     * isShow "1".
     */
    @Override
    public void getSystemCameraPhotoSuccess(String pathCamera) {
        photoCamera.clear();
        photoCamera.add(pathCamera);
        handlePhoto1(true, photoCamera);
    }

    /**
     * Shows a progress dialog and compresses the photos with LuBan. For a list result it builds
     * multipart parts and uploads them with location, user name and a minute-resolution time
     * stamp. The "uploadPhoto" tag routes the returned URLs into the grid.
     */
    @SuppressLint("CheckResult")
    private void handlePhoto1(boolean isShow, List<String> photos) {
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(this, photos, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                // On compression failure the dialog is closed and nothing is uploaded.
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> list) {
                List<MultipartBody.Part> parts = FileUtil.file2Parts(list);
                ToastUtils.show("压缩成功了");
                getDialog().dismiss();
                HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
                LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                // Position is sent as "longitude,latitude".
                String dd_position = locationInfo.getLon() + "," + locationInfo.getLat();
                httpParams.put("isShow", isShow ? "1" : "0");
                httpParams.put("position", dd_position);
                httpParams.put("address", locationInfo.getAddress());
                httpParams.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                httpParams.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                mPresenter.uploadPhotos(parts, httpParams, "uploadPhoto");
            }
        });
    }

    /**
     * EventBus handler for code -1145: reloads the month's marks, signing status and the day's
     * records, and refreshes an open statistics dialog; other codes are ignored.
     */
    @Subscribe
    public void onRefresh(AnyEventType eventType) {
        if (-1145 == eventType.getEventCode()) {
            getRegisterCalendar();
            getRegisterSignStatus();
            getRegisterPointList();
            if (dialogStatistics != null) {
                dialogStatistics.setSearchDate(selectMonth);
                dialogStatistics.getRegisterStatisticList(false);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initEventAndData.
        EventBusUtils.unregister(this);
        if (dialogStatistics != null) dialogStatistics = null;
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void showError(String errMsg, String method) {

    }

    /**
     * Single dispatch point for presenter replies, keyed by the method string each request was
     * tagged with.
     */
    @Override
    public void showResult(Object result, String method) {
        // Appends one grid item per returned URL and keeps photos already in the grid.
        if ("uploadPhoto".equals(method)) {
            List<UploadBean> beans = (List<UploadBean>) result;
            if (beans == null) return;
            if (!ObjectUtils.isEmpty(beans))
        /*添加数据*/
            {
                for (int i = 0; i < beans.size(); i++) {
                    LocalMedia image = new LocalMedia();
                    image.setPathUrl(beans.get(i).getUrl());
                    adapterPhoto.addData(image);
                }
            }
        } else if ("projectOrgList".equals(method)) {
            myOrgList = (List<ProjectOrgListBean>) result;
        } else if ("codeRegisterCalendar".equals(method)) {//获取月度签到
            RegisterCalendarBean bean = (RegisterCalendarBean) result;

            // With no date list the count shows 0 and the day list is emptied, while calendar
            // markers stay as they were.
            if (bean == null || bean.getDateList() == null) {
                tvRecordNumber.setText("月提交点到记录为0次");
                adapter.setNewData(null);//属于空
                return;
            }
            listClocked.addAll(bean.getDateList());
            // Sets a provisional repair state (hidden for recorded or future days, otherwise by
            // memberType); checkClock at the end recomputes it with canSignature and also hides
            // today.
            if (listClocked.contains(selectDay)) {
                tvRepair.setVisibility(View.GONE);
            } else {
                String nowDate = TimeUtils.getNowString(formatDay);
                long days = TimeUtils.getTimeSpan(selectDay, nowDate, formatDay, 1000 * 60 * 60 * 24);
                if (days > 0) {
                    tvRepair.setVisibility(View.GONE);
                } else {
                    String memberType = Storage.getInstance().getProjectInfo().getMemberType();
                    tvRepair.setVisibility(memberType.equals("1") ? View.VISIBLE : View.GONE);
                }
            }
            // The monthly count shows the server's total, not the number of dates in the list.
            tvRecordNumber.setText("月提交点到记录为" + bean.getTotalCount() + "次");
            // Starts from every day of the month to build the grey "no record" set.
            List<String> list = getDayListOfMonth(selectMonth);
            // Walks from the end so a future day removed by index does not shift entries not yet
            // visited.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (TimeUtils.getTimeSpan(list.get(i), TimeUtils.getNowString(formatDay), formatDay, 1000 * 60 * 60 * 24) > 0) {
                    list.remove(i);//未来日期不填充
                } else if (bean.getDateList() != null && i <= bean.getDateList().size() - 1 && list.contains(bean.getDateList().get(i))) {
                    list.remove(bean.getDateList().get(i));//已点到日期不填充灰色底纹
                }
            }

            // Keys are the date without dashes, "yyyyMMdd"; recorded days get the green marker.
            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            for (int i = 0; i < bean.getDateList().size(); i++) {
                String day = bean.getDateList().get(i);
                map.put(day.replaceAll("-", ""), getSchemeCalendar(Integer.parseInt(day.substring(0, 4)),
                        Integer.parseInt(day.substring(5, 7)), Integer.parseInt(day.substring(8, 10)), Color.parseColor("#75D126")));
            }

            // Grey markers are put second, so a day present in both lists ends up grey.
            for (int i = 0; i < list.size(); i++) {
                String day = list.get(i);
                map.put(day.replaceAll("-", ""), getSchemeCalendar(Integer.parseInt(day.substring(0, 4)),
                        Integer.parseInt(day.substring(5, 7)), Integer.parseInt(day.substring(8, 10)), Color.parseColor("#CCCCCC")));
            }
            // Replaces all markers on the calendar with this map.
            mCalendarView.setSchemeDate(map);
            checkClock();
        } else if ("codeRegisterSignStatus".equals(method)) {//获取提交状态
            RegisterSignStatusBean bean = (RegisterSignStatusBean) result;
            // Reset before parsing so each reply starts from "signing allowed".
            canSignature = true;//默认
            // With no status, the photos are cleared, the grid is locked and hidden, and
            // submission is hidden.
            if (bean == null) {
                adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
                adapterPhoto.setEditModel(false);
                adapterPhoto.setNewData(null);
                rvPhoto.setVisibility(View.GONE);
                linSubmit.setVisibility(View.GONE);
                return;
            }
            // Server photos replace whatever is in the grid, including local uploads not yet
            // submitted.
            rvPhoto.setVisibility(View.VISIBLE);
            if (!ObjectUtils.isEmpty(bean.getSignImgUrlList()))
        /*添加数据*/
            {
                adapterPhoto.setNewData(null);
                for (int i = 0; i < bean.getSignImgUrlList().size(); i++) {
                    LocalMedia image = new LocalMedia();
                    image.setPathUrl(bean.getSignImgUrlList().get(i));
                    adapterPhoto.addData(image);
                }
            } else {
                adapterPhoto.setNewData(null);
            }

            // Only status "1" blocks signing; "0" and any other value allow it.
            if ("0".equals(bean.getSignStatus())) {
                canSignature = true;
            } else if ("1".equals(bean.getSignStatus())) {
                canSignature = false;
            } else {
                canSignature = true;
            }

            // Photos stay editable and Submit visible only for a month before the current one,
            // when signing is allowed and memberType is "1". Otherwise the cap is set to the
            // current count so no add slot appears.
            try {
                if (formatMonth.parse(selectMonth).before(formatMonth.parse(TimeUtils.getNowString(formatMonth)))
                        && canSignature && Storage.getInstance().getProjectInfo().getMemberType().equals("1")) {
                    adapterPhoto.setMaxSelect(maxSelectPhoto);
                    adapterPhoto.setEditModel(true);
                    linSubmit.setVisibility(View.VISIBLE);
                } else {
                    adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
                    adapterPhoto.setEditModel(false);
                    linSubmit.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            adapterPhoto.notifyDataSetChanged();
            // Re-run because canSignature may just have changed.
            checkClock();
        } else if ("codeRegisterPointList".equals(method)) {//获取点到记录
            // The day's record list is passed to the adapter as it came.
            List bean = (List) result;
            adapter.setNewData(bean);
        } else if ("codeSubmitPeoplePoint".equals(method)) {//月度签字
            ToastUtils.show("签名照片提交成功!");
            EventBusUtils.post(-1146, "");
            finish();
        }
    }
}
