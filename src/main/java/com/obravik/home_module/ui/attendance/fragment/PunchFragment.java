/*
 * Shows the employee's attendance screen: profile text, a shift-plan list, a punch-record list and
 * two buttons for clocking on and clocking off. The flow starts in onResume, which requests the
 * schedule once. showResult then fills both lists and picks a way to gate the buttons. If every
 * shift has complete times, a one-minute RxJava timer drives checkPunch. Otherwise taskPunch1
 * copies the server's enable flags. A punch first checks the stored location, then optionally
 * compresses and uploads a photo, submits the record and fetches the schedule again, which
 * refreshes the buttons.
 */
package com.obravik.home_module.ui.attendance.fragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.PunchPlanAdapter;
import com.obravik.home_module.ui.attendance.adapters.PunchRecordAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.punch.PunchDetailActivity;
import com.obravik.home_module.ui.attendance.view.punch.PunchMapActivity;
import com.obravik.home_module.ui.attendance.view.punch.PunchStatisticsActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.EmpAttendancePeriodBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

/**
 * 考勤打卡
 */
public class PunchFragment extends BaseFragment<IAttendanceContract.Presenter> implements
        IAttendanceContract.View{

    /**
     * Written only by onDuty/offDuty before any dialog opens. The photo upload and record
     * submission read it later, so the last button tapped decides the workFlag of whatever
     * finishes next.
     */
    private int punchType;//0上班，1下班

    /**
     * Set on the first onResume so that returning to the fragment does not request the schedule
     * again; later refreshes come only from a successful punch.
     */
    private boolean isLoadData;

    /**
     * Record list; it always receives the full schedule list, even when the plan list is cleared.
     */
    private PunchRecordAdapter adapter;
    /**
     * Plan list; its data is also the schedule source read by tastPunch and checkPunch, so it must
     * be set before the timer starts.
     */
    private PunchPlanAdapter adapterPlan;

    TextView tv_punch_statistics;
    TextView tvName;
    TextView tvDuty;
    TextView tvCompany;
    LinearLayout linPunchOn;
    LinearLayout linPunchOff;
    RecyclerView rvPlan;
    RecyclerView rvList;

    /**
     * Kept in a field so a second tap while the location-permission dialog is still open reuses it
     * instead of stacking another one.
     */
    PubDialog myDialog = null;

    public static PunchFragment getInstance() {
        return new PunchFragment();
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_attendance_punch;
    }

    @Override
    public void initView(Bundle bundle, View view) {

    }

    /**
     * Binds views and wires listeners here rather than in initView. Both punch buttons start
     * disabled and grey until a schedule response decides their state.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        tv_punch_statistics = findViewById(R.id.tv_punch_statistics);
        tvName = findViewById(R.id.tv_name);
        tvDuty = findViewById(R.id.tv_duty);
        tvCompany = findViewById(R.id.tv_company);
        linPunchOn = findViewById(R.id.lin_punch_on);
        linPunchOff = findViewById(R.id.lin_punch_off);
        rvPlan = findViewById(R.id.rv_plan);
        rvList = findViewById(R.id.rv_list);

        findViewById(R.id.btn_punch_detail).setOnClickListener(v -> onPunchDetail());
        linPunchOn.setOnClickListener(v -> onDuty());
        linPunchOff.setOnClickListener(v -> offDuty());

        tvName.setText(Storage.getInstance().getLoginInfo().getEmployerName());
        tvDuty.setText(Storage.getInstance().getLoginInfo().getUserRank());
        tvCompany.setText(Storage.getInstance().getLoginInfo().getCompanyName());

        linPunchOn.setEnabled(false);
        linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
        linPunchOff.setEnabled(false);
        linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));


        Paint paint = tv_punch_statistics.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // 抗锯齿
        paint.setAntiAlias(true);
        tv_punch_statistics.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                readyGo(PunchStatisticsActivity.class,bundle);
            }
        });

        // The plan adapter must exist before the first schedule response, because showResult and
        // the timer read adapterPlan directly.
        initAdapterPlan();
        initAdapter();



    }

    @Override
    public void doBusiness() {

    }

    /**
     * 根据权限显示打卡统计入口
     */
    @Override
    public void isStart() {

        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0128001")) { // 打卡统计
            tv_punch_statistics.setVisibility(View.VISIBLE);
        } else {
            tv_punch_statistics.setVisibility(View.GONE);
        }
    }


    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter();
    }


    /**
     * Simulated clock in the "date time" text form TimeUtils parses. It is seeded from the first
     * shift's server currentTime and advanced locally by one minute per tick instead of reading
     * the device clock.
     */
    private String serviceTime = "";//当前时间

    /**
     * Handle of the running minute timer; it is disposed before a new timer starts and in
     * onDestroy, so at most one timer updates the buttons.
     */
    private Disposable taskPunch;


    /**
     * 每分钟推进一次当前时间，在关键时间点重新检查打卡按钮状态
     */
    private void tastPunch() {

        // Returns without a timer when the plan list is empty. That happens when showResult
        // cleared it because a shift lacked a title, begin or end time, and the buttons then stay
        // grey.
        List<EmpAttendancePeriodBean.ListBean> dates = adapterPlan.getData();//排班数据
        if (dates.size() == 0) return;

        List<String> allTimes = new ArrayList<>();
        for (int i = 0; i < adapterPlan.getData().size(); i++) {

            EmpAttendancePeriodBean.ListBean bean = dates.get(i);
            if (i == 0) {
                serviceTime = bean.getAttendanceDate() + " " + bean.getCurrentTime();
            }

            // Collects three key moments per shift: one hour before begin, begin and end. For a
            // shift from 08:00 to 17:00 these are 07:00, 08:00 and 17:00 on its attendance date.
            // These are the only times after the first tick at which the buttons are re-evaluated.
            String f = TimeUtils.millis2String(TimeUtils.string2Millis(bean.getAttendanceDate() + " " + bean.getBeginTime()) - 60 * 60 * 1000);

            allTimes.add(f);
            allTimes.add(bean.getAttendanceDate() + " " + bean.getBeginTime());
            allTimes.add(bean.getAttendanceDate() + " " + bean.getEndTime());

        }

        // Makes the first tick use the seeded serviceTime as it is; only later ticks add a minute.
        taskRun = false;
        // Emits 0 immediately and then every 60 seconds. The ticks are delivered on the main
        // thread because checkPunch changes views.
        Observable
                .interval(0, 60, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        taskPunch = d;
                    }

                    @Override
                    public void onNext(Long aLong) {


                        if (taskRun) {
                            serviceTime = TimeUtils.millis2String(TimeUtils.string2Millis(serviceTime) + 60 * 1000);

                        } else {
                            taskRun = true;
                        }

                        // Tick 0 always evaluates the buttons. After that, checkPunch runs only
                        // when the advanced clock text exactly equals one of the key moments,
                        // including any seconds part of the formatted string, so a one-character
                        // format difference means no later re-evaluation.
                        if (aLong == 0) {
                            checkPunch(serviceTime);
                        } else {
                            for (int j = 0; j < allTimes.size(); j++) {
                                if (serviceTime.equals(allTimes.get(j))) {

                                    checkPunch(serviceTime);

                                    return;
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * False only until the first tick of the current timer has been handled.
     */
    private boolean taskRun;

    /**
     * Recomputes both buttons from scratch for the given clock time: it greys both, then lets any
     * shift enable them. A later shift can never turn a button off again, so the result is the OR
     * over all shifts.
     */
    private void checkPunch(String serviceTime) {

        linPunchOn.setEnabled(false);
        linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
        linPunchOff.setEnabled(false);
        linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));


        List<EmpAttendancePeriodBean.ListBean> list = adapterPlan.getData();//排班数据
        for (int i = 0; i < list.size(); i++) {
            EmpAttendancePeriodBean.ListBean bean = list.get(i);

            // getTimeSpan returns (serviceTime − other) in whole minutes. Negative late means the
            // time is still before begin, and negative leave means it is still before end.
            long late = TimeUtils.getTimeSpan(serviceTime, bean.getAttendanceDate() + " " + bean.getBeginTime(), 60 * 1000);
            long leave = TimeUtils.getTimeSpan(serviceTime, bean.getAttendanceDate() + " " + bean.getEndTime(), 60 * 1000);
            // Clock-on window: from 60 minutes before begin until just before end. For 08:00–17:00
            // at 07:30, late is −30 and leave is −570, so on-duty opens unless a record already
            // exists.
            if (late >= -60 && leave < 0) {
                //on 上班
                if (bean.getAttendanceList() == null || bean.getAttendanceList().size() == 0) {
                    linPunchOn.setEnabled(true);
                    linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg));
                } else {

                    boolean oncheck = false;
                    for (int j = 0; j < bean.getAttendanceList().size(); j++) {
                        // Any existing record with workFlag "0" counts as already clocked on for
                        // this shift and keeps the button grey.
                        if (bean.getAttendanceList().get(j).getWorkFlag().equals("0")) {
                            oncheck = true;
                        }
                    }
                    if (!oncheck) {
                        linPunchOn.setEnabled(true);
                        linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg));
                    }
                }
            }

            String offTime = "";

            // Only the first shift gates clock-off, and it uses that shift's begin time, not its
            // end. With begin 08:00, end is −30 at 07:30 and 0 at 08:00, so clock-off enables from
            // 08:00 onward.
            if (i == 0) {//第一个下班
                offTime = bean.getAttendanceDate() + " " + bean.getBeginTime();
            }

            if (!StringUtils.isEmpty(offTime)) {

                long end = TimeUtils.getTimeSpan(serviceTime, offTime, 60 * 1000);
                if (end >= 0) {
                    linPunchOff.setEnabled(true);
                    linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg));
                }


            }


        }


    }


    /**
     * 获取排班数据
     */

    private void getEmpAttendancePeriod() {

        // Fetches the schedule for the logged-in employee. The answer arrives in showResult under
        // "codeEmpAttendancePeriod" or in showError under "codeEmpAttendancePeriodError".
        HttpParams params = new HttpParams(URLs.GET_EMP_ATTENDANCE_PERIOD);
        params.put("empId", Storage.getInstance().getLoginInfo().getEmployerId());
        mPresenter.getEmpAttendancePeriod(params);
    }

    /**
     * Camera result; it joins the same compress-and-upload path as the result handled in
     * onActivityResult.
     */
    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        handlePhoto(path);
    }

    /**
     * 处理照片
     */
    private void handlePhoto(String filePaths) {

        // An empty path stops here before any dialog is shown, so there is nothing to dismiss.
        if (StringUtils.isEmpty(filePaths)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();

        //开始压缩
        LuBanUtils.getInstance().compress(requireActivity(), filePaths,
                200, new LuBanUtils.LuBanCallbackListener() {
                    @Override
                    public void onSuccess(List<File> fileList) {
                        // A list result is passed back to LuBanCompressHelper together with this
                        // listener. Only the single-file callback below uploads.
                        LuBanCompressHelper.compressList(this, fileList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getContext().getResources().getString(R.string.zip_exception));
                    }

                    // Dismisses the compress dialog before uploading. The upload is tagged with
                    // punchType as a string, and its result comes back to showResult under code
                    // "0" or "1".
                    @Override
                    public void onSuccess(File file) {
                        getDialog().dismiss();
                        MultipartBody.Part part = FileUtil.file2Part(file);
                        HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
                        mPresenter.uploadPhoto(part, httpParams, "" + punchType);

                    }
                });
    }

    /**
     * 打卡记录
     */
    private void initAdapter() {

        // Record list click: opens the map page, adding the shift's attendance records under
        // "bean" only when there are any. An empty shift opens the page with an empty bundle.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PunchRecordAdapter();
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {

                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The listener's own adapter parameter shadows the field, so the fragment's
                // adapter is read explicitly. The cast to Serializable below requires the runtime
                // list class to be serializable.
                EmpAttendancePeriodBean.ListBean beans = PunchFragment.this.adapter.getData().get(position);

                Bundle bundle = new Bundle();
                if (beans.getAttendanceList() == null || beans.getAttendanceList().size() == 0) {
                } else {
                    bundle.putSerializable("bean", (Serializable) beans.getAttendanceList());
                }
                readyGo(PunchMapActivity.class, bundle);


            }
        });


    }

    private void initAdapterPlan() {

        rvPlan.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterPlan = new PunchPlanAdapter();
        rvPlan.setAdapter(adapterPlan);

    }

    /**
     * 上班打卡
     */
    public void onDuty() {

        // Clock-on requires a stored location with non-zero latitude and longitude and a non-empty
        // address. Without one, the permission dialog is shown instead of the punch dialog.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();


        if (locationInfo != null && locationInfo.getLat() != 0 && locationInfo.getLon() != 0 && !StringUtils.isEmpty(locationInfo.getAddress())) {

            // Set before the dialog so that both choices, immediate submit or photo upload, carry
            // workFlag 0.
            punchType = 0;

            PubDialog dialog = new PubDialog(getContext());
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("上班打卡");
            dialog.setMessage("是否需要上传上班打卡照片");
            dialog.setCancel("不上传");
            dialog.setConfirm("上传");
            // The cancel-labelled button means "no photo": it submits the record at once with no
            // photoUrl parameter.
            dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    addEmpAttendanceRecord(false, "");
                    dialog.dismiss();
                }
            });
            // Dismisses first, then starts the camera. The record is submitted only after the
            // photo has been compressed and uploaded.
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    takeSystemPhoto();
                }
            });
        } else {

            // Opens the permission explanation only if none is already showing. Its confirm asks
            // for the location permission group and, when that is granted, prompts to turn on GPS
            // if it is off.
            if (myDialog == null || !myDialog.isShowing()) {
                myDialog = new PubDialog(getActivity(), true);
                myDialog.show();
                myDialog.setTitle("当前缺少定位权限");
                myDialog.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                myDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        myDialog.dismiss();
                        PermissionUtil.requestPermission(getActivity(), "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限", new IPermissionService() {
                            @Override
                            public void success() {
                                if (!LocationServiceUtils.getGpsStatus(getActivity())) {
                                    LocationServiceUtils.getToOpenGps(getActivity());
                                }
                            }
                        }, PermissionData.Group.LOCATION);
                    }
                });
            }

        }


    }

    /**
     * 下班打卡
     */
    public void offDuty() {

       // Same flow as onDuty, with workFlag 1 and the clock-off texts.
       if (NoDoubleClickUtils.isDoubleClick()) return;

        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();

        if (locationInfo != null && locationInfo.getLat() != 0 && locationInfo.getLon() != 0 && !StringUtils.isEmpty(locationInfo.getAddress())) {

            punchType = 1;
            PubDialog dialog = new PubDialog(getContext());
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("下班打卡");
            dialog.setMessage("是否需要上传下班打卡照片");
            dialog.setCancel("不上传");
            dialog.setConfirm("上传");
            dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {

                    addEmpAttendanceRecord(false, "");
                    dialog.dismiss();
                }
            });
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    takeSystemPhoto();
                }
            });
        } else {


            if (myDialog == null || !myDialog.isShowing()) {
                myDialog = new PubDialog(getActivity(), true);
                myDialog.show();
                myDialog.setTitle("当前缺少定位权限");
                myDialog.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                myDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {

                        myDialog.dismiss();
                        PermissionUtil.requestPermission(getActivity(), "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限", new IPermissionService() {
                            @Override
                            public void success() {
                                if (!LocationServiceUtils.getGpsStatus(getActivity())) {
                                    LocationServiceUtils.getToOpenGps(getActivity());
                                }
                            }
                        }, PermissionData.Group.LOCATION);
                    }
                });

            }


        }


    }

    /**
     * 考勤详情
     */
    public void onPunchDetail() {
        // Debounced so that a quick double tap opens the detail page only once.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        readyGo(PunchDetailActivity.class);
    }

    @Override
    public void onWidgetClick(View view) {

    }



    @Override
    public void showError(String code, String errorMsg) {
    }

    @Override
    public void showError(String code) {
        // Only a failed schedule request changes the UI: both buttons go grey and any running
        // timer is left as it is.
        if ("codeEmpAttendancePeriodError".equals(code)) {// 排班获取失败
            linPunchOn.setEnabled(false);
            linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
            linPunchOff.setEnabled(false);
            linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
        }
    }

    @Override
    public void showResult(Object obj, String code) {

        if ("codeEmpAttendancePeriod".equals(code)) {//考勤数据

            EmpAttendancePeriodBean bean = (EmpAttendancePeriodBean) obj;

            // Every schedule response greys both buttons first, so a stale enabled state cannot
            // survive until the new evaluation.
            linPunchOn.setEnabled(false);
            linPunchOn.setBackground(androidx.core.content.ContextCompat.getDrawable(requireActivity(), R.mipmap.punch_bg_grey));
            linPunchOff.setEnabled(false);
            linPunchOff.setBackground(androidx.core.content.ContextCompat.getDrawable(requireActivity(), R.mipmap.punch_bg_grey));

            if (bean != null && bean.getList() != null) {

                List<EmpAttendancePeriodBean.ListBean> list = bean.getList();

                // True only for a non-empty list in which every shift has a title, begin and end
                // time. Otherwise the plan list is cleared while the record list still shows every
                // shift.
                boolean acycheck = !list.isEmpty();
                for (int i = 0; i < list.size(); i++) {
                    acycheck = acycheck && !StringUtils.isEmpty(list.get(i).getAttendanceTitle()) && !StringUtils.isEmpty(list.get(i).getBeginTime()) && !StringUtils.isEmpty(list.get(i).getEndTime());
                }

                adapterPlan.setNewData(acycheck ? list : null);
                adapter.setNewData(list);

                // Chooses the gating mode: one shift missing any of date, currentTime, begin or
                // end switches the whole response to the server flags.
                for (int i = 0; i < bean.getList().size(); i++) {

                    // If any item lacks date, currentTime, begin or end, the buttons follow the
                    // server's enable flags instead. The old timer is stopped and the method
                    // returns here without starting a new one.
                    if (StringUtils.isEmpty(bean.getList().get(i).getAttendanceDate()) || StringUtils.isEmpty(bean.getList().get(i).getCurrentTime()) || StringUtils.isEmpty(bean.getList().get(i).getBeginTime()) || StringUtils.isEmpty(bean.getList().get(i).getEndTime())) {
                        if (taskPunch != null) {
                            taskPunch.dispose();
                        }
                        taskPunch1(bean.getList());
                        return;
                    }

                }
                // The previous timer is disposed before a new one starts, so a refresh after a
                // punch does not leave two timers updating the buttons.
                if (taskPunch != null) {
                    taskPunch.dispose();
                }
                tastPunch();
            } else {
                ToastUtils.show("未查询到排班记录");
                adapterPlan.setNewData(null);
                adapter.setNewData(null);
            }
        } else if (TextUtils.equals("0", code) || TextUtils.equals("1",
                code)) {
            //上传成功后获取文件名
            List<UploadBean> urls = (List<UploadBean>) obj;
            // An empty upload result ends silently: no record is submitted and no message is
            // shown.
            if (urls == null || urls.size() == 0) return;
            //上传完成后提交打卡记录
            addEmpAttendanceRecord(true, urls.get(0).getUrl());

        } else if ("codeAddEmpAttendanceRecord".equals(code)) {//打卡成功

            ToastUtils.show("打卡成功");
            // Fetching again after a successful punch makes showResult rebuild both lists and
            // restart the button logic with the new records.
            getEmpAttendancePeriod();

        }
    }

    @Override
    public void showResult(Object o) {

    }

    /**
     * 上传打卡信息
     */
    private void addEmpAttendanceRecord(boolean isPhoto, String url) {

        // Reads the stored location again rather than taking it from the caller. It relies on
        // onDuty/offDuty having already checked that location, because getAddress is called on it
        // directly.
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();

        HttpParams params = new HttpParams(URLs.ADD_EMP_ATTENDANCE_RECORD);
        params.put("empId", Storage.getInstance().getLoginInfo().getEmployerId());
        params.put("workFlag",punchType);
        params.put("positionLocation", locationInfo.getAddress());
        params.put("positionLon", locationInfo.getLon());
        params.put("positionLat", locationInfo.getLat());

        // photoUrl is sent only on the photo path. An empty url is sent as "" so the key is still
        // present.
        if (isPhoto) {
            params.put("photoUrl", StringUtils.isEmpty(url) ? "" : url);
        }

        mPresenter.addEmpAttendanceRecord(params);

    }

    /**
     * 按排班返回的可打卡标志设置上下班按钮状态
     */
    private void taskPunch1(List<EmpAttendancePeriodBean.ListBean> list) {

        // Used when the shift times are incomplete. An empty or null list leaves both buttons
        // grey.
        if (list == null || list.size() == 0) {
            linPunchOn.setEnabled(false);
            linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
            linPunchOff.setEnabled(false);
            linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
            return;
        }

        // Each shift overwrites both buttons, so only the last shift's flags count. With two
        // shifts flagged "1" then "0" for on-duty, the on-duty button ends up grey.
        for (int i = 0; i < list.size(); i++) {

            EmpAttendancePeriodBean.ListBean bean = list.get(i);

            //上班打卡
            if (bean.getOnWorkEnableFlag().equals("1")) {
                linPunchOn.setEnabled(true);
                linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg));
            } else {
                linPunchOn.setEnabled(false);
                linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
            }

            //下班打卡
            if (bean.getOffWorkEnableFlag().equals("1")) {
                linPunchOff.setEnabled(true);
                linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg));
            } else {
                linPunchOff.setEnabled(false);
                linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The schedule is requested only on the first resume; later resumes show the buttons as
        // the timer or last response left them.
        if (!isLoadData) {
            isLoadData = true;
            getEmpAttendancePeriod();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the minute timer so it no longer touches this fragment's views after destruction.
        if (taskPunch != null && !taskPunch.isDisposed()){
            taskPunch.dispose();
        }
    }

    /**
     * 处理图片压缩页返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Takes the first path from the "outputList" extra and feeds it into the same
                // compress-and-upload path. An empty list is ignored.
                case 66:
                    List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
                    if (CollectionUtils.isEmpty(outputList)) {
                        return;
                    }
                    String outputPath = outputList.get(0);
                    handlePhoto(outputPath);
                    break;
            }
        }
    }
}
