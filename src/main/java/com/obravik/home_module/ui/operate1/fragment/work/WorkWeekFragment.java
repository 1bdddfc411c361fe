/*
 * Shows weekly vehicle attendance statistics for the subsystem selected in the hosting
 * OperateStateActivity: a row list, a three-line summary and a share link. The week picked in
 * customWeekView, an optional keyword and an optional vehicle class feed getWorkList. getWorkList
 * asks the presenter for the list and then, through getWorkCount, for the summary counts of the
 * same week. Every presenter reply returns through showResult(Object, String), where the code
 * string decides whether it fills the car-type dialog, the adapter, the summary texts or a share
 * dialog. isStart registers with the event bus and onDestroy unregisters; loads from isStart and
 * onTypeSelect run only when the parent WorkDataFragment reports tab position 1.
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
import com.obravik.home_module.ui.operate1.adapters.WorkWeekAdapter;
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

import java.util.List;

public class WorkWeekFragment extends BaseFragment<IOperateStateContract.Presenter> implements
        IOperateStateContract.View {
    /**
     * 搜索名字
     */
    EditText etInput;
    /**
     * 车型
     */
    TextView tvCarType;
    /**
     * 周选择
     */
    CustomWeekView customWeekView;
    /**
     * 说明
     */
    TextView tvDesc1;
    /**
     * Second and third summary lines, written by setValueSummary: tvDesc2 for the selected week
     * and tvDesc3 for the previous week.
     */
    TextView tvDesc2;
    TextView tvDesc3;
    /**
     * 列表
     */
    RecyclerView rvList;
    /**
     * 车型弹窗
     */
    private MySelectDialog<CarTypeBean.VehClassListBean> dialogCarType;
    /**
     * Created in initAdapter during isStart, so it is null before that.
     */
    private WorkWeekAdapter adapter;
    /**
     * Holds the latest list reply; each load replaces it rather than merging into it.
     */
    private List<WorkDataBean> listData;

    /**
     * This view does nothing with presenter errors.
     */
    @Override
    public void showError(String msg) {
    }

    /**
     * Arguments are an empty Bundle; nothing in this class reads them.
     */
    public static WorkWeekFragment newInstance() {
        WorkWeekFragment fragment = new WorkWeekFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_work_week;
    }

    @Override
    public void initView(Bundle rootView, View view) {
        // Only view lookups and click listeners are set up here; the dialog, adapter and week
        // listener come later in isStart, so onCarType, getWorkList and onShare need isStart to
        // have run first.
        customWeekView = (CustomWeekView) findViewById(R.id.custom_week);
        etInput = (EditText) findViewById(R.id.et_input);
        tvCarType = (TextView) findViewById(R.id.tv_car_type);
        tvDesc1 = (TextView) findViewById(R.id.tv_desc1);
        tvDesc2 = (TextView) findViewById(R.id.tv_desc2);
        tvDesc3 = (TextView) findViewById(R.id.tv_desc3);
        rvList = (RecyclerView) findViewById(R.id.rv_list);

        tvCarType.setOnClickListener(view1 -> onCarType());
        // Submit only reloads with the current inputs; typing in etInput by itself never triggers
        // a request.
        findViewById(R.id.btn_submit).setOnClickListener(view12 -> onSubmit());
        findViewById(R.id.tv_share).setOnClickListener(view13 -> onShare());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void isStart() {
        // Registers before any load so the event handled by onTypeSelect can reach this fragment.
        EventBusUtils.register(this);
        // 车型弹窗
        initCarType();
        // 初始化列表
        initAdapter();
        // Picking a week reloads at once; the callback's date arguments go unused because
        // getWorkList reads the bounds back from customWeekView.
        customWeekView.setOnWeekClickListener(new CustomWeekView.OnWeekClickListener() {
            @Override
            public void onClick(String startDate, String endDate) {
                getWorkList();
            }
        });
        // Casts the parent to WorkDataFragment and loads only when it reports tab position 1, the
        // same check onTypeSelect makes.
        int tabPosition = ((WorkDataFragment) getParentFragment()).getTabPosition();
        if(tabPosition == 1) {
            getWorkList();
        }
    }

    /**
     * Sends the same subsystem, dateType and week bounds as the list request but no keyWords or
     * vehClassCode.
     */
    private void getWorkCount() {
        HttpParams params = new HttpParams(URLs.VEHICLE_DUTY_STATISTICS_COUNT);
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        params.put("dateType", 4);
        params.put("startDate", customWeekView.getStartTime());
        params.put("endDate", customWeekView.getEndTime());

        mPresenter.vehicleDutyStatisticsCount(params);
    }

    /**
     * Adds the filters only when they are set, then chains getWorkCount so both replies refer to
     * the same week.
     */
    public void getWorkList() {
        HttpParams params = new HttpParams(URLs.VEHICLE_DUTY_STATISTICS_LIST);
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        params.put("dateType", 4);
        params.put("startDate", customWeekView.getStartTime());
        params.put("endDate", customWeekView.getEndTime());
        // Whitespace anywhere is stripped, so " a b " is sent as "ab"; the emptiness check runs
        // before stripping, so a box holding only spaces sends an empty keyWords.
        if(!TextUtils.isEmpty(etInput.getText())) {
            String keyWords = etInput.getText().toString().replaceAll("\\s","");
            params.put("keyWords", keyWords);
        }
        // Whenever the dialog returns a selected entry, vehClassCode is sent; the prepended 全部
        // entry sends its empty code.
        if(dialogCarType.getPositionInfo() != null) {
            params.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
        }

        mPresenter.vehicleDutyStatisticsList(params);

        getWorkCount();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * 车型弹窗
     */
    private void initCarType() {
        // The item listener only copies the chosen class name into tvCarType; the list is not
        // reloaded until submit or a week change.
        dialogCarType = new MySelectDialog<>(getContext());
        dialogCarType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                tvCarType.setText(dialogCarType.getPositionInfo().getVehClass());
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WorkWeekAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores a rapid second tap so WorkDataActivity is not opened twice.
                if (!NoDoubleClickUtils.isDoubleClick()){
                    // The detail screen receives the tapped row plus the current week bounds, so
                    // it covers the same period as this list.
                    WorkDataBean bean = (WorkDataBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", bean);
                    bundle.putString("startDate", customWeekView.getStartTime());
                    bundle.putString("endDate", customWeekView.getEndTime());
                    readyGo(WorkDataActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public IOperateStateContract.Presenter initPresenter() {
        // Supplies the presenter that every mPresenter call in this class uses.
        return new OperateStatePresenter();
    }

    public void onCarType() {
        // The first tap fetches vehicle classes and the dialog is opened later from showResult
        // when they arrive; later taps reuse the cached list and just show it.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (dialogCarType.getData().size() == 0) {
                mPresenter.queryCarType();
            } else {
                if (dialogCarType != null) {
                    dialogCarType.show();
                }
            }
        }
    }

    public void onSubmit() {
        getWorkList();
    }

    public void onShare() {
        // Uses the same week, subsystem and filters as the list request so the shared page matches
        // the screen, plus share-only urlType and timeRange values; the URL arrives later in
        // showResult under codeGetSharePageUrl.
        HttpParams params = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        params.put("urlType", "8");
        params.put("dateType", 4);
        params.put("startDate", customWeekView.getStartTime());
        params.put("endDate", customWeekView.getEndTime());
        params.put("timeRange", "7");
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        if(!TextUtils.isEmpty(etInput.getText())) {
            String keyWords = etInput.getText().toString().replaceAll("\\s","");
            params.put("keyWords", keyWords);
        }
        if(dialogCarType.getPositionInfo() != null) {
            params.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
        }

        mPresenter.getSharePageUrl(params);
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showResult(Object data, String code) {
        // Dispatches on the reply code; a code matching none of the four branches is ignored.
        if ("codeCarType".equals(code)) { // 车型
            CarTypeBean carTypeBean = (CarTypeBean) data;
            if (carTypeBean == null) {
                return;
            }

            List<CarTypeBean.VehClassListBean> list = carTypeBean.getVehClassList();
            if(list == null){
                return;
            }
            // Prepends an entry with an empty code and the label 全部 (all) so that the first choice
            // applies no class filter; the dialog is then preselected on it and shown.
            CarTypeBean.VehClassListBean classListBean = new CarTypeBean.VehClassListBean();
            classListBean.setVehCode("");
            classListBean.setVehClass("全部");
            // Inserts into the list returned by the bean itself, which then goes to the dialog.
            list.add(0,classListBean);

            if (dialogCarType != null) {
                dialogCarType.setData(list);
                dialogCarType.setSelectPosition(0);
                dialogCarType.show();
            }

        } else if ("codeVehicleDutyStatisticsList".equals(code)) { // 列表
            listData = (List<WorkDataBean>) data;
            // The current and previous week labels are given to the adapter before setNewData, so
            // they are in place when the new rows are bound.
            adapter.setNowTime(customWeekView.getTime());
            adapter.setLastStartTime(customWeekView.getLastStartTime());
            adapter.setLastEndTime(customWeekView.getLastEndTime());
            adapter.setNewData(listData);
        } else if ("codeVehicleDutyStatisticsCount".equals(code)) { // 汇总数据
            WorkDataCountBean countBean = (WorkDataCountBean) data;
            if (countBean == null) return;
            setValueSummary(countBean);
        } else if ("codeGetSharePageUrl".equals(code)) { // 分享链接
            ShareBean bean = (ShareBean) data;
            // A null reply or an empty htmlUrl ends in a failure toast instead of a share dialog.
            if(bean != null && !StringUtils.isEmpty(bean.getHtmlUrl())) {
                LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
                SubsystemBean subsystemType = ((OperateStateActivity) getActivity()).getSubsystemType();
                // Title joins the stored project name, 出勤数据 and the subsystem name; the body line
                // names the week by its start and end bounds.
                String title = projectInfo.getProjectName() + "出勤数据" + subsystemType.getSubsystemName();
                String data1 = "按周数据统计" + customWeekView.getStartTime() + "/" + customWeekView.getEndTime();
                ShareDialog shareDialog = new ShareDialog(getContext(), title, data1, bean.getHtmlUrl());
                shareDialog.show();
            } else {
                ToastUtils.show("获取分享链接失败!");
            }
        }
    }

    /**
     * 重新生成描述
     */
    private void setValueSummary(WorkDataCountBean countBean) {
        LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
        // An empty rate shows only the project name. A rate of "-12.5" has its sign cut and reads
        // as a 12.5% week-on-week drop, while "8" reads as an 8% rise.
        if(StringUtils.isEmpty(countBean.getIncreaseRate())) {
            tvDesc1.setText(projectInfo.getProjectName());
        } else if(countBean.getIncreaseRate().startsWith("-")){
            String increaseRate = countBean.getIncreaseRate().substring(1);
            tvDesc1.setText(projectInfo.getProjectName() + "出勤率，周同比下降" + increaseRate + "%");
        } else {
            tvDesc1.setText(projectInfo.getProjectName() + "出勤率，周同比上升" + countBean.getIncreaseRate() + "%");
        }

        // Each entry with a nonzero count appends 、 plus its name and count. For entries A with 3
        // attended and B with 0, strAttend becomes "、A3", and substring(startIndex) below cuts the
        // leading separator to give "(A3)".
        String strAttend = "";
        String strUnattend = "";
        if(countBean.getVehSubsystemDutyList() != null){
            for(int i = 0; i < countBean.getVehSubsystemDutyList().size(); i++){
                WorkDataCountBean.VehSubsystemDutyListBean bean = countBean.getVehSubsystemDutyList().get(i);
                if(bean.getAttendanceNumber() != 0){
                    strAttend += "、" + bean.getVehSubsystemName() + bean.getAttendanceNumber();
                }
                if(bean.getUnattendedNumber() != 0){
                    strUnattend += "、" + bean.getVehSubsystemName() + bean.getUnattendedNumber();
                }
            }
        }

        // Length of the 、 separator that leads every non-empty joined string.
        int startIndex = 1;
        String desc2;
        if(StringUtils.isEmpty(strAttend)){
            desc2 = "出勤车辆" + countBean.getAttendanceCount() + "车次";
        } else {
            // Every 类 character is removed from the joined names, so an entry named "X类" with
            // count 2 shows as "X2".
            desc2 = "出勤车辆" + countBean.getAttendanceCount() + "车次" + "(" + strAttend.substring(startIndex).replaceAll("类","") + ")";
        }
        if(StringUtils.isEmpty(strUnattend)){
            desc2 += "\n未出勤车辆" + countBean.getUnattendedCount() + "车次";
        } else {
            desc2 += "\n未出勤车辆" + countBean.getUnattendedCount() + "车次" + "(" + strUnattend.substring(startIndex).replaceAll("类","") + ")";
        }
        // A full-width space separates the current week label from the two count lines.
        tvDesc2.setText(customWeekView.getTime() + "　" + desc2);

        // Rebuilds the same text for the previous week from getLastDutyList and the Last totals.
        strAttend = "";
        strUnattend = "";
        if(countBean.getLastDutyList() != null) {
            for (int i = 0; i < countBean.getLastDutyList().size(); i++) {
                WorkDataCountBean.LastDutyListBean bean = countBean.getLastDutyList().get(i);
                if (bean.getAttendanceNumber() != 0) {
                    strAttend += "、" + bean.getVehSubsystemName() + bean.getAttendanceNumber();
                }
                if (bean.getUnattendedNumber() != 0) {
                    strUnattend += "、" + bean.getVehSubsystemName() + bean.getUnattendedNumber();
                }
            }
        }
        if(StringUtils.isEmpty(strAttend)){
            desc2 = "出勤车辆" + countBean.getLastAttendanceCount() + "车次";
        } else {
            desc2 = "出勤车辆" + countBean.getLastAttendanceCount() + "车次" + "(" + strAttend.substring(startIndex).replaceAll("类","") + ")";
        }
        if(StringUtils.isEmpty(strUnattend)){
            desc2 += "\n未出勤车辆" + countBean.getLastUnattendedCount() + "车次";
        } else {
            desc2 += "\n未出勤车辆" + countBean.getLastUnattendedCount() + "车次" + "(" + strUnattend.substring(startIndex).replaceAll("类","") + ")";
        }
        // substring(5) drops the first five characters of each previous-week bound, giving a
        // shorter label than the full values.
        tvDesc3.setText(customWeekView.getLastStartTime().substring(5) + "/" +
                customWeekView.getLastEndTime().substring(5) + "　" + desc2);
    }


    @Subscribe
    public void onTypeSelect(AnyEventType event){
        // Reloads on event code -1124, but only while the parent reports tab position 1, so other
        // tabs send no request.
        if(event.getEventCode() == -1124){
            int tabPosition = ((WorkDataFragment) getParentFragment()).getTabPosition();
            if(tabPosition == 1) {
                getWorkList();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in isStart so the bus stops delivering events to this
        // destroyed fragment.
        EventBusUtils.unregister(this);
    }
}
