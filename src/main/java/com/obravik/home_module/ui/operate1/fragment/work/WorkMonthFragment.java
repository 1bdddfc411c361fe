/*
 * Shows monthly vehicle attendance for the subsystem held by the hosting OperateStateActivity: a
 * per-vehicle list plus a summary comparing the chosen month with the previous one. Picking a
 * month, pressing submit, or an event bus message while the parent's tab position is 2 all run
 * getWorkList, which sends the list request and then the count request through the presenter.
 * Replies come back through showResult, routed by tag, to fill the adapter, the three summary text
 * views, the car type dialog or a share dialog. The keyword box and the car type dialog's
 * selection act as filters shared by the list and share requests.
 */
package com.obravik.home_module.ui.operate1.fragment.work;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operate1.adapters.WorkMonthAdapter;
import com.obravik.home_module.ui.operate1.fragment.WorkDataFragment;
import com.obravik.home_module.ui.operate1.presenter.IOperateStateContract;
import com.obravik.home_module.ui.operate1.presenter.OperateStatePresenter;
import com.obravik.home_module.ui.operate1.view.OperateStateActivity;
import com.obravik.home_module.ui.operate1.view.WorkDataActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.WorkDataBean;
import com.obravik.network_library.model.WorkDataCountBean;
import com.obravik.network_library.model.login.LoginBean;

import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Setup relies on the base fragment calling initView before isStart, because isStart and every
 * request read the views found in initView.
 */
