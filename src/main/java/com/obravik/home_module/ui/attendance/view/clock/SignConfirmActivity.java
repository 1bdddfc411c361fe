/*
 * Shows one organisation's attendance for one month on a calendar and lets a user with signing
 * rights submit the monthly sign-off with uploaded signature photos. On each resume the activity
 * asks the presenter for the month view and, if a day is selected, for that day's records; the
 * results come back through showResult, routed by their tag string. The month view rebuilds the
 * shared day lists (days needing backfill, days that cannot be tapped), which then drive the
 * calendar painter, the backfill button, the photo area and the submit checks. Photos are
 * compressed, uploaded, and their returned URLs become the adapter items whose URLs are sent with
 * the sign-off.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.ThreeTypeInnerPainter;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.SignConfirmClockAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.home.attendance.GetSignCalendarViewBean;
import com.obravik.network_library.model.home.attendance.GetSignCalendarViewItemBean;
import com.obravik.network_library.model.home.attendance.GetSignCalendarViewSignEntity;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.joda.time.LocalDate;

import androidx.core.content.ContextCompat;

/**
 * 考勤点到月度签名确权
 */
@Route(path = "/home/signConfirmActivity")
public class SignConfirmActivity extends BaseMvpActivity<IAttendanceContract.Presenter>
        implements IAttendanceContract.View {

    @Autowired(name = "orgId")
    public String orgId;
    @Autowired(name = "orgName")
    public String orgName;
    @Autowired(name = "searchMonth")
    public String searchMonth;

    private TextView monthTextView;
    private MonthCalendar monthCalendar;
    private ThreeTypeInnerPainter innerPainter;
    private TextView orgTextView;
    private TextView recordNumberTextView;
    private RecyclerView rvList;
    private TextView tvRepair;
    private ImageView iconAttendanceCheck;
    private LinearLayout photoLinearLayout;
    private RecyclerView rvPhoto;
    private LinearLayout checkLinearLayout;
    private LinearLayout linSubmit;
    private TextView rightTextView;

    private SignConfirmClockAdapter adapter;
    private GridPhotoAdapter adapterPhoto;

    private boolean canSignature;
    /**
     * Used only as the log tag in initData.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Starts true, matching the checked icon set in initData, so the "attendance checked" box
     * begins ticked.
     */
    private boolean attendanceCheckFlag = true;
    /**
     * Caps the photo grid; the album picker is asked only for the remaining capacity.
     */
    private final int maxSelectPhoto = 30;//签名时最多可以选择多少张图片
    /**
     * 请求参数的Map
     */
    private Map requestMap = new HashMap();
    /**
     * 未补录的日期的集合
     */
    private List<String> noClockedList = new ArrayList<>();
    /**
     * 无法点击的日期的集合
     */
    private List<String> noClickList = new ArrayList<>();

    /**
     * Request body for one day's records; initData fills the project and organisation keys, and
     * the calendar listener adds registerDate. Whether registerDate is present also tells onResume
     * whether a day is currently selected.
     */
    private Map dayDetailMap = new HashMap();
    private String selectDay;//选择日期
    @Autowired(name = "hasAuth")
    public boolean hasAuth;
    /**
     * Reused buffer that wraps a single camera photo path so it can go through the list-based
     * compression path.
     */
    private List<String> photoCamera;

    private AttendanceStatisticsDialog dialogStatistics;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_sign_confirm;
    }

    @Override
    public void getPhotoSuccess(List<String> paths) {
        if (CollectionUtils.isEmpty(paths)) return;
        // Album photos are uploaded without the location overlay flag (isShow "0").
        handlePhoto1(false, paths);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void getSystemCameraPhotoSuccess(String photoPath) {
        // The list is cleared first so that each camera result uploads exactly one file, with the
        // location overlay flag set.
        photoCamera.clear();
        photoCamera.add(photoPath);
        handlePhoto1(true, photoCamera);
    }

    @Override
    public void initEventAndData() {
        //从上个界面取出数据
        ARouter.getInstance().inject(this);

        //初始化控件
        initView();

        //初始化数据
        initData();

        //初始化事件
        initEvent();

        //初始化请求回来的考勤统计列表
        initAdapter();

        //初始化图片
        iniPhoto();
    }

    @Override
    public void isStart() {
        // Month-view request parameters, taken from the injected route values.
        requestMap.put("orgId", orgId);
        requestMap.put("searchMonth", searchMonth);
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取考勤签名确权的信息
        this.mPresenter.getSignCalendarView(requestMap, "getSignCalendarView");
        // Re-fetches the selected day only if the last tap was on a tappable day; tapping a
        // non-tappable day removes registerDate.
        if (dayDetailMap.containsKey("registerDate")) {
            //只获取点到成功的数据
            dayDetailMap.put("registerStatus", "1");
            //获取月签名确权中考勤点到某天的详情
            this.mPresenter.getPointStatusOrgList(dayDetailMap, "getPointStatusOrgList", true);
        }
    }

    private void initEvent() {

        this.monthCalendar.setOnCalendarChangedListener((BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) -> {
            if (localDate != null) {
                String selectDayString = localDate.toString();
                // Tapping the already selected day is ignored, which avoids a duplicate request.
                if (TextUtils.equals(selectDay, selectDayString)) return;
                selectDay = selectDayString;
                //重置列表
                adapter.setNewData(null);
                // Shows or hides the backfill button for the new day before the early return, so
                // it is correct for non-tappable days too.
                checkClock();
                if (noClickList.contains(selectDay)) {
                    // Removing the key stops onResume from reloading a day that has no records to
                    // show.
                    dayDetailMap.remove("registerDate");
                    return;
                }
                dayDetailMap.put("registerDate", selectDay);
                dayDetailMap.put("registerStatus", "1");//只获取点到成功的数据
                //获取月签名确权中考勤点到某天的详情
                mPresenter.getPointStatusOrgList(dayDetailMap, "getPointStatusOrgList", true);
            }
        });

        this.tvRepair.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!hasAuth) {
                    ToastUtils.show("你没有该项目点到权限");
                    return;
                }
                // Opens the backfill screen for the selected day with modelType 1; onResume then
                // reloads the month and this day on return.
                ARouter.getInstance().build("/home/peopleClockActivity")
                        .withString("registerDate", selectDay)
                        .withBoolean("hasAuth", hasAuth)
                        .withString("orgId", orgId)
                        .withString("orgName", orgName)
                        .withInt("modelType", 1)
                        .navigation(SignConfirmActivity.this);
            }
        });

        this.iconAttendanceCheck.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                attendanceCheckFlag = !attendanceCheckFlag;
                SignConfirmActivity.this.iconAttendanceCheck.setBackground(ContextCompat.getDrawable(SignConfirmActivity.this, attendanceCheckFlag ? R.mipmap.icon_cb_oil_check : R.mipmap.icon_cb_oil_uncheck));
            }
        });

        // The checks run in this order and stop at the first failure: permission, organisation, no
        // day left to backfill, at least one photo, box ticked, signer id.
        findViewById(R.id.submitTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!hasAuth) {
                    ToastUtils.show("你没有该项目点到权限");
                    return;
                }
                if (StringUtils.isEmpty(orgId)) {
                    ToastUtils.show("机构不能为空");
                    return;
                }
                //判断是否存在未补录完成的
                if (CollectionUtils.isNotEmpty(noClockedList)) {
                    // Only the first pending day is named; the list keeps the order of the
                    // server's calendar list.
                    String firstDay = noClockedList.get(0);
                    String message = firstDay + "这天未补点到,请补充完整再试";
                    showMessageDialog(message);
                    return;
                }

                //先获取图片
                if (CollectionUtils.isEmpty(adapterPhoto.getData())) {
                    ToastUtils.show("签名照片不能为空");
                    return;
                }

                if (!attendanceCheckFlag) {
                    ToastUtils.show("请先确认考勤表已核查");
                    return;
                }
                String userId = Storage.getInstance().getLoginInfo().getEmployerId();
                if (StringUtils.isEmpty(userId)) {
                    ToastUtils.show("签字人员id不能为空");
                    return;
                }

                PubDialog pubDialog = new PubDialog(SignConfirmActivity.this);
                pubDialog.setTitle("确认提交");
                pubDialog.setMessage("请确定是否提交考勤点到月度核查");
                pubDialog.setCancel("取消");
                pubDialog.setCancelCallback(() -> pubDialog.dismiss());
                pubDialog.setConfirm("确定");
                pubDialog.setConfirmCallback(() -> {
                    pubDialog.dismiss();
                    // Only items with an uploaded URL are sent; local items that have no server
                    // URL are skipped.
                    List<String> signImgUrls = new ArrayList<>();
                    for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                        if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getPathUrl())) {
                            signImgUrls.add(adapterPhoto.getData().get(i).getPathUrl());
                        }
                    }

                    // A fresh local map, so the month-view request map held in the field is left
                    // unchanged.
                    Map requestMap = new HashMap();
                    requestMap.put("orgId", orgId);
                    requestMap.put("signImgUrl", signImgUrls);
                    requestMap.put("submitterId", userId);
                    requestMap.put("signMonth", searchMonth);
                    // A successful result closes the activity (see showResult).
                    mPresenter.confirmOrgMonthSignView(requestMap, "confirmOrgMonthSignView");
                });
                pubDialog.show();
            }
        });

        this.rightTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The statistics dialog is built once with the organisation and month, then reused
                // for every later tap.
                if (SignConfirmActivity.this.dialogStatistics == null) {
                    SignConfirmActivity.this.dialogStatistics = new AttendanceStatisticsDialog(SignConfirmActivity.this);
                    SignConfirmActivity.this.dialogStatistics.setOrgId(orgId);
                    SignConfirmActivity.this.dialogStatistics.setSearchDate(searchMonth);
                }
                SignConfirmActivity.this.dialogStatistics.show();
            }
        });
    }

    private void showMessageDialog(String message) {
        PubDialog pubDialog = new PubDialog(SignConfirmActivity.this, true);
        pubDialog.show();
        pubDialog.setTitle("提示");
        pubDialog.setMessage(message);
        pubDialog.setCancel("确认");
        pubDialog.setConfirmCallback(() -> pubDialog.dismiss());
    }

    private void initView() {
        this.rightTextView = findViewById(R.id.rightTextView);
        Paint paint = this.rightTextView.getPaint();
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing has to be
        // turned back on after it.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);

        this.monthTextView = findViewById(R.id.monthTextView);
        this.monthCalendar = findViewById(R.id.monthCalendar);
        this.innerPainter = new ThreeTypeInnerPainter(this, monthCalendar);
        this.orgTextView = findViewById(R.id.orgTextView);
        this.recordNumberTextView = findViewById(R.id.recordNumberTv);

        this.tvRepair = findViewById(R.id.tv_repair);
        this.iconAttendanceCheck = findViewById(R.id.icon_attendance_check);
        this.rvList = findViewById(R.id.rv_list);
        this.photoLinearLayout = findViewById(R.id.photoLinearLayout);
        this.rvPhoto = findViewById(R.id.rv_photo);
        this.checkLinearLayout = findViewById(R.id.checkLinearLayout);
        this.linSubmit = findViewById(R.id.lin_submit);
    }

    private void initData() {
        this.orgTextView.setText(StrUtil.getDefaultValue(orgName));
        /*设置月份不可前后滚动*/
        this.monthCalendar.setScrollEnable(false);
        /*设置月份的日历可选*/
        monthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);

        // searchMonth is expected as a year, a dash and a month. The month is parsed as an
        // integer, so a leading zero is dropped in the label. If parsing fails, the exception is
        // swallowed, and the label and calendar interval are not set.
        if (!TextUtils.isEmpty(searchMonth) && searchMonth.contains("-")) {
            String[] year_monthArray = searchMonth.split("-");
            if (year_monthArray != null && year_monthArray.length > 1) {
                try {
                    int year = Integer.parseInt(year_monthArray[0]);
                    int month = Integer.parseInt(year_monthArray[1]);
                    monthTextView.setText(month + "月");
                    String firstDay = DateUtils.getFirstDayOfMonth(year, month);
                    String maxDay = DateUtils.getLastDayOfMonth(year, month);
                    MLog.e(TAG, "startTime:" + firstDay + ",endTime:" + maxDay);
                    //可选取的范围,设置月的开始时间和结束时间,显示范围,及初始时间
                    monthCalendar.setDateInterval(firstDay, maxDay, firstDay);
                } catch (Exception e) {
                }
            }
        }
        this.iconAttendanceCheck.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_cb_oil_check));

        dayDetailMap.put("searchProjectId", Storage.getInstance().getProjectId());
        // The server filter takes a list of organisations; here it holds only this one.
        dayDetailMap.put("orgIdList", Arrays.asList(orgId));
    }

    private void checkClock() {
        // The backfill button appears only for a day that still needs backfill, and only when the
        // user has point-registration rights.
        if (hasAuth && noClockedList.contains(selectDay)) {
            this.tvRepair.setVisibility(View.VISIBLE);
        } else {
            this.tvRepair.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        this.rvList.setLayoutManager(new LinearLayoutManager(SignConfirmActivity.this));
        this.adapter = new SignConfirmClockAdapter();
        this.rvList.setAdapter(this.adapter);
    }

    private void iniPhoto() {
        photoCamera = new ArrayList<>();
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        adapterPhoto = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
                dialog.setOnItemClickLister(i -> {
                    if (i == 0) {
                        takeSystemPhoto();
                    } else if (i == 1) {
                        // Remaining capacity, e.g. 28 photos already in the grid leaves 30 - 28 =
                        // 2 for the album picker; with a full grid nothing opens.
                        int recNum = maxSelectPhoto - CollectionUtils.size(adapterPhoto.getData());
                        if (recNum <= 0)
                            return;
                        selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, recNum, 1, false,
                                true, true));
                    }
                });
                dialog.show();
            }

            @Override
            public void onPreview(int Index, LocalMedia item) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CollectionUtils.isNotEmpty(adapterPhoto.getData())) {
                    List<LocalMedia> mediaItems = new ArrayList<>();
                    // The preview list skips items that have neither a URL nor a compressed path,
                    // so the tapped index is shifted down once for each skipped item before it.
                    // E.g. tapping index 2 when item 0 is empty previews position 1.
                    int previewIndex = Index;
                    for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                        if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getPathUrl())) {
                            // Uploaded images are previewed from their server URL; local images
                            // fall back to their compressed file path.
                            mediaItems.add(new LocalMedia(0, "", "", ImageUtils.urlPath(adapterPhoto.getData().get(i).getPathUrl())));
                        } else if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getCompressPath())) {
                            mediaItems.add(new LocalMedia(0, "", adapterPhoto.getData().get(i).getCompressPath(), ""));
                        } else if (i < Index) {
                            previewIndex--;
                        }
                    }
                    new CommonImageDialog(SignConfirmActivity.this, mediaItems, previewIndex).show();
                }
            }

            @Override
            public void onDelete(int postion, LocalMedia item) {
            }
        });
        adapterPhoto.setEditModel(true);
        adapterPhoto.setMaxSelect(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);
    }

    private void setDataToView(GetSignCalendarViewBean getSignCalendarViewBean) {
        /*月提交考勤点到记录次数*/
        recordNumberTextView.setText("月提交点到记录为" + StrUtil.getDefaultValue(getSignCalendarViewBean.getSubmitNum()) + "次");
        /*设置日历及考勤点到状态图标*/
        setMonthCalendarAndData(getSignCalendarViewBean.getCalendarList());
        /*校验补录是否需要显示*/
        checkClock();

        // The sign-off permission comes from the server response, separately from the injected
        // hasAuth.
        canSignature = getSignCalendarViewBean.isSignAuth();
        // Hidden first; each branch below shows it again only when it applies.
        photoLinearLayout.setVisibility(View.GONE);
        GetSignCalendarViewSignEntity signEntity = getSignCalendarViewBean.getSignEntity();
        if (canSignature) {
            //有权限才显示
            linSubmit.setVisibility(View.VISIBLE);
            // The form is editable only while the month is unsigned (no sign record or status "0")
            // and no day is still waiting for backfill. The photos already in the grid are kept
            // across reloads.
            if ((signEntity == null || TextUtils.equals("0", signEntity.getSignStatus())) && CollectionUtils.isEmpty(noClockedList)) {//确认签名
                checkLinearLayout.setVisibility(View.VISIBLE);
                photoLinearLayout.setVisibility(View.VISIBLE);
                adapterPhoto.setMaxSelect(maxSelectPhoto);
                adapterPhoto.setEditModel(true);
                adapterPhoto.notifyDataSetChanged();
            } else {
                checkLinearLayout.setVisibility(View.GONE);
            }
        } else {
            linSubmit.setVisibility(View.GONE);
        }
        // Status "1" means the month is already signed. The server's images replace the grid in
        // read-only mode, and the maximum is set to their count.
        if (signEntity != null && TextUtils.equals("1", signEntity.getSignStatus())) {//已经提交,显示图片
            photoLinearLayout.setVisibility(View.VISIBLE);
            if (CollectionUtils.isNotEmpty(signEntity.getSignImgList())) {
                adapterPhoto.setNewData(null);
                for (String path : signEntity.getSignImgList()) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(path);
                    adapterPhoto.addData(media);
                }
                // Setting the maximum to the current count leaves no room for more photos.
                adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
            } else {
                adapterPhoto.setNewData(null);
            }
            adapterPhoto.setEditModel(false);
            adapterPhoto.notifyDataSetChanged();

        }
    }

    /**
     * Each response rebuilds all three day lists from scratch. clockFlag sends a day straight to
     * the non-tappable list; otherwise pointFlag "1" marks a day needing backfill, "0" a
     * registered day, and any other value a non-tappable day.
     */
    private void setMonthCalendarAndData(List<GetSignCalendarViewItemBean> calendarList) {
        List<String> pointDays = new ArrayList<>();//点到天数的集合
        noClockedList.clear();
        noClickList.clear();

        if (CollectionUtils.isNotEmpty(calendarList)) { //集合不为空
            for (GetSignCalendarViewItemBean bean : calendarList) {
                String calendarTime = bean.getCalendarTime();
                if (bean.isClockFlag()) {//不可点击
                    noClickList.add(calendarTime);
                    continue;
                }
                String pointFlag = bean.getPointFlag();
                if (TextUtils.equals("1", pointFlag)) {//补录
                    noClockedList.add(calendarTime);
                } else if (TextUtils.equals("0", pointFlag)) {//点到
                    pointDays.add(calendarTime);
                } else {//其他状态,不可点击
                    noClickList.add(calendarTime);
                }
            }
        }
        // The painter gets three lists: registered days, days needing backfill, and non-tappable
        // days. The painter is set again so the calendar redraws with the new lists.
        innerPainter.setPointList(pointDays, noClockedList, noClickList);
        monthCalendar.setCalendarPainter(innerPainter);
    }

    /**
     * addLocation is true for camera shots and false for album picks. It becomes the upload's
     * isShow flag ("1" or "0").
     */
    @SuppressLint("CheckResult")
    private void handlePhoto1(final boolean addLocation, List<String> paths) {
        // The progress dialog stays up until compression fails or the compressed files are turned
        // into upload parts.
        this.getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(this, paths, new LuBanUtils.LuBanCallbackListener() {

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                // The single-file result is handed to the compress helper and is not uploaded from
                // here.
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> files) {
                List<MultipartBody.Part> list = FileUtil.file2Parts(files);
                getDialog().dismiss();
                HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
                LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                // Position is sent as longitude then latitude, joined by a comma, from the last
                // stored location.
                String locationString = locationInfo.getLon() + "," + locationInfo.getLat();
                params.put("isShow", addLocation ? "1" : "0");
                params.put("position", locationString);
                params.put("address", locationInfo.getAddress());
                params.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                // The upload is stamped with the current time to the minute.
                String formatDate = (TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                params.put("dateTime", formatDate);
                // The returned URLs are appended to the photo grid in showResult under the
                // "uploadPhoto" tag.
                mPresenter.uploadPhotos(list, params, "uploadPhoto");
            }
        });
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    @Override
    public void showError(String tag) {

    }

    @Override
    public void showError(String errMsg, String tag) {

    }

    @Override
    public void showResult(Object t) {

    }

    @Override
    public void showResult(Object t, String tag) {
        // Responses are routed by the tag passed with each presenter call; results with a tag not
        // matched here are ignored.
        if (TextUtils.equals(tag, "uploadPhoto") && ObjectUtils.isNotEmpty(t)) {
            List<UploadBean> imgList = (List<UploadBean>) t;
            if (CollectionUtils.isNotEmpty(imgList)) {
                for (UploadBean value : imgList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(value.getUrl());
                    // Each returned URL is added as a new grid item. These pathUrl values are what
                    // the sign-off submits.
                    adapterPhoto.addData(localMedia);
                }
            }
        } else if (TextUtils.equals(tag, "getSignCalendarView") && t instanceof GetSignCalendarViewBean) {
            GetSignCalendarViewBean bean = (GetSignCalendarViewBean) t;
            setDataToView(bean);
        } else if (TextUtils.equals(tag, "getPointStatusOrgList")) {
            List getPointStatusOrgListBeans = (List) t;
            // Replaces the day's list; the calendar listener cleared it first, so old rows never
            // sit beside new ones.
            adapter.setNewData(getPointStatusOrgListBeans);
        } else if (TextUtils.equals(tag, "confirmOrgMonthSignView")) {
            // The sign-off succeeded, so the screen closes.
            finish();
        }
    }
}
