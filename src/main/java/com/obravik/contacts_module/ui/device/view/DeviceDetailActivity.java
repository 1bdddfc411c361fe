/*
 * Shows one vehicle's detail screen: a header filled from a VehEquipmentBean, and a ViewPager of
 * fragments whose set and order depend on the launch extra `tag`. `initEventAndData` reads the
 * extras, builds the fragment list, shows the matching tab strips and picks the first page.
 * `getCarData` asks the presenter for the vehicle, and `showResult` with code "3" keeps the bean
 * in `carBean` and draws the header. The tab click handlers and the page-change listener must use
 * the same position-to-tab mapping as the fragment list built for each `tag`. The follow button,
 * the edit controls and the track button all read `carBean`, so they need a loaded bean.
 */
package com.obravik.contacts_module.ui.device.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.device.fragment.AbnormalNoticeFragment;
import com.obravik.contacts_module.ui.device.fragment.AlarmRecordFragment;
import com.obravik.contacts_module.ui.device.fragment.DeviceMessageFragment;
import com.obravik.contacts_module.ui.device.fragment.RealtimeConditionFragment;
import com.obravik.contacts_module.ui.device.fragment.WorkRreportFragment;
import com.obravik.contacts_module.ui.device.presenter.DeviceKlmyPresenter;
import com.obravik.contacts_module.ui.device.presenter.DevicePresenter;
import com.obravik.contacts_module.ui.device.presenter.IDeviceContract;
import com.obravik.contacts_module.ui.track.view.CarTrackActivityTo;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.model.login.LoginBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered under this route, so callers open it through ARouter with the extras read in
 * `initEventAndData`.
 */
@Route(path = "/contacts/deviceDetailActivity")
public class DeviceDetailActivity extends BaseMvpActivity<IDeviceContract.Presenter> implements IDeviceContract.View {

    /**
     * View references are filled by `initViews`; nothing may touch them before `initEventAndData`
     * has called it.
     */
    ImageView iconCar;
    TextView tvPlate;
    TextView projectNameTextView;
    TextView tvModel;
    TextView tvAddress;
    TextView tvState;
    TextView tvAttendance;
    TextView tvEdit;
    ImageView iconEdit;
    LinearLayout linWorkReport;
    TextView tvWorkReport;
    View viewWorkReport;
    LinearLayout linRealtimeCondition;
    TextView tvRealtimeCondition;
    View viewRealtimeCondition;
    LinearLayout linAlarmRecord;
    TextView tvAlarmrecord;
    View viewAlarmrecord;
    LinearLayout linDeviceMessage;
    TextView tvDeviceMessage;
    View viewDeviceMessage;
    LinearLayout linNotice;
    TextView tvNotice;
    View viewNotice;
    ViewPager viewPager;
    LinearLayout linTabs;
    /**
     * Filled by ARouter injection and then overwritten from the intent extras, which default to ""
     * when the key is absent.
     */
    @Autowired(name = "vbiId")
    String vbiId;
    /**
     * Page to open when `tag` is 0; it is ignored for every other `tag`.
     */
    @Autowired(name = "pageIndex")
    int pageIndex;
    // entry mode; selects which tabs and pages are shown
    @Autowired(name = "tag")
    int tag;
    /**
     * Passed to the work-report and notice fragments and, when non-empty, forwarded to the track
     * screen as "time".
     */
    @Autowired(name = "time")
    String queryTime;
    /**
     * Page order here fixes the positions that `onPageSelected` and the tab click handlers expect.
     * Cleared in `onDestroy`.
     */
    private List<Fragment> fragments;
    /**
     * Null until `showResult` receives code "3", so every handler that reads it must first check
     * for null.
     */
    private VehEquipmentBean carBean;

    @Override
    public int getLayoutId() {
        return R.layout.contacts_activity_device_detail;
    }