public class WorkMonthFragment extends BaseFragment<IOperateStateContract.Presenter> implements
        IOperateStateContract.View {

    /**
     * 选择月件
     */
    CustomMonthsView customMonthView;
    /**
     * 输入框
     */
    EditText etInput;
    /**
     * 机械类型
     */
    TextView tvCarType;
    /**
     * 列表
     */
    RecyclerView rvList;

    /**
     * 车型选择对话框
     */
    private MySelectDialog<CarTypeBean.VehClassListBean> dialogCarType;

    /**
     * 列表适配器工作列表适配器
     */
    private WorkMonthAdapter adapter;

    TextView tvDesc1, tvDesc2, tvDesc3;
    /**
     * Last list received from the list request, kept after being handed to the adapter.
     */
    private List<WorkDataBean> listData;

    /**
     * 车型选择对话框
     */

    private void initCarType() {
        // Created in isStart, so onCarType, getWorkList and onShare must not run before isStart.
        dialogCarType = new MySelectDialog<>(getContext());
        dialogCarType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                // Only the label changes here; the new selection takes effect on the next list or
                // share request, not immediately.
                tvCarType.setText(dialogCarType.getPositionInfo().getVehClass());
            }
        });
    }


    /**
     * 工作列表适配器
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WorkMonthAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that NoDoubleClickUtils reports as a repeat, so one tap opens one
                // detail screen.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String startTime = "";
                Calendar calendar = Calendar.getInstance();
                // The month view's time is parsed as yyyy-MM, so the calendar starts on the 1st of
                // the chosen month, which becomes startTime.
                calendar.setTime(TimeUtils.string2Date(customMonthView.getTime(), new SimpleDateFormat("yyyy-MM")));
                startTime = TimeUtils.date2String(calendar.getTime(), new SimpleDateFormat("yyyy-MM-dd"));
                // Moving to the 1st of the next month and then back one day lands on the last day
                // of the chosen month, whatever its length, including 29 in a leap February.
                calendar.add(Calendar.MONTH, 1);
                TimeUtils.date2String(calendar.getTime());
                calendar.add(Calendar.DATE, -1);
                TimeUtils.date2String(calendar.getTime(),new SimpleDateFormat("yyyy-MM-dd"));
                String endTime = TimeUtils.date2String(calendar.getTime(),new SimpleDateFormat("yyyy-MM-dd"));
                // 以天为单位计算时间差
                long span = TimeUtils.getTimeSpan(endTime,TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")),new SimpleDateFormat("yyyy-MM-dd"),86400000);

                // A positive span means the month ends after today, so the end date is cut to
                // today; e.g. on the 10th of a 30-day current month the span is 20 and endTime
                // becomes today. Past months keep their last day.
                if(span>0){
                    endTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                }
                // The tapped item plus the computed date range are passed to WorkDataActivity
                // under the keys data, startDate and endDate.
                WorkDataBean item = (WorkDataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",item);
                bundle.putString("startDate",startTime);
                bundle.putString("endDate",endTime);
                readyGo(WorkDataActivity.class,bundle);
            }
        });
    }

    /**
     * Arguments are an empty bundle; the fragment reads nothing from them.
     */
    public static WorkMonthFragment newInstance() {
        WorkMonthFragment fragment = new WorkMonthFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_work_month;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        customMonthView = (CustomMonthsView) findViewById(R.id.custom_month);
        etInput = (EditText) findViewById(R.id.et_input);
        tvCarType = (TextView) findViewById(R.id.tv_car_type);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvDesc1 = (TextView) findViewById(R.id.tv_desc1);
        tvDesc2 = (TextView) findViewById(R.id.tv_desc2);
        tvDesc3 = (TextView) findViewById(R.id.tv_desc3);

        // Car type, submit and share are wired here as lambdas, so onWidgetClick stays empty.
        tvCarType.setOnClickListener(v -> onCarType());
        findViewById(R.id.btn_submit).setOnClickListener(v->onSubmit());
        findViewById(R.id.tv_share).setOnClickListener(v -> onShare());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {
        // Registration here is paired with unregistering in onDestroy; onTypeSelect receives
        // events only while registered.
        EventBusUtils.register(this);
        initCarType();
        initAdapter();
        // Every month picked in the view reloads both the list and the summary for that month.
        customMonthView.setActivity(getActivity());
        customMonthView.setOnMonthClickListener(new CustomMonthsView.OnMonthClickListener() {
            @Override
            public void onClick(String time) {
                getWorkList();
            }
        });
        // Loads immediately only when the parent WorkDataFragment reports tab position 2;
        // otherwise loading waits for a month pick, submit, or the event in onTypeSelect.
        if(((WorkDataFragment)getParentFragment()).getTabPosition() == 2){
            getWorkList();
        }
    }

    public void onCarType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The first tap finds the dialog empty and asks the presenter for vehicle classes; the
        // dialog is then shown from showResult once they arrive. Later taps reuse the loaded list.
        if (dialogCarType.getData().size() == 0) {
            mPresenter.queryCarType();
        } else {
            if (dialogCarType != null) dialogCarType.show();
        }
    }

    /**
     * 获取列表数据
     */
    public void getWorkList() {
        //月
        HttpParams params = new HttpParams(URLs.VEHICLE_DUTY_STATISTICS_LIST);
        // The subsystem code comes from the hosting activity, so this fragment assumes it sits in
        // an OperateStateActivity.
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        params.put("dateType", 2);
        params.put("searchDate", customMonthView.getTime());
        // Keywords are sent only when the box is non-empty, with all whitespace removed; e.g. " ab
        // c " is sent as "abc".
        if (!TextUtils.isEmpty(etInput.getText())) {
            params.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        // If the placeholder entry is selected, its empty code is still sent as vehClassCode.
        if (dialogCarType.getPositionInfo() != null) {
            params.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
        }
        // Both requests use the same month, so the list and the summary describe one period.
        mPresenter.vehicleDutyStatisticsList(params);
        getWorkCount();
    }

    @Subscribe
    public void onTypeSelect(AnyEventType event) {
        // Reacts only to the event code -1124, and only while the parent's tab position is 2, so a
        // hidden tab does not reload.
        if (event.getEventCode() == -1124 && ((WorkDataFragment) getParentFragment()).getTabPosition() == 2) {
            getWorkList();
        }
    }


    /**
     * 提交数据
     */
    public void onSubmit() {
        getWorkList();
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public IOperateStateContract.Presenter initPresenter() {
        return new OperateStatePresenter();
    }

    @Override
    public void showResult(Object data, String tag) {
        // Each tag matches one presenter request; an unknown tag is ignored.
        if ("codeCarType".equals(tag)) {
            CarTypeBean carTypeBean = (CarTypeBean) data;
            if (carTypeBean == null) {
                return;
            }
            List<CarTypeBean.VehClassListBean> vehClassList = carTypeBean.getVehClassList();
            if (vehClassList == null) {
                return;
            }
            // A placeholder with an empty code and the label 全部 is inserted at index 0 and
            // selected, so the dialog opens with this entry chosen.
            CarTypeBean.VehClassListBean vehClassListBean = new CarTypeBean.VehClassListBean();
            vehClassListBean.setVehCode("");
            vehClassListBean.setVehClass("全部");
            vehClassList.add(0, vehClassListBean);
            if (dialogCarType != null) {
                dialogCarType.setData(vehClassList);
                dialogCarType.setSelectPosition(0);
                dialogCarType.show();
            }
        } else if ("codeVehicleDutyStatisticsList".equals(tag)) {
            listData = (List<WorkDataBean>) data;
            // The adapter receives the current and previous month times before the new data, so
            // rows are built with the right months.
            adapter.setNowTime(customMonthView.getTime());
            adapter.getLastTime(customMonthView.getLastTime());
            adapter.setNewData(listData);
        } else if ("codeVehicleDutyStatisticsCount".equals(tag)) {
               // A null summary leaves the previous texts on screen.
               if (data == null) return;
               setValueSummary((WorkDataCountBean) data);
        } else if ("codeGetSharePageUrl".equals(tag)) {
            ShareBean shareBean = (ShareBean) data;
            // A missing reply or an empty URL shows a failure toast instead of the share dialog.
            if(shareBean == null || StringUtils.isEmpty(shareBean.getHtmlUrl())){
                ToastUtils.show("获取分享链接失败!");
            }else{
                LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
                SubsystemBean subsystemBean = ((OperateStateActivity) getActivity()).getSubsystemType();
                // The title joins project name and subsystem name; the subtitle adds the selected
                // month.
                String shareTitleStr = projectInfo.getProjectName() +"出勤数据"+ subsystemBean.getSubsystemName();
                String shareSubTitleStr = "按月数据统计"+ customMonthView.getTime();
                new ShareDialog(getContext(),shareTitleStr,shareSubTitleStr,shareBean.getHtmlUrl()).show();
            }
        }
    }

    /**
     * Fills three lines: a rate line, then current and previous month attendance, each listing
     * non-zero counts per subsystem.
     */
    private void setValueSummary(WorkDataCountBean bean) {
        //项目信息
        String projectName = Storage.getInstance().getProjectInfo().getProjectName();
        // An empty rate shows only the project name; a leading minus is stripped and shown as a
        // decrease, any other value as an increase; e.g. "-5" reads as a 5% decrease.
        if (StringUtils.isEmpty(bean.getIncreaseRate())) {
            String tempValue = projectName;
            tvDesc1.setText(tempValue);
        } else if (bean.getIncreaseRate().startsWith("-")) {
            String tempValue = projectName + "出勤率，月同比下降" + bean.getIncreaseRate().substring(1) + "%";
            tvDesc1.setText(tempValue);
        } else {
            String tempValue = projectName + "出勤率，月同比上升" + bean.getIncreaseRate() + "%";
            tvDesc1.setText(tempValue);
        }

        // Each non-zero count is appended with a leading 、 separator, so the string is empty when
        // no subsystem has a count.
        String arriveStr = "";
        String noArriveStr = "";
        if (bean.getVehSubsystemDutyList() != null) {
            for (int i = 0; i < bean.getVehSubsystemDutyList().size(); i++) {

                WorkDataCountBean.VehSubsystemDutyListBean item = bean.getVehSubsystemDutyList().get(i);
                // Zero counts are skipped, so a subsystem appears only in the part where it has
                // vehicles.
                if (item.getAttendanceNumber() != 0) {
                    arriveStr = arriveStr + "、" + item.getVehSubsystemName() + item.getAttendanceNumber();
                }
                if (item.getUnattendedNumber() != 0) {
                    noArriveStr = noArriveStr + "、" + item.getVehSubsystemName() + item.getUnattendedNumber();
                }
            }
        }

        // With no breakdown only the total is shown; otherwise substring(1) drops the first
        // separator and every 类 is removed; e.g. items X类 with 3 and Y类 with 2 give "X3、Y2" in
        // brackets.
        if (StringUtils.isEmpty(arriveStr)) {
            arriveStr = "出勤" + bean.getAttendanceCount() + "车次";
        } else {
            arriveStr = "出勤" + bean.getAttendanceCount() + "车次" + "(" + arriveStr.substring(1).replaceAll("类", "") + ")";
        }

        if (StringUtils.isEmpty(noArriveStr)) {
            noArriveStr = "未出勤" + bean.getUnattendedCount() + "车次";
        } else {
            noArriveStr = "未出勤" + bean.getUnattendedCount() + "车次" + "(" + noArriveStr.substring(1).replaceAll("类", "") + ")";
        }

        // The month view's time is yyyy-MM, so substring(5) keeps just the month number in front
        // of the counts.
        tvDesc2.setText(customMonthView.getTime().substring(5)+"　"+arriveStr + "\n" + noArriveStr);


        // Same steps as above, applied to the previous month's list and totals.
        String arriveStr1 = "";
        String noArriveStr1 = "";
        if (bean.getLastDutyList() != null) {
            for (int i = 0; i < bean.getLastDutyList().size(); i++) {
                WorkDataCountBean.LastDutyListBean item = bean.getLastDutyList().get(i);
                if (item.getAttendanceNumber() != 0) {
                    arriveStr1 = arriveStr1 + "、" + item.getVehSubsystemName() + item.getAttendanceNumber();
                }
                if (item.getUnattendedNumber() != 0) {
                    noArriveStr1 = noArriveStr1 + "、" + item.getVehSubsystemName() + item.getUnattendedNumber();
                }
            }
        }

        if (StringUtils.isEmpty(arriveStr1)) {
            arriveStr1 = "出勤" + bean.getLastAttendanceCount() + "车次";
        } else {
            arriveStr1 = "出勤" + bean.getLastAttendanceCount() + "车次" + "(" + arriveStr1.substring(1).replaceAll("类", "") + ")";
        }

        if (StringUtils.isEmpty(noArriveStr1)) {
            noArriveStr1 = "未出勤" + bean.getLastUnattendedCount() + "车次";
        } else {
            noArriveStr1 = "未出勤" + bean.getLastUnattendedCount() + "车次" + "(" + noArriveStr1.substring(1).replaceAll("类", "") + ")";
        }

        // The previous month's label comes from customMonthView.getLastTime, cut the same way.
        tvDesc3.setText(customMonthView.getLastTime().substring(5)+"　"+arriveStr1 + "\n" + noArriveStr1);
    }

    /**
     * 获取出勤统计情况
     */
    private void getWorkCount(){
        //月
        HttpParams params = new HttpParams(URLs.VEHICLE_DUTY_STATISTICS_COUNT);
        // Unlike the list request, the summary ignores the keyword and car type filters.
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        params.put("dateType", 2);
        params.put("searchDate", customMonthView.getTime());
        mPresenter.vehicleDutyStatisticsCount(params);
    }

    /**
     * 获取分享链接
     */
    public void onShare() {
        HttpParams parameters = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        // The share request sends the month, the subsystem and the same keyword and car type
        // filters as the list, plus fixed urlType and timeRange values.
        parameters.put("urlType","8");
        //按月
        parameters.put("dateType", 2);
        parameters.put("searchDate", customMonthView.getTime());
        parameters.put("timeRange", "7");
        //按系统信息 需要获取页面系统信息
        parameters.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        if (!TextUtils.isEmpty(etInput.getText())) {
            parameters.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        if (dialogCarType.getPositionInfo() != null) {
            parameters.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
        }
        // The reply arrives in showResult under the codeGetSharePageUrl tag.
        mPresenter.getSharePageUrl(parameters);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after the base teardown stops onTypeSelect from running once the fragment
        // is destroyed.
        EventBusUtils.unregister(this);
    }

    /**
     * Request errors are not shown; the list and summary keep their last values.
     */
    @Override
    public void showError(String errorMsg) {

    }
}
