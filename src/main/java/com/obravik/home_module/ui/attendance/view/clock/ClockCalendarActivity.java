/*
 * Shows a month calendar of attendance (点到) records for one group, whose orgId and orgName arrive
 * as intent extras, and lets managers add missed records and submit the month for signing. Startup
 * and each month change send requests through the presenter. Results come back to showResult under
 * a tag string, where they color calendar dates, fill the record list and photo grid, and decide
 * whether the repair link and submit bar appear. selectMonth (yyyy-MM) and selectDay (yyyy-MM-dd)
 * are shared state read by every request builder, so they must be updated before a request goes
 * out. Static helpers expose that state to code holding an activity reference, and EventBus events
 * either reload the data or close the screen.
 */
package com.obravik.home_module.ui.attendance.view.clock;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.CalendarView;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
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

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：打卡记录
 * <p>
 */
public class ClockCalendarActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    TextView tv_statistics;
    TextView tvOrg;
    LinearLayout linMonthBefore;
    TextView tvYearMonth;
    LinearLayout linMonthNext;
    ImageView iconMonthBefore;
    ImageView iconMonthNext;
    FrameLayout flCalendar;
    private CalendarView mCalendarView;
    TextView tvRecordNumber;
    TextView tvRepair;
    RecyclerView rvList;
    LinearLayout photoLinearLayout;
    RecyclerView rvPhoto;
    LinearLayout linSubmit;
    Button btnSubmit;
    private ClockDetailRecordAdapter adapter;
    private AttendanceStatisticsDialog dialogStatistics;
    private String orgId, orgName;
    /**
     * Dates (yyyy-MM-dd) taken from each calendar response's date list and appended with addAll;
     * checkClock and the calendar branch of showResult read it to hide the repair link for days
     * already recorded.
     */
    private List<String> listClocked;
    /**
     * Both formats are created in initCalendar with the patterns yyyy-MM and yyyy-MM-dd, so they
     * stay null until initEventAndData has run and no date parsing may happen before that.
     */
    private SimpleDateFormat formatMonth, formatDay;
    /**
     * selectMonth is read by the calendar, sign-status and statistics requests; selectDay is read
     * by the point-list request, the repair navigation and checkClock.
     */
    private String selectMonth, selectDay;
    /**
     * Days of the selected month up to today that survive the filter in showResult, in ascending
     * order; onSubmit refuses while it still holds entries and names the first one.
     */
    private List<String> signList;
    /**
     * Null until the org-list response arrives, so until then onRepair and onSubmit stop at the
     * no-permission toast.
     */
    private List<ProjectOrgListBean> myOrgList;
    private GridPhotoAdapter adapterPhoto;
    //拍摄图片路径(拍照方式)
    private String cameraPath="";
    private final int maxSelectPhoto=30;
    /**
     * Set to false when the sign-status response reports status "1"; while false, checkClock hides
     * the repair link and managers no longer get the editable photo grid.
     */
    private boolean canSignature = true;


    /**
     * 配置布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_calendar;
    }

    /**
     * Asks for the user's own groups (onlyMyGroup) and labels the request projectOrgList; that tag
     * routes the response into myOrgList, which both permission checks read.
     */
    public void getProjectOrgList() {
        // 获取项目组织机构列表
        HttpParams params = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        params.put("queryType", "0");
        params.put("onlyMyGroup", true);
        mPresenter.getProjectOrgList(params, "projectOrgList");
    }

    /**
     * Loads the records of the single day selectDay by sending it as both startDate and endDate.
     * With no orgId it only shows a toast and sends nothing.
     */
    public void getRegisterPointList() {
        if (StringUtils.isEmpty(orgId)) {
            ToastUtils.show("组织机构不能为空");
            return;
        }
        HttpParams params = new HttpParams(URLs.GET_REGISTER_POINT_LIST);
        params.put("groupId", orgId);
        params.put("startDate", selectDay);
        params.put("endDate", selectDay);
        mPresenter.getRegisterPointList(params);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Registration must come before any event can arrive; onDestroy undoes it.
        EventBusUtils.register(this);
        // Views are bound first because every later step, including initCalendar, writes to them.
        initViews();
        // The repair link stays hidden until a calendar or sign-status response lets checkClock
        // decide.
        tvRepair.setVisibility(View.GONE);

        // Underlines the statistics link by replacing the paint flags with the underline flag.
        Paint paint = tv_statistics.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);

        if (getIntent() != null) {
            orgId = getIntent().getStringExtra("orgId");
            orgName = getIntent().getStringExtra("orgName");
        }
        // orgName may be missing from the intent, so null is shown as an empty label.
        tvOrg.setText(orgName == null ? "" : orgName);
        // initCalendar sets selectMonth and selectDay, which the requests in isStart depend on, so
        // it has to run before them.
        initCalendar();
        initAdapter();
        iniPhoto();
    }

    /**
     * 页面启动时加载数据
     */
    @Override
    public void isStart() {
        // Sends four independent requests whose responses may return in any order; each branch of
        // showResult therefore handles its own result and calls checkClock when it touches shared
        // state. Only the org-list request skips the orgId check.
        getProjectOrgList();
        getRegisterCalendar();
        getRegisterSignStatus();
        getRegisterPointList();
        // Redraws the scheme marks on the month pages.
        mCalendarView.getMonthViewPager().updateScheme();
    }

    /**
     * 需要销毁时执行,如EventBus反注册
     */
    @Override
    public void onDestroy() {
        // Removes the EventBus subscription and dismisses the statistics dialog so it does not
        // outlive the activity.
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (dialogStatistics != null) {
            dialogStatistics.dismiss();
            dialogStatistics = null;
        }
    }

    /**
     * 所有的EventBus事件会走转这个方法
     *
     * @param type
     */
    @Subscribe
    public void onRefresh(AnyEventType type) {
        // Event code -1145 reloads the calendar, sign status and day records and refreshes the
        // open statistics dialog; code -1146 closes the screen; all other codes are ignored.
        if (-1145 == type.getEventCode()) {
            getRegisterCalendar();
            getRegisterSignStatus();
            getRegisterPointList();
            if (dialogStatistics != null) {
                // The dialog keeps its own search month, so it is reset to selectMonth before it
                // reloads.
                dialogStatistics.setSearchDate(selectMonth);
                dialogStatistics.getRegisterStatisticList(false);
            }
        } else if (-1146 == type.getEventCode()) {
            finish();
        }
    }


    /**
     * 上一月
     */
    public void onMonthBefore() {
        // Every click handler starts with this guard, so a rapid second tap does nothing.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Calendar calendarBefore = Calendar.getInstance();
        // Steps back one month from selectMonth; a month ending in -01 becomes month 12 of the
        // year before, because Calendar carries the year.
        calendarBefore.setTime(TimeUtils.string2Date(selectMonth, formatMonth));
        calendarBefore.add(Calendar.MONTH, -1);
        selectMonth = TimeUtils.date2String(calendarBefore.getTime(), formatMonth);
        // Integer.parseInt drops the leading zero, so month 07 is shown as 7月.
        tvYearMonth.setText(Integer.parseInt(selectMonth.substring(0, 4)) + "年" + Integer.parseInt(selectMonth.substring(5, 7)) + "月");
        mCalendarView.scrollToPre();

        // The range set in initCalendar covers only last month and this month, so once the new
        // month is not the current one, back is disabled and greyed and next is enabled.
        if (!TimeUtils.getNowString(formatMonth).equals(selectMonth)) {
            linMonthBefore.setEnabled(false);
            iconMonthBefore.setBackground(ContextCompat.getDrawable(ClockCalendarActivity.this, R.mipmap.icon_left2_grey));
            linMonthNext.setEnabled(true);
            iconMonthNext.setBackground(ContextCompat.getDrawable(ClockCalendarActivity.this, R.mipmap.icon_right2));
        }
    }

    /**
     * 下一月
     */
    public void onMonthNext() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Calendar calendarAfter = Calendar.getInstance();
        calendarAfter.setTime(TimeUtils.string2Date(selectMonth, formatMonth));
        calendarAfter.add(Calendar.MONTH, 1);
        selectMonth = TimeUtils.date2String(calendarAfter.getTime(), formatMonth);
        tvYearMonth.setText(Integer.parseInt(selectMonth.substring(0, 4)) + "年" + Integer.parseInt(selectMonth.substring(5, 7)) + "月");
        mCalendarView.scrollToNext();

        // Reaching the current month means reaching the end of the range, so next is disabled and
        // back is enabled.
        if (TimeUtils.getNowString(formatMonth).equals(selectMonth)) {
            linMonthBefore.setEnabled(true);
            iconMonthBefore.setBackground(ContextCompat.getDrawable(ClockCalendarActivity.this, R.mipmap.icon_left2));
            linMonthNext.setEnabled(false);
            iconMonthNext.setBackground(ContextCompat.getDrawable(ClockCalendarActivity.this, R.mipmap.icon_right2_grey));
        }
    }

    /**
     * 考勤统计
     */
    public void onStatistics() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The dialog is created once, and orgId and the month are given to it only at creation;
        // later month changes reach it through setSearchDate in onMonthChange and onRefresh.
        if (dialogStatistics == null) {
            dialogStatistics = new AttendanceStatisticsDialog(this);
            dialogStatistics.setOrgId(orgId);
            dialogStatistics.setSearchDate(selectMonth);
        }
        dialogStatistics.show();
    }

    /**
     * 补充打卡
     */
    public void onRepair() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        //权限判断
        //------------------------------------------------------------------------
        //必须是项目管理人员
        boolean isProject = false;
        // Both the member type "1" check and the group-membership check must pass before the
        // add-record screen opens.
        if (Storage.getInstance().getProjectInfo().getMemberType().equals("1")) {
            isProject = true;
        }
        if (!isProject) {
            ToastUtils.show("你没有该项目点到权限");
            return;
        }
        // An empty or not-yet-loaded myOrgList fails here before the scan below.
        if (ObjectUtils.isEmpty(myOrgList)) {
            ToastUtils.show("你没有该组织点到权限");
            return;
        }
        //必须是我有权限点所在组织
        boolean isMyOrg = false;
        // Scans the whole list; one entry whose id equals orgId is enough, and an empty orgId
        // never matches.
        for (ProjectOrgListBean bean : myOrgList) {
            if (!StringUtils.isEmpty(orgId) && orgId.equals(bean.getId())) {
                isMyOrg = true;
            }
        }
        if(!isMyOrg){
            ToastUtils.show("你没有该组织点到权限");
            return;
        }

        //------------------------------------------------------------------------

        Bundle bundle = new Bundle();
        // The target screen receives the selected day as createTime and the group as orgId,
        // together with modelType 4.
        bundle.putInt("modelType", 4);
        bundle.putString("createTime", selectDay);
        bundle.putString("orgId", orgId);
        readyGo(AddPeopleClockActivity.class, bundle);
    }

    /**
     * 提交审核与签名
     */
    public void onSubmit() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        //权限判断
        //------------------------------------------------------------------------
        //必须是项目管理人员
        boolean isProject = false;
        // Same two-step permission check as onRepair: member type "1", then orgId must appear in
        // myOrgList.
        if (Storage.getInstance().getProjectInfo().getMemberType().equals("1")) {
            isProject = true;
        }
        if (!isProject) {
            ToastUtils.show("你没有该项目点到权限");
            return;
        }
        if (ObjectUtils.isEmpty(myOrgList)) {
            ToastUtils.show("你没有该组织点到权限");
            return;
        }
        //必须是我有权限点所在组织
        boolean isMyOrg = false;
        for (ProjectOrgListBean bean : myOrgList) {
            if (!StringUtils.isEmpty(orgId) && orgId.equals(bean.getId())) {
                isMyOrg = true;
            }
        }
        if(!isMyOrg){
            ToastUtils.show("你没有该组织点到权限");
            return;
        }

        //------------------------------------------------------------------------
        String workOrgId = "";
        workOrgId = Storage.getInstance().getLoginInfo().getEmployerId();
        if (StringUtils.isEmpty(orgId)) {
            ToastUtils.show("机构不能为空");
            return;
        }
        // If any day up to today in this month still lacks a record, the dialog names the earliest
        // one and navigation stops.
        if(CollectionUtils.isNotEmpty(signList)){
            showMessageDialog(signList.get(0) + "这天未补点到,请补充完整再试");
            return;
        }
        // Opens the signing screen by route path and passes the group id and name.
        ARouter.getInstance()
                .build("/home/clockCalendarSignActivity")
                .withString("orgId", orgId)
                .withString("orgName", orgName)
                .navigation(ClockCalendarActivity.this);
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }


    @Override
    public void showError(String errorMsg, String tag) {

    }

    /**
     * Routes each response by its tag: the org list, the month calendar, the sign status or the
     * day's record list. The calendar and sign-status branches both end in checkClock, because
     * each changes state the repair-link decision reads.
     */
    @Override
    public void showResult(Object result, String tag) {
        if ("projectOrgList".equals(tag)) {
            // Unchecked cast; the presenter is expected to deliver a list of groups under this
            // tag.
            myOrgList = (List<ProjectOrgListBean>) result;
        } else if ("codeRegisterCalendar".equals(tag)) {
            RegisterCalendarBean registerCalendarBean = (RegisterCalendarBean) result;
            // With no data the count reads 0 and the day list is cleared, and the calendar marks
            // are left unchanged.
            if (registerCalendarBean == null || registerCalendarBean.getDateList() == null) {
                tvRecordNumber.setText("月提交点到记录为0次");
                adapter.setNewData(null);
                return;
            } else {
                listClocked.addAll(registerCalendarBean.getDateList());
                if (listClocked.contains(selectDay)) {
                    tvRepair.setVisibility(View.GONE);
                } else {
                    // getTimeSpan returns selectDay minus today in whole days (86400000 ms), so a
                    // positive value means the selected day is in the future and the link is
                    // hidden.
                    long timeSpan = TimeUtils.getTimeSpan(selectDay, TimeUtils.getNowString(formatDay), formatDay, 86400000);
                    if (timeSpan > 0) {
                        tvRepair.setVisibility(View.GONE);
                    } else {
                        String memberType = Storage.getInstance().getProjectInfo().getMemberType();
                        // For past days or today, only member type "1" sees the repair link.
                        tvRepair.setVisibility(memberType.equals("1") ? View.VISIBLE : View.GONE);
                    }
                }
                tvRecordNumber.setText("月提交点到记录为" + registerCalendarBean.getTotalCount() + "次");

                //获取当月所有日期
                signList = getDayListOfMonth(selectMonth);

                //筛选出未点到的天
                for (int i = signList.size() - 1; i >= 0; i--) {
                    long timeSpan = TimeUtils.getTimeSpan(signList.get(i), TimeUtils.getNowString(formatDay), formatDay, 86400000);
                    if (timeSpan > 0) {//比当天大
                        signList.remove(i);
                    } else {//小于等于当天(表示当天未点到或缺点)
                        if(registerCalendarBean.getDateList()!=null&&i<=registerCalendarBean.getDateList().size()-1){
                            if (signList.contains(registerCalendarBean.getDateList().get(i))) { //已点到
                                signList.remove(registerCalendarBean.getDateList().get(i));
                            }
                        }
                    }
                }
                // Keys drop the dashes (yyyy-MM-dd becomes yyyyMMdd); substrings 0–4, 5–7 and 8–10
                // give the year, month and day of each mark.
                Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                for (int i = 0; i < registerCalendarBean.getDateList().size(); i++) {
                    String registerDate = registerCalendarBean.getDateList().get(i);
                    map.put(registerDate.replaceAll("-", ""), getSchemeCalendar(Integer.parseInt(registerDate.substring(0, 4)),
                            Integer.parseInt(registerDate.substring(5, 7)),
                            Integer.parseInt(registerDate.substring(8, 10)), Color.parseColor("#75D126")));
                }

                //待提交时间按钮颜色
                for (int i = 0; i < signList.size(); i++) {
                    String registerDate = signList.get(i);
                    map.put(registerDate.replaceAll("-", ""), getSchemeCalendar(Integer.parseInt(registerDate.substring(0, 4)),
                            Integer.parseInt(registerDate.substring(5, 7)),
                            Integer.parseInt(registerDate.substring(8, 10)), Color.parseColor("#CCCCCC")));
                }

                // Replaces every scheme mark on the calendar with this map.
                mCalendarView.setSchemeDate(map);

                //补充打卡按钮是否可以用
                checkClock();
            }

        } else if ("codeRegisterSignStatus".equals(tag)) { //提交审核和签名
            RegisterSignStatusBean registerSignStatusBean = (RegisterSignStatusBean) result;
            // Reset first so a response that returns early below leaves signing allowed.
            canSignature=true;
            // With no sign-status data, the photo grid and the submit bar are hidden and the
            // photos are cleared.
            if (registerSignStatusBean == null) {
                adapterPhoto.setEditModel(false);
                adapterPhoto.setNewData(null);
                rvPhoto.setVisibility(View.GONE);
                linSubmit.setVisibility(View.GONE);
                return;
            }
            rvPhoto.setVisibility(View.VISIBLE);

            // The photo list is rebuilt from the returned URLs so earlier images do not remain.
            if (!ObjectUtils.isEmpty(registerSignStatusBean.getSignImgUrlList())) {
                adapterPhoto.setNewData(null);
                for (int i = 0; i < registerSignStatusBean.getSignImgUrlList().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(registerSignStatusBean.getSignImgUrlList().get(i));
                    adapterPhoto.addData(localMedia);
                }
            } else {
                adapterPhoto.setNewData(null);
            }

            // Status "1" shows the photo block and blocks signing; any other status hides it.
            if ("1".equals(registerSignStatusBean.getSignStatus())) {
                photoLinearLayout.setVisibility(View.VISIBLE);
                canSignature=false;
            } else {
                photoLinearLayout.setVisibility(View.GONE);
                canSignature=true;
            }

            //历史时间,不能补充打卡,不能提交审核与签名
            try {
                // Only months before the current one can be signed; there a manager who may still
                // sign gets an editable grid of up to maxSelectPhoto images and the submit bar.
                Date currDate = formatMonth.parse(selectMonth);
                if (currDate.before(formatMonth.parse(TimeUtils.getNowString(formatMonth)))) {
                    boolean isProject = false;
                    if (canSignature&&Storage.getInstance().getProjectInfo().getMemberType().equals("1")) {
                        isProject = true;
                    }
                    if (isProject) {
                        adapterPhoto.setMaxSelect(maxSelectPhoto);
                        adapterPhoto.setEditModel(true);
                        linSubmit.setVisibility(View.VISIBLE);
                    } else {
                        // Setting the limit to the current photo count leaves no room for new
                        // photos in read-only mode.
                        adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
                        adapterPhoto.setEditModel(false);
                        linSubmit.setVisibility(View.GONE);
                    }
                } else {
                    adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
                    adapterPhoto.setEditModel(false);
                    linSubmit.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            adapterPhoto.notifyDataSetChanged();
            //补充打卡按钮是否可以用
            checkClock();
        } else if ("codeRegisterPointList".equals(tag)) { //点到记录
            // Raw list handed straight to the day-record adapter.
            List list = (List) result;
            adapter.setNewData(list);
        }
    }

    private void showMessageDialog(String info) {
        // A one-button dialog: the button label is set through setCancel, and the confirm callback
        // only dismisses it.
        PubDialog pubDialog = new PubDialog(ClockCalendarActivity.this,true);
        pubDialog.show();
        pubDialog.setTitle("提示");
        pubDialog.setMessage(info);
        pubDialog.setCancel("确认");
        pubDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                pubDialog.dismiss();
            }
        });
    }

    //绑定控件与点击事件
    private void initViews() {
        // Every view must be bound here before initCalendar or any response handler writes to it.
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
        photoLinearLayout = findViewById(R.id.photoLinearLayout);
        rvPhoto = findViewById(R.id.rv_photo);
        linSubmit = findViewById(R.id.lin_submit);
        btnSubmit = findViewById(R.id.btn_submit);
        tvRepair.setOnClickListener(view -> onRepair());
        linMonthBefore.setOnClickListener(view -> onMonthBefore());
        linMonthNext.setOnClickListener(view -> onMonthNext());
        btnSubmit.setOnClickListener(view -> onSubmit());
        tv_statistics.setOnClickListener(view -> onStatistics());
    }

    //图片视频选择
    private void iniPhoto() {
        // Three-column photo grid; adding and deleting are no-ops, so the grid is only for
        // viewing.
        rvPhoto.setLayoutManager(new GridLayoutManager(this,3));

        adapterPhoto = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {

            }

            @Override
            public void onDelete(int position, LocalMedia item) {

            }

            @Override
            public void onPreview(int position1, LocalMedia media) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Builds the viewer list from remote URLs (through ImageUtils.urlPath) or
                // compressed local paths. Items with neither are skipped, and previewIndex drops
                // by one for each skipped item before the tapped one, so tapping position 3 with
                // one empty item at position 1 opens index 2.
                if (adapterPhoto.getData().size() > 0) {
                    //主要拿到上传的图片地址，以便于查看大图
                    List<LocalMedia> localMedias = new ArrayList<>();
                    int previewIndex = position1;
                    for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                        if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getPathUrl())) {
                            localMedias.add(new LocalMedia(0, "", "", ImageUtils.urlPath(adapterPhoto.getData().get(i).getPathUrl())));
                        } else if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getCompressPath())) {
                            localMedias.add(new LocalMedia(0, "", adapterPhoto.getData().get(i).getCompressPath(), ""));
                        } else if (i < position1) {
                            previewIndex--;
                        }
                    }
                    CommonImageDialog commonImageDialog = new CommonImageDialog(ClockCalendarActivity.this, localMedias, previewIndex);
                    commonImageDialog.show();
                }
            }
        });
        // Starts read-only; the sign-status response decides later whether editing is allowed.
        adapterPhoto.setEditModel(false);
        adapterPhoto.setMaxSelect(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);
    }

    /*
     * 初始化RecyclerView
     * */
    private void initAdapter() {
        // Vertical list of the selected day's records, filled by the codeRegisterPointList branch.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClockDetailRecordAdapter();
        rvList.setAdapter(adapter);
    }

    /*
     * 初始化日历
     * */
    private void initCalendar() {
        //已点到列表
        listClocked = new ArrayList<>();
        //时间设定
        formatMonth = new SimpleDateFormat("yyyy-MM");
        // selectMonth starts one month back, so this comparison never matches at startup and the
        // else branch runs: back is disabled and next is enabled.
        Calendar calendarCurr = Calendar.getInstance();
        calendarCurr.add(Calendar.MONTH, -1);
        selectMonth = TimeUtils.date2String(calendarCurr.getTime(), formatMonth);
        if (TimeUtils.getNowString(formatMonth).equals(selectMonth)) {
            linMonthBefore.setEnabled(true);
            iconMonthBefore.setBackground(ContextCompat.getDrawable(ClockCalendarActivity.this, R.mipmap.icon_left2));
            linMonthNext.setEnabled(false);
            iconMonthNext.setBackground(ContextCompat.getDrawable(ClockCalendarActivity.this, R.mipmap.icon_right2_grey));
        } else {
            linMonthBefore.setEnabled(false);
            iconMonthBefore.setBackground(ContextCompat.getDrawable(ClockCalendarActivity.this, R.mipmap.icon_left2_grey));
            linMonthNext.setEnabled(true);
            iconMonthNext.setBackground(ContextCompat.getDrawable(ClockCalendarActivity.this, R.mipmap.icon_right2));
        }
        formatDay = new SimpleDateFormat("yyyy-MM-dd");
        // The first selected day is the first of that month.
        selectDay = selectMonth + "-01";  //设置默认选择时间
        tvYearMonth.setText(Integer.parseInt(selectMonth.substring(0, 4)) + "年" + Integer.parseInt(selectMonth.substring(5, 7)) + "月");
        //日历设定
        View view = LayoutInflater.from(this).inflate(R.layout.clock_calendar, null);
        // The calendar layout is inflated into the frame at runtime rather than declared in the
        // activity layout.
        flCalendar.addView(view);
        mCalendarView = (CalendarView) view.findViewById(R.id.calendar_view);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Callbacks are ignored while no presenter exists, because the requests below need
                // it.
                if (mPresenter != null) { //选择时间
                    String selectYear = calendar.getYear() + "";
                    // Zero-pads to two digits, so month 3 becomes "03" and the string matches the
                    // yyyy-MM and yyyy-MM-dd keys.
                    String selectMonth = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth() + "";
                    String selectDay = calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay() + "";
                    // The qualified this is needed because the local variables shadow the fields.
                    ClockCalendarActivity.this.selectMonth = selectYear + "-" + selectMonth;          //月份
                    ClockCalendarActivity.this.selectDay = selectYear + "-" + selectMonth + "-" + selectDay; //日期
                    // A day change reloads only that day's records and rechecks the repair link;
                    // the month data is not reloaded.
                    getRegisterPointList();
                    checkClockStatus(ClockCalendarActivity.this);
                }
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }
        });

        //点击月份更换
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // A month change updates selectMonth and the arrows, then reloads the month
                // calendar, the sign status and any open statistics dialog; selectDay is not
                // changed here.
                if (mPresenter != null) {
                    String selectMonth = month < 10 ? "0" + month : month + "";
                    ClockCalendarActivity.this.selectMonth = year + "-" + selectMonth;  //月份
                    tvYearMonth.setText(year + "年" + selectMonth + "月");
                    if (TimeUtils.getNowString(formatMonth).equals(ClockCalendarActivity.this.selectMonth)) {
                        linMonthBefore.setEnabled(true);
                        iconMonthBefore.setBackground(ContextCompat.getDrawable(ClockCalendarActivity.this, R.mipmap.icon_left2));
                        linMonthNext.setEnabled(false);
                        iconMonthNext.setBackground(ContextCompat.getDrawable(ClockCalendarActivity.this, R.mipmap.icon_right2_grey));
                    } else {
                        linMonthBefore.setEnabled(false);
                        iconMonthBefore.setBackground(ContextCompat.getDrawable(ClockCalendarActivity.this, R.mipmap.icon_left2_grey));
                        linMonthNext.setEnabled(true);
                        iconMonthNext.setBackground(ContextCompat.getDrawable(ClockCalendarActivity.this, R.mipmap.icon_right2));
                    }
                    requestRegisterCalendar(ClockCalendarActivity.this); //日历
                    requestRegisterSignStatus(ClockCalendarActivity.this); //详情
                    if (dialogStatistics != null) {
                        dialogStatistics.setSearchDate(ClockCalendarActivity.this.selectMonth);
                        dialogStatistics.getRegisterStatisticList(false);
                    }
                }
            }
        });

        //范围设置(最大范围是上月1号到当月最后一天)
        Calendar calendarRangeMin = Calendar.getInstance();
        // The lower bound is the first of last month, built by formatting last month as yyyy-MM
        // and appending "-01".
        calendarRangeMin.add(Calendar.MONTH, -1);

        String dateMin = TimeUtils.date2String(calendarRangeMin.getTime(), new SimpleDateFormat("yyyy-MM")) + "-01";

        int yearMin = Integer.parseInt(dateMin.substring(0, 4));
        int monthMin = Integer.parseInt(dateMin.substring(5, 7));
        int dayMin = Integer.parseInt(dateMin.substring(8, 10));

        // The upper bound is the last day of the current month, so only two months can be browsed.
        String dateMax = getLastDate();

        int yearMax = Integer.parseInt(dateMax.substring(0, 4));
        int monthMax = Integer.parseInt(dateMax.substring(5, 7));
        int dayMax = Integer.parseInt(dateMax.substring(8, 10));
        mCalendarView.setRange(yearMin, monthMin, dayMin,   //上月1号
                yearMax, monthMax, dayMax); //当月最后一天

        int year = Integer.parseInt(selectDay.substring(0, 4));
        int month = Integer.parseInt(selectDay.substring(5, 7));
        int day = Integer.parseInt(selectDay.substring(8, 10));
        // Shows the month that holds selectDay when the screen opens.
        mCalendarView.scrollToCalendar(year, month, day);
    }

    /**
     * 获得当月最后一天
     *
     * @return
     */
    private String getLastDate() {
        // getActualMaximum follows the current month's length, giving 31, 30, 28 or 29 in a leap
        // February; the 23:59:59 time does not appear in the yyyy-MM-dd result.
        Calendar cal = Calendar.getInstance();
        //获取某月最大天数
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        //格式化日期
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), lastDay, 23, 59, 59);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }

    //得到某个月的所有日期
    private List<String> getDayListOfMonth(String selectMonth) {
        //当月所有日期
        List<String> lists = new ArrayList<>();
        // Parses selectMonth and lists every day of it as zero-padded yyyy-MM-dd; a February in a
        // non-leap year gives 28 strings ending in -28.
        Calendar c = Calendar.getInstance();
        Date selectMonthDate = TimeUtils.string2Date(selectMonth, formatMonth);
        c.setTime(selectMonthDate);
        //获取年份
        int year = c.get(Calendar.YEAR);
        //获得月份（0月 -- 11月）
        int month = c.get(Calendar.MONTH) + 1;
        int maxDate = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= maxDate; i++) {
            String M = month < 10 ? "0" + month : month + "";
            String D = i < 10 ? "0" + i : i + "";
            lists.add(year + "-" + M + "-" + D);
        }

        return lists;
    }

    //设置天数
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color) {
        // Builds a calendar mark from a date and a color; the caller uses it as a value in the map
        // passed to setSchemeDate.
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        return calendar;
    }

    //打卡记录
    private void getRegisterCalendar() {
        // Month-wide request keyed by groupId and searchDate=selectMonth; with no orgId it only
        // shows a toast.
        if (StringUtils.isEmpty(orgId)) {
            ToastUtils.show("组织机构不能为空");
            return;
        }
        HttpParams params = new HttpParams(URLs.GET_REGISTER_CALENDAR);
        params.put("groupId", orgId);
        params.put("searchDate", selectMonth);
        mPresenter.getRegisterCalendar(params);
    }

    //签字表单
    private void getRegisterSignStatus() {
        // Fetches the month's sign status and images for the same group and month as the calendar
        // request.
        if (StringUtils.isEmpty(orgId)) {
            ToastUtils.show("组织机构不能为空");
            return;
        }
        HttpParams params = new HttpParams(URLs.GET_REGISTER_SIGN_STATUS);
        params.put("groupId", orgId);
        params.put("searchDate", selectMonth);
        mPresenter.getRegisterSignStatus(params);
    }


    //点击刷新月日历
    public static void requestRegisterCalendar(ClockCalendarActivity context) {
        // The static helpers only forward to the private instance methods for code that holds an
        // activity reference.
        context.getRegisterCalendar();
    }

    //点击刷新月详情
    public static void requestRegisterSignStatus(ClockCalendarActivity context) {
        context.getRegisterSignStatus();
    }


    public static void checkClockStatus(ClockCalendarActivity context) {
        context.checkClock();
    }

    //判断补充打卡功能可用
    private void checkClock() {
        // The repair link shows only when signing is still allowed, the day has no record, the
        // member type is "1" and the day is strictly before today.
        boolean isProject = false;
        String selectMemberType = Storage.getInstance().getProjectInfo().getMemberType();
        if ("1".equals(selectMemberType)) {
            isProject = true;
        }
        // 差值为负表示所选日期在今天之前
        long timeSpan = TimeUtils.getTimeSpan(selectDay, TimeUtils.getNowString(formatDay), formatDay, 86400000);

        if(canSignature&&!listClocked.contains(selectDay)&&isProject&&timeSpan<0){
            tvRepair.setVisibility(View.VISIBLE);
        }else{
            tvRepair.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null until onStatistics has created the dialog, and again after onDestroy.
     */
    public static AttendanceStatisticsDialog getStatisticsDialog(ClockCalendarActivity context) {
        return context.dialogStatistics;
    }

    public static SimpleDateFormat getFormatMonth(ClockCalendarActivity context) {
        return context.formatMonth;
    }

    public static String getSelectMonth(ClockCalendarActivity context) {
        return context.selectMonth;
    }

    /**
     * Only assigns the field; no request is sent, so the caller must trigger a reload to show the
     * new day.
     */
    public static void setSelectDay(ClockCalendarActivity context, String selectDay) {
        context.selectDay = selectDay;
    }

    /**
     * Only assigns the field; the year-month label, arrows and data are not updated.
     */
    public static void setSelectMonth(ClockCalendarActivity context, String selectMonth) {
        context.selectMonth = selectMonth;
    }

    /**
     * Null until initEventAndData has run iniPhoto.
     */
    public static GridPhotoAdapter getAdapterPhoto(ClockCalendarActivity context) {
        return context.adapterPhoto;
    }
}
