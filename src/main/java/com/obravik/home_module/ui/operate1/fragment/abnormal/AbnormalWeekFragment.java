/*
 * Shows a week's vehicle alarm statistics as a list, plus a text summary comparing that week with
 * the previous one, for the subsystem held by the hosting OperateStateActivity. isStart builds the
 * car-type dialog and the list adapter, then loads data only when the parent NoticeDataFragment is
 * on tab position 1. Every reload goes through getAbnormalList, which asks the presenter for the
 * list and then the counts. Presenter replies come back to showResult, keyed by a code string, and
 * go to the adapter, the summary views, the car-type dialog or a share dialog. All requests share
 * the filter state: the week in CustomWeekView, isCheckAlarmWeek, the keyword box and the chosen
 * car type.
 */
package com.obravik.home_module.ui.operate1.fragment.abnormal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CustomWeekView;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operate1.adapters.AbnormalWeekAdapter;
import com.obravik.home_module.ui.operate1.fragment.NoticeDataFragment;
import com.obravik.home_module.ui.operate1.presenter.IOperateStateContract;
import com.obravik.home_module.ui.operate1.presenter.OperateStatePresenter;
import com.obravik.home_module.ui.operate1.view.OperateStateActivity;
import com.obravik.home_module.ui.operate1.view.WorkDataActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.NoticeAlarmCountBean;
import com.obravik.network_library.model.NoticeDataBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;

import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtils;

import java.util.List;

/**
 * Acts as the presenter's view, and the presenter returned by initPresenter is called through
 * mPresenter. Widget fields stay null until initView runs, and dialogCarType and adapter stay null
 * until isStart runs.
 */
public class AbnormalWeekFragment extends BaseFragment<IOperateStateContract.Presenter> implements IOperateStateContract.View {

    CustomWeekView customWeekView;
    ImageView ivCheckAlarmWeek;
    EditText etInput;
    TextView tvCarType;
    RecyclerView rvList;
    TextView tvDesc1, tvDesc2, tvDesc3;

    private MySelectDialog<CarTypeBean.VehClassListBean> dialogCarType;

    private AbnormalWeekAdapter adapter;

    /**
     * Sent as hasAlarm on list and share requests; set true in isStart and flipped by
     * onCheckAlarm.
     */
    private boolean isCheckAlarmWeek;

    /**
     * Holds the most recent list result; the adapter is fed this same list.
     */
    private List<NoticeDataBean> listData;