    @Override
    public void getBundle(Bundle bundle) {
        super.getBundle(bundle);

    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Sets up the screen in a fixed order: subscribe to events, inject the route extras, then bind
     * views. View binding must come before any visibility change.
     */
    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        ARouter.getInstance().inject(this);
        initViews();
        // All tab strips start hidden, and only the ones that match `tag` are shown below.
        // `onTabCheck` depends on this, because it skips strips that are GONE.
        linTabs.setVisibility(View.INVISIBLE);
        linWorkReport.setVisibility(View.GONE);
        linRealtimeCondition.setVisibility(View.GONE);
        linAlarmRecord.setVisibility(View.GONE);
        linDeviceMessage.setVisibility(View.GONE);
        linNotice.setVisibility(View.GONE);
        // When this role check passes, the user gets no edit entry points; otherwise both edit
        // controls are shown.
        if (PermissionCodeUtils.checkRoleCode("10002")) {
            tvEdit.setVisibility(View.GONE);
            iconEdit.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);
            iconEdit.setVisibility(View.VISIBLE);
        }
        // Re-reads the extras directly, so these values win over the injected ones. A missing int
        // extra gives 0, which selects the default tab set.
        if (getIntent() != null && getIntent().getExtras() != null) {
            vbiId = getIntent().getExtras().getString("vbiId", "");
            pageIndex = getIntent().getExtras().getInt("pageIndex");
            tag = getIntent().getExtras().getInt("tag");
            queryTime = getIntent().getExtras().getString("time");
        }
        fragments = new ArrayList<>();
        // Each branch adds fragments in the order the tabs appear. tag 1 gives 3 pages (work
        // report, realtime, device message), tag 2 gives the first two, tag 3 gives work report
        // and notice, and any other value gives realtime, alarm record and device message.
        if (tag == 1) {
            fragments.add(WorkRreportFragment.newInstance(vbiId, queryTime));
            fragments.add(RealtimeConditionFragment.newInstance(vbiId));
            fragments.add(DeviceMessageFragment.newInstance(vbiId));
            linWorkReport.setVisibility(View.VISIBLE);
            linRealtimeCondition.setVisibility(View.VISIBLE);
            linDeviceMessage.setVisibility(View.VISIBLE);
            onTabCheck(tvWorkReport, viewWorkReport);
        } else if (tag == 2) {
            fragments.add(WorkRreportFragment.newInstance(vbiId, queryTime));
            fragments.add(RealtimeConditionFragment.newInstance(vbiId));
            linWorkReport.setVisibility(View.VISIBLE);
            linRealtimeCondition.setVisibility(View.VISIBLE);
            onTabCheck(tvWorkReport, viewWorkReport);
        } else if (tag == 3) {
            fragments.add(WorkRreportFragment.newInstance(vbiId, queryTime));
            fragments.add(AbnormalNoticeFragment.newInstance(vbiId, queryTime));
            linWorkReport.setVisibility(View.VISIBLE);
            linNotice.setVisibility(View.VISIBLE);
            onTabCheck(tvWorkReport, viewWorkReport);
        } else {
            fragments.add(RealtimeConditionFragment.newInstance(vbiId));
            fragments.add(AlarmRecordFragment.newInstance(vbiId));
            fragments.add(DeviceMessageFragment.newInstance(vbiId));
            linRealtimeCondition.setVisibility(View.VISIBLE);
            linAlarmRecord.setVisibility(View.VISIBLE);
            linDeviceMessage.setVisibility(View.VISIBLE);
            onTabCheck(tvRealtimeCondition, viewRealtimeCondition);
        }
        // The adapter takes the list as built, so page positions equal list indices.
        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, fragments);

        viewPager.setAdapter(adapter);
        // The listener is added before `setCurrentItem`, so a jump away from page 0 also runs
        // `onPageSelected` and moves the highlight. For example, tag 3 first highlights work
        // report, then jumping to page 1 highlights the notice tab.
        viewPager.addOnPageChangeListener(pageChangeListener);
        // For tag 0, a pageIndex of 2 opens the device-message page and 1 opens alarm record.
        // Other tag values (for example 5) use the default fragment set but set no page, so page 0
        // stays.
        if (tag == 0) {
            if (pageIndex != 0) {
                viewPager.setCurrentItem(pageIndex);
            }
        } else if (tag == 1 || tag == 2) {
            viewPager.setCurrentItem(0);
        } else if (tag == 3) {
            viewPager.setCurrentItem(1);
        }
        // The tab row is shown only after visibility and highlight are settled. Using INVISIBLE
        // rather than GONE earlier kept its layout space.
        linTabs.setVisibility(View.VISIBLE);

    }

    @Override
    public void showResult(Object data) {

    }

    /**
     * The presenter class depends on a flag in the stored login info. Both classes must implement
     * the same contract calls (`getVehEquipment`, `addAttention`).
     */
    @Override
    public IDeviceContract.Presenter initPresenter() {
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new DeviceKlmyPresenter();
        }
        return new DevicePresenter();
    }

    /**
     * Routes presenter results by code string. "codeAddAttention" follows `attendanceOnClick`, and
     * "3" carries a VehEquipmentBean for the header. Other codes are ignored.
     */
    @Override
    public void showResult(Object data, String code) {
        // Flips the local follow flag instead of reloading. "1" becomes "0", and any other value,
        // null included, becomes "1". This relies on `carBean` being non-null, which
        // `attendanceOnClick` checks before it sends the request.
        if ("codeAddAttention".equals(code)) {
            if ("1".equals(carBean.getIsUserAttended())) {
                carBean.setIsUserAttended("0");
            } else {
                carBean.setIsUserAttended("1");
            }

            tvAttendance.setText("1".equals(carBean.getIsUserAttended()) ? "取消关注" : "关注");
            // Sends the new flag value on the event bus under code -1119, so other subscribers can
            // update without a fetch.
            EventBusUtils.post(-1119, carBean.getIsUserAttended());
        } else if ("3".equals(code)) {
            // The project name comes from stored project info rather than from the bean, and is
            // left unchanged when there is none.
            LoginBean.ProjectListBean projectListBean = Storage.getInstance().getProjectInfo();
            if (projectListBean != null) {
                projectNameTextView.setText(StrUtil.getDefaultValue(projectListBean.getProjectName()));
            }
            carBean = (VehEquipmentBean) data;
            // Plate text uses whichever identifiers are present. For example, manufacturingNo
            // "A12" and license "B34" give "A12(B34)", only "B34" gives "B34", and neither gives
            // an empty string.
            if (!StringUtils.isEmpty(carBean.getManufacturingNo()) && !StringUtils.isEmpty(carBean.getLicense())) {
                tvPlate.setText(carBean.getManufacturingNo() + "(" + carBean.getLicense() + ")");
            } else if (!StringUtils.isEmpty(carBean.getManufacturingNo())) {
                tvPlate.setText(carBean.getManufacturingNo());
            } else if (!StringUtils.isEmpty(carBean.getLicense())) {
                tvPlate.setText(carBean.getLicense());
            } else {
                tvPlate.setText("");
            }
            tvAttendance.setText("1".equals(carBean.getIsUserAttended()) ? "取消关注" : "关注");
            tvModel.setText(carBean.getVehTypeName());
            // An enable status equal to this literal replaces the address with a grey label and
            // removes the location icon. Without this branch, a stale address or icon from an
            // earlier load could remain.
            if ("无终端".equals(carBean.getEnableStatus())) {
                tvAddress.setText(Html.fromHtml("<font color=\"#999999\">无终端</font>"));
                tvAddress.setCompoundDrawables(null, null, null, null);
            } else {
                if (StringUtils.isEmpty(carBean.getAddress())) {
                    tvAddress.setText(Html.fromHtml("<font color=\"#999999\">暂无地址</font>"));
                    tvAddress.setCompoundDrawables(null, null, null, null);
                } else {
                    // A non-empty address gets a trailing tab and a location icon drawn at its
                    // intrinsic size on the right.
                    tvAddress.setText(carBean.getAddress() + "\t");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_location_window_address2);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            }

            // The status badge is picked by priority: work status "1" first, then the two
            // enable-status literals, then vehicle status "0", else the last label. So a vehicle
            // reporting work status "1" shows the first label even when its enable status matches
            // a later branch.
            if ("1".equals(carBean.getWorkStatus())) {
                tvState.setText("作业");
                tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_3e99f6_radius_50));
            } else if ("维修".equals(carBean.getEnableStatus())) {
                tvState.setText("维修");
                tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_ff9813_radius_50));
            } else if ("无终端".equals(carBean.getEnableStatus())) {
                tvState.setText("无终端");
                tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_ff9813_radius_50));
            } else if ("0".equals(carBean.getVehStatus())) {
                tvState.setText("在线");
                tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_50));
            } else {
                tvState.setText("离线");
                tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_bbbbbb_radius_50));
            }

        }

    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Keeps the highlighted tab in step with swipes and programmatic page changes. Each branch
     * maps positions to tabs in the same order `initEventAndData` added the fragments for that
     * `tag`.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // tag 1 pages are 0 work report, 1 realtime condition and 2 device message.
            if (tag == 1) {
                if (position == 0) {
                    onTabCheck(tvWorkReport, viewWorkReport);
                } else if (position == 1) {
                    onTabCheck(tvRealtimeCondition, viewRealtimeCondition);
                } else if (position == 2) {
                    onTabCheck(tvDeviceMessage, viewDeviceMessage);
                }
            } else if (tag == 2) {
                if (position == 0) {
                    onTabCheck(tvWorkReport, viewWorkReport);
                } else if (position == 1) {
                    onTabCheck(tvRealtimeCondition, viewRealtimeCondition);
                }
            } else if (tag == 3) {
                if (position == 0) {
                    onTabCheck(tvWorkReport, viewWorkReport);
                } else if (position == 1) {
                    onTabCheck(tvNotice, viewNotice);
                }
            } else {
                if (position == 0) {
                    onTabCheck(tvRealtimeCondition, viewRealtimeCondition);
                } else if (position == 1) {
                    onTabCheck(tvAlarmrecord, viewAlarmrecord);
                } else if (position == 2) {
                    onTabCheck(tvDeviceMessage, viewDeviceMessage);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    /**
     * Binds every view field and wires each clickable to its handler. It must run before any
     * method reads these fields.
     */
    private void initViews() {
        linTabs = (LinearLayout) findViewById(R.id.lin_tabs);
        iconCar = (ImageView) findViewById(R.id.icon_car);
        tvPlate = (TextView) findViewById(R.id.tv_plate);
        projectNameTextView = (TextView) findViewById(R.id.projectNameTextView);
        tvModel = (TextView) findViewById(R.id.tv_model);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvAttendance = (TextView) findViewById(R.id.tv_attendance);
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        iconEdit = (ImageView) findViewById(R.id.icon_edit);
        linWorkReport = (LinearLayout) findViewById(R.id.lin_work_report);
        tvWorkReport = (TextView) findViewById(R.id.tv_work_report);
        viewWorkReport = findViewById(R.id.view_work_report);
        linRealtimeCondition = (LinearLayout) findViewById(R.id.lin_realtime_condition);
        tvRealtimeCondition = (TextView) findViewById(R.id.tv_realtime_condition);
        viewRealtimeCondition = findViewById(R.id.view_realtime_condition);
        linAlarmRecord = (LinearLayout) findViewById(R.id.lin_alarm_record);
        tvAlarmrecord = (TextView) findViewById(R.id.tv_alarm_record);
        viewAlarmrecord = findViewById(R.id.view_alarm_record);
        linDeviceMessage = (LinearLayout) findViewById(R.id.lin_device_message);
        tvDeviceMessage = (TextView) findViewById(R.id.tv_device_message);
        viewDeviceMessage = findViewById(R.id.view_device_message);
        linNotice = (LinearLayout) findViewById(R.id.lin_notice);
        tvNotice = (TextView) findViewById(R.id.tv_notice);
        viewNotice = findViewById(R.id.view_notice);
        viewPager = (ViewPager) findViewById(R.id.vp);
        tvAttendance.setOnClickListener(view -> attendanceOnClick());
        tvEdit.setOnClickListener(view -> editTvOnClick());
        iconEdit.setOnClickListener(view -> editIConOnClick());
        findViewById(R.id.tv_track).setOnClickListener(view -> onTrack());
        linWorkReport.setOnClickListener(view -> lin_work_report_OnClick());
        linRealtimeCondition.setOnClickListener(view -> lin_realtime_condition_OnClick());
        linAlarmRecord.setOnClickListener(view -> lin_alarm_record_OnClick());
        findViewById(R.id.lin_maintenance_record).setOnClickListener(view -> lin_maintenance_record_OnClick());
        linDeviceMessage.setOnClickListener(view -> lin_device_message_OnClick());
        linNotice.setOnClickListener(view -> lin_notice_OnClick());
    }

    /**
     * Un-highlights every tab whose strip is not GONE, then colours the given label and shows its
     * underline view. Strips hidden for the current `tag` keep their initial state.
     */
    private void onTabCheck(TextView textView, View view) {
        if (linWorkReport.getVisibility() != View.GONE) {
            viewWorkReport.setVisibility(View.INVISIBLE);
            tvWorkReport.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        }
        if (linRealtimeCondition.getVisibility() != View.GONE) {
            viewRealtimeCondition.setVisibility(View.INVISIBLE);
            tvRealtimeCondition.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        }
        if (linAlarmRecord.getVisibility() != View.GONE) {
            viewAlarmrecord.setVisibility(View.INVISIBLE);
            tvAlarmrecord.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        }
        if (linDeviceMessage.getVisibility() != View.GONE) {
            viewDeviceMessage.setVisibility(View.INVISIBLE);
            tvDeviceMessage.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        }
        if (linNotice.getVisibility() != View.GONE) {
            viewNotice.setVisibility(View.INVISIBLE);
            tvNotice.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        }
        textView.setTextColor(getResources().getColor(R.color.base_color_75D126));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the vehicle through `getCarData`; the result reaches `showResult`.
     */
    @Override
    public void isStart() {
        getCarData();
    }

    /**
     * Sends only the vehicle id to the presenter. When `vbiId` came from a missing extra it is "".
     */
    private void getCarData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("vbiId", vbiId);
        mPresenter.getVehEquipment(paramsMap);
    }


    /**
     * Unregisters from the event bus so posted events no longer reach this destroyed screen, and
     * empties the fragment list.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (fragments != null) {
            fragments.clear();
        }

    }

    /**
     * Only event code -1114 triggers a reload of the header data; all other codes are ignored.
     */
    @Subscribe
    public void refresh(AnyEventType anyEventType) {
        if (-1114 == anyEventType.getEventCode()) {
            getCarData();
        }
    }

    /**
     * Opens the car detail route for the loaded vehicle. Before the first load, or when the bean
     * has no id, it shows a toast instead. `editTvOnClick` behaves the same.
     */
    public void editIConOnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (ObjectUtils.isEmpty(carBean) || StringUtils.isEmpty(carBean.getVbiId())) {
            ToastUtils.show("车辆信息或者id为空");
        } else {
            ARouter.getInstance().build("/contacts/carDetailActivity")
                    .withString("vbiId", carBean.getVbiId())
                    .navigation(DeviceDetailActivity.this);

        }
    }

    public void editTvOnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (ObjectUtils.isEmpty(carBean) || StringUtils.isEmpty(carBean.getVbiId())) {
            ToastUtils.show("车辆信息或者id为空");
        } else {
            ARouter.getInstance().build("/contacts/carDetailActivity")
                    .withString("vbiId", carBean.getVbiId())
                    .navigation(DeviceDetailActivity.this);

        }
    }

    /**
     * Toggles follow status on the server. `isCancel` is true when the bean's flag is currently
     * "1", and the local flag is flipped in `showResult` only after the presenter replies.
     */
    public void attendanceOnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (ObjectUtils.isEmpty(carBean) || StringUtils.isEmpty(carBean.getVbiId())) {
            ToastUtils.show("车辆信息或者id为空");
        } else {
            HttpParams params = new HttpParams(URLs.ADD_ATTENTION);
            params.put("contentId", carBean.getVbiId());
            params.put("contentType", "1");
            // The boolean is put as-is, so `HttpParams` must accept non-string values for this
            // key.
            params.put("isCancel", "1".equals(carBean.getIsUserAttended()));
            mPresenter.addAttention(params);
        }

    }

    /**
     * The work-report tab is page 0 for tags 1, 2 and 3. In the default mode the strip is GONE, so
     * no branch is needed.
     */
    public void lin_work_report_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (tag == 1) {
            onTabCheck(tvWorkReport, viewWorkReport);
            viewPager.setCurrentItem(0);
        } else if (tag == 2) {
            onTabCheck(tvWorkReport, viewWorkReport);
            viewPager.setCurrentItem(0);
        } else if (tag == 3) {
            onTabCheck(tvWorkReport, viewWorkReport);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Realtime condition is page 1 for tags 1 and 2 and page 0 in the default mode. tag 3 has no
     * such page, so its branch does nothing.
     */
    public void lin_realtime_condition_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (tag == 1) {
            onTabCheck(tvRealtimeCondition, viewRealtimeCondition);
            viewPager.setCurrentItem(1);
        } else if (tag == 2) {
            onTabCheck(tvRealtimeCondition, viewRealtimeCondition);
            viewPager.setCurrentItem(1);
        } else if (tag == 3) {

        } else {
            onTabCheck(tvRealtimeCondition, viewRealtimeCondition);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Alarm record exists only in the default mode, at page 1. For other tags the strip is GONE.
     */
    public void lin_alarm_record_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (tag == 1) {

        } else if (tag == 2) {


        } else if (tag == 3) {


        } else {
            onTabCheck(tvAlarmrecord, viewAlarmrecord);
            viewPager.setCurrentItem(1);
        }
    }

    public void lin_maintenance_record_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

    }

    /**
     * Device message is page 2 for tag 1 and for the default mode. Tags 2 and 3 do not add it.
     */
    public void lin_device_message_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (tag == 1) {
            onTabCheck(tvDeviceMessage, viewDeviceMessage);
            viewPager.setCurrentItem(2);
        } else if (tag == 2) {

        } else if (tag == 3) {

        } else {
            onTabCheck(tvDeviceMessage, viewDeviceMessage);
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * The notice page exists only for tag 3, at position 1.
     */
    public void lin_notice_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (tag == 1) {

        } else if (tag == 2) {


        } else if (tag == 3) {
            onTabCheck(tvNotice, viewNotice);
            viewPager.setCurrentItem(1);

        } else {

        }
    }

    /**
     * Opens the track screen for the loaded vehicle and does nothing when `carBean` is still null.
     */
    public void onTrack() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        try {
            if (carBean != null) {
                Bundle bundle = new Bundle();
                // The "license" extra holds the manufacturing number when present and falls back
                // to the license. For example, "A12" and "B34" send "A12".
                bundle.putString("license", !StringUtils.isEmpty(carBean.getManufacturingNo()) ? carBean.getManufacturingNo() : carBean.getLicense());
                if (!StringUtils.isEmpty(queryTime)) {
                    bundle.putString("time", queryTime);
                }
                readyGo(CarTrackActivityTo.class, bundle);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("数据异常，请刷新数据后进入！");
        }
    }

    /**
     * Updates the address and badge from given values, using the same badge priority as
     * `showResult` but taking vehicle status from the argument. It reads `carBean`, so it must not
     * run before a bean is loaded. It also leaves any compound drawable set earlier on the address
     * view.
     */
    public void setContent(String address, String vehStatus) {
        if (StringUtils.isEmpty(address)) {
            tvAddress.setText(Html.fromHtml("<font color=\"#999999\">暂无地址</font>"));
        } else {
            tvAddress.setText(address);
        }
        if ("1".equals(carBean.getWorkStatus())) {
            tvState.setText("作业");
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_3e99f6_radius_50));
        } else if ("维修".equals(carBean.getEnableStatus())) {
            tvState.setText("维修");
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_ff9813_radius_50));
        } else if ("无终端".equals(carBean.getEnableStatus())) {
            tvState.setText("无终端");
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_ff9813_radius_50));
        } else {
            if ("0".equals(vehStatus)) {
                tvState.setText("在线");
                tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_50));
            } else {
                tvState.setText("离线");
                tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_bbbbbb_radius_50));
            }
        }
    }


}