    /**
     * Attaches an empty Bundle, so no arguments are read later.
     */
    public static AbnormalWeekFragment newInstance() {
        AbnormalWeekFragment fragment = new AbnormalWeekFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_abnormal_week;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        customWeekView = (CustomWeekView) findViewById(R.id.custom_week);
        ivCheckAlarmWeek = (ImageView) findViewById(R.id.iv_check_alarm_week);
        etInput = (EditText) findViewById(R.id.et_input);
        tvCarType = (TextView) findViewById(R.id.tv_car_type);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvDesc1 = (TextView) findViewById(R.id.tv_desc1);
        tvDesc2 = (TextView) findViewById(R.id.tv_desc2);
        tvDesc3 = (TextView) findViewById(R.id.tv_desc3);
        // The alarm checkbox row, the car-type label, the submit button and the share text are
        // wired here, and all other clicks go through these handlers.
        findViewById(R.id.lin_check_alarm_week).setOnClickListener(v1 -> onCheckAlarm());
        tvCarType.setOnClickListener(v1 -> onCarType());
        findViewById(R.id.btn_submit).setOnClickListener(v1 -> onSubmit());
        findViewById(R.id.tv_share).setOnClickListener(v1 -> onShare());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void isStart() {
        // Paired with the unregister in onDestroy so onTypeSelect stops receiving events once the
        // fragment is gone.
        EventBusUtils.register(this);
        // The dialog and adapter must exist before any getAbnormalList call, because that method
        // reads dialogCarType and showResult writes into adapter.
        initCarType();
        initAdapter();

        // The UI starts in the checked state, matching isCheckAlarmWeek = true below.
        ivCheckAlarmWeek.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
        isCheckAlarmWeek = true;

        // The start and end values passed to the listener are ignored; getAbnormalList reads the
        // week back from customWeekView itself.
        customWeekView.setOnWeekClickListener((startTime, endTime) -> getAbnormalList());

        //当前Tab为本页时加载数据
        if (((NoticeDataFragment) getParentFragment()).getTabPosition() == 1) {
            getAbnormalList();
        }
    }


    @Override
    public void doBusiness() {
    }

    @Override
    public IOperateStateContract.Presenter initPresenter() {
        return new OperateStatePresenter();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result, String codeStr) {
        //选择车型弹窗数据
        if ("codeCarType".equals(codeStr)) {
            CarTypeBean class_list = ((CarTypeBean) result);
            if (class_list == null) {
                return;
            }

            List<CarTypeBean.VehClassListBean> listBEANS = class_list.getVehClassList();
            if (listBEANS == null) {
                return;
            }

            // Adds an "All" entry with an empty vehCode at index 0 and preselects it, so picking
            // it sends vehClassCode as an empty string.
            CarTypeBean.VehClassListBean all = new CarTypeBean.VehClassListBean();
            all.setVehCode("");
            all.setVehClass("全部");
            listBEANS.add(0, all);
            // The dialog opens only after its data has arrived, so the first tap on the car type
            // queries and then shows in this branch.
            if (dialogCarType != null) {
                dialogCarType.setData(listBEANS);
                dialogCarType.setSelectPosition(0);
                dialogCarType.show();
            }
        } else if ("codeVehicleAlarmStatisticsList".equals(codeStr)) {
            listData = (List<NoticeDataBean>) result;
            // The adapter gets the current and previous week bounds before setNewData, so the new
            // rows are drawn against the week the request used.
            adapter.setNowTime(customWeekView.getTime());
            adapter.setLastStartTime(customWeekView.getLastStartTime());
            adapter.setLastEndTime(customWeekView.getLastEndTime());
            adapter.setNewData(listData);
        } else if ("codeVehicleAlarmStatisticsCount".equals(codeStr)) {
            // A null count result leaves the summary views showing their earlier text.
            if (result == null) return;
            setValueSummary((NoticeAlarmCountBean) result);
        } else if ("codeGetSharePageUrl".equals(codeStr)) {
            ShareBean shareBean = (ShareBean) result;
            // Shows a toast and opens no dialog when the reply is null or carries no page URL.
            if (shareBean == null || StringUtils.isEmpty(shareBean.getHtmlUrl())) {
                ToastUtils.show("获取分享链接失败!");
                return;
            }
            LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
            SubsystemBean subsystemType = ((OperateStateActivity) getActivity()).getSubsystemType();
            // The share description shows the week as "start/end", taken from the week view at
            // reply time.
            String weekText = customWeekView.getStartTime() + "/" + customWeekView.getEndTime();
            String title = projectInfo.getProjectName() + "异常提醒数据" + subsystemType.getSubsystemName();
            String desc = "按周数据统计" + weekText;

            ShareDialog dialog = new ShareDialog(getContext(), title, desc, shareBean.getHtmlUrl());
            dialog.show();
        }
    }

    @Override
    public void showResult(Object result) {

    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AbnormalWeekAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter que, View view, int position) {
                // Drops rapid repeat taps so the detail page is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Passes the tapped row and the current week bounds to WorkDataActivity as "data",
                // "startDate" and "endDate".
                NoticeDataBean data = (NoticeDataBean) que.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                bundle.putString("startDate", customWeekView.getStartTime());
                bundle.putString("endDate", customWeekView.getEndTime());

                readyGo(WorkDataActivity.class, bundle);
            }
        });
    }

    private void initCarType() {
        // A new dialog with no data, which makes onCarType query car types on first use.
        dialogCarType = new MySelectDialog<>(getContext());
        dialogCarType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter q, List data, int position) {
                //车型
                tvCarType.setText(dialogCarType.getPositionInfo().getVehClass());
            }
        });
    }

    /**
     * If the dialog has no data it asks the presenter for car types, and showResult opens it;
     * otherwise it reopens the loaded list.
     */
    public void onCarType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        //车型切换
        if (dialogCarType.getData().size() == 0) {
            mPresenter.queryCarType();
        } else {
            if (dialogCarType != null) {
                dialogCarType.show();
            }
        }
    }

    /**
     * Reloads the list and counts using the current filters.
     */
    public void onSubmit() {
        getAbnormalList();
    }

    /**
     * Sends the same filters as getAbnormalList plus urlType and timeRange, whose constant values
     * are passed as is; the reply opens a share dialog in showResult.
     */
    public void onShare() {
        HttpParams httpParams = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        httpParams.put("urlType", "5");
        httpParams.put("dateType", 4);
        httpParams.put("startDate", customWeekView.getStartTime());
        httpParams.put("endDate", customWeekView.getEndTime());
        httpParams.put("timeRange", "7");
        httpParams.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        httpParams.put("hasAlarm", isCheckAlarmWeek);
        // Whitespace anywhere is stripped, so " AB 12 " is sent as "AB12"; an empty box sends no
        // keyWords at all.
        if (!TextUtils.isEmpty(etInput.getText())) {
            httpParams.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        // vehClassCode is sent only once the dialog has a selected item.
        if (dialogCarType.getPositionInfo() != null) {
            httpParams.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
        }
        mPresenter.getSharePageUrl(httpParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * 事件总线选择调用刷新
     */
    @Subscribe
    public void onTypeSelect(AnyEventType event) {
        // Reloads only for this event code and only while this page's tab (position 1) is active.
        if (event.getEventCode() == -1124 && ((NoticeDataFragment) getParentFragment()).getTabPosition() == 1) {
            getAbnormalList();
        }
    }

    /**
     * Sends the list request and then the count request, each using the week's start and end from
     * customWeekView and the subsystem code from the host activity.
     */
    public void getAbnormalList() {
        HttpParams httpParams = new HttpParams(URLs.VEHICLE_ALARM_STATISTICS_LIST);
        httpParams.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        httpParams.put("dateType", 4);
        httpParams.put("startDate", customWeekView.getStartTime());
        httpParams.put("endDate", customWeekView.getEndTime());
        // hasAlarm, keyWords and vehClassCode narrow only this list request; getNoticeCount sends
        // none of them.
        httpParams.put("hasAlarm", isCheckAlarmWeek);
        if (!TextUtils.isEmpty(etInput.getText())) {
            httpParams.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        if (dialogCarType.getPositionInfo() != null) {
            httpParams.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
        }
        mPresenter.vehicleAlarmStatisticsList(httpParams);
        getNoticeCount();
    }

    public void onCheckAlarm() {
        //有异常
        if (isCheckAlarmWeek) {
            // The icon is chosen from the state before the flip: checked becomes unchecked and the
            // reverse, then the flag is inverted and the list reloads.
            ivCheckAlarmWeek.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
        } else {//全部
            ivCheckAlarmWeek.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
        }

        isCheckAlarmWeek = !isCheckAlarmWeek;
        getAbnormalList();
    }

    /**
     * Asks only for subsystem, dateType and week range, so the summary covers the whole week
     * whatever the list filters are.
     */
    private void getNoticeCount() {
        HttpParams httpParams1 = new HttpParams(URLs.VEHICLE_ALARM_STATISTICS_COUNT);
        httpParams1.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        httpParams1.put("dateType", 4);
        httpParams1.put("startDate", customWeekView.getStartTime());
        httpParams1.put("endDate", customWeekView.getEndTime());
        mPresenter.vehicleAlarmStatisticsCount(httpParams1);
    }

    /**
     * Fills tvDesc1 with the week-on-week change, tvDesc2 with this week's totals and tvDesc3 with
     * the previous week's totals.
     */
    private void setValueSummary(NoticeAlarmCountBean data) {
        String[] text2 = {"", "", "", ""};
        String[] text3 = {"", "", "", ""};

        String projectName = Storage.getInstance().getProjectInfo().getProjectName();

        //同比上升or下降
        if (StringUtils.isEmpty(data.getCompareRate())) {
            tvDesc1.setText(projectName);
        } else {
            if (data.getCompareRate().startsWith("-")) {
                tvDesc1.setText(projectName + "异常数，周同比下降" + data.getCompareRate().substring(1) + "%");
            } else {
                tvDesc1.setText(projectName + "异常数，周同比上升" + data.getCompareRate() + "%");
            }
        }

        // Each subsystem with a nonzero count adds "、" plus its name and count. With A=3, B=0 and
        // C=2 this gives "、A3、C2", and substring(1) later drops the leading separator to leave
        // "A3、C2".
        String text2_1 = "", text2_2 = "";

        if (data.getVehSubsystemAlarmList() != null) {
            for (int i = 0; i < data.getVehSubsystemAlarmList().size(); i++) {
                NoticeAlarmCountBean.VehSubsystemAlarmListBean alarmItem = data.getVehSubsystemAlarmList().get(i);

                if (alarmItem.getAlarmNumber() != 0) {
                    text2_1 += "、" + alarmItem.getVehSubsystemName() + alarmItem.getAlarmNumber();
                }

                if (alarmItem.getNormalVehNumber() != 0) {
                    text2_2 += "、" + alarmItem.getVehSubsystemName() + alarmItem.getNormalVehNumber();
                }
            }
        }

        // With no nonzero subsystem the line shows only the total, with no bracketed breakdown;
        // otherwise every "类" is removed from the joined names.
        if (StringUtils.isEmpty(text2_1)) {
            text2[1] = "提醒记录" + data.getAlarmCount() + "条";
        } else {
            text2[1] = "提醒记录" + data.getAlarmCount() + "条(" + text2_1.substring(1).replaceAll("类", "") + ")";
        }

        if (StringUtils.isEmpty(text2_2)) {
            text2[2] = "无异常车辆" + data.getNormalVehCount() + "台";
        } else {
            text2[2] = "无异常车辆" + data.getNormalVehCount() + "台(" + text2_2.substring(1).replaceAll("类", "") + ")";
        }

        text2[3] = "已阅异常提醒" + data.getReadCount() + "条，未查阅异常提醒" + data.getUnreadCount() + "条";
        // The current week's label from getTime() comes first, followed by the alarm, vehicle and
        // read/unread lines, separated by newlines.
        tvDesc2.setText(customWeekView.getTime() + "　" + text2[1] + "\n" + text2[2] + "\n" + text2[3]);

        String text3_1 = "", text3_2 = "";

        // Repeats the same build from the previous week's list and counts.
        if (data.getLastVehSubSysAlarmList() != null) {
            for (int i = 0; i < data.getLastVehSubSysAlarmList().size(); i++) {
                NoticeAlarmCountBean.LastVehSubSysAlarmListBean alarmItem = data.getLastVehSubSysAlarmList().get(i);

                if (alarmItem.getAlarmNumber() != 0) {
                    text3_1 += "、" + alarmItem.getVehSubsystemName() + alarmItem.getAlarmNumber();
                }

                if (alarmItem.getNormalVehNumber() != 0) {
                    text3_2 += "、" + alarmItem.getVehSubsystemName() + alarmItem.getNormalVehNumber();
                }
            }
        }

        if (StringUtils.isEmpty(text3_1)) {
            text3[1] = "提醒记录" + data.getLastAlarmCount() + "条";
        } else {
            text3[1] = "提醒记录" + data.getLastAlarmCount() + "条(" + text3_1.substring(1).replaceAll("类", "") + ")";
        }

        if (StringUtils.isEmpty(text3_2)) {
            text3[2] = "无异常车辆" + data.getLastNormalVehCount() + "台";
        } else {
            text3[2] = "无异常车辆" + data.getLastNormalVehCount() + "台(" + text3_2.substring(1).replaceAll("类", "") + ")";
        }

        text3[3] = "已阅异常提醒" + data.getLastReadCount() + "条，未查阅异常提醒" + data.getLastUnreadCount() + "条";
        // Drops the first five characters of each previous-week bound, so a value in yyyy-MM-dd
        // form is shown as MM-dd.
        tvDesc3.setText(customWeekView.getLastStartTime().substring(5) + "/" + customWeekView.getLastEndTime().substring(5)
                + "　" + text3[1] + "\n" + text3[2] + "\n" + text3[3]);
    }
}
