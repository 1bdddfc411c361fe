/*
 * Shows weekly vehicle operation statistics for the subsystem chosen in the hosting activity. A
 * week picker, two checkboxes, a keyword box and a vehicle-class dialog supply the filters.
 * getRunList sends a list request and then, through getRunCollect, a summary request, both via the
 * presenter. Replies come back through showResult, keyed by a code string, and fill the adapter
 * and the three summary lines. The code casts its activity to OperateStateActivity and its parent
 * to RunDataFragment, and some reloads happen only while the parent's tab position is 1.
 */
package com.obravik.home_module.ui.operate1.fragment.run;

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
import com.obravik.home_module.ui.operate1.adapters.RunWeekAdapter;
import com.obravik.home_module.ui.operate1.fragment.RunDataFragment;
import com.obravik.home_module.ui.operate1.presenter.IOperateStateContract;
import com.obravik.home_module.ui.operate1.presenter.OperateStatePresenter;
import com.obravik.home_module.ui.operate1.view.OperateStateActivity;
import com.obravik.home_module.ui.operate1.view.WorkDataActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.RunDataBean;
import com.obravik.network_library.model.RunDataCountBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;

import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtils;

import java.util.List;

public class RunWeekFragment extends BaseFragment<IOperateStateContract.Presenter> implements IOperateStateContract.View {

    CustomWeekView customWeekView;
    ImageView ivCheckMileWeek;
    /**
     * Tracks the mileage checkbox and must match the drawable on ivCheckMileWeek, because
     * onCheckWeek picks the new drawable from this flag; it is sent as hasMileage with both the
     * list and share requests.
     */
    private boolean isCheckMileWeek;
    ImageView ivCheckWorkWeek;
    /**
     * Starts false and is only sent as hasWorkMileage when true, so an unchecked box leaves the
     * parameter out instead of sending false.
     */
    private boolean isCheckWorkWeek;
    EditText etInput;
    TextView tvCarType;
    /**
     * Built in initCarType with no items; the first tap on the class field fetches the classes,
     * and the selected item's vehCode becomes the vehClassCode filter.
     */
    private MySelectDialog<CarTypeBean.VehClassListBean> dialogCarType;
    RecyclerView rvList;
    private RunWeekAdapter adapter;
    /**
     * Holds the latest list reply; each reply replaces it whole and is handed to the adapter.
     */
    private List<RunDataBean> listData;
    TextView tvDesc1;
    TextView tvDesc2;
    TextView tvDesc3;

    public static RunWeekFragment newInstance() {
        RunWeekFragment fragment = new RunWeekFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_run_week;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        customWeekView = (CustomWeekView) findViewById(R.id.custom_week);
        ivCheckMileWeek = (ImageView) findViewById(R.id.iv_check_mile_week);
        ivCheckWorkWeek = (ImageView) findViewById(R.id.iv_check_work_week);
        etInput = (EditText) findViewById(R.id.et_input);
        tvCarType = (TextView) findViewById(R.id.tv_car_type);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvDesc1 = (TextView) findViewById(R.id.tv_desc1);
        tvDesc2 = (TextView) findViewById(R.id.tv_desc2);
        tvDesc3 = (TextView) findViewById(R.id.tv_desc3);
        findViewById(R.id.lin_check_mile_week).setOnClickListener(this::onCheckWeek);
        findViewById(R.id.lin_check_work_week).setOnClickListener(this::onCheckWeek);
        tvCarType.setOnClickListener(v -> onCarType());
        findViewById(R.id.btn_submit).setOnClickListener(v -> onSubmit());
        findViewById(R.id.tv_share).setOnClickListener(v -> onShare());
    }

    @Override
    public void doBusiness() {
        // Registered here and unregistered in onDestroy, so onTypeSelect only receives events
        // while this fragment is alive.
        EventBusUtils.register(this);
        // Initial state is mileage checked and work mileage unchecked; the flags set next must
        // agree with these drawables.
        ivCheckMileWeek.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
        isCheckMileWeek = true;
        ivCheckWorkWeek.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
        isCheckWorkWeek = false;
        // The dialog has to exist before any reload, since getRunList reads
        // dialogCarType.getPositionInfo() and the week listener below can trigger one.
        initCarType();
        initAdapter();

        // The dates passed to the callback are not used; getRunList reads the range back from
        // customWeekView.
        customWeekView.setOnWeekClickListener(new CustomWeekView.OnWeekClickListener() {
            @Override
            public void onClick(String startDate, String endDate) {
                //刷新数据
                getRunList();
            }
        });
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RunWeekAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so the detail screen is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                RunDataBean bean = (RunDataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                // Passing the same week range as the list lets WorkDataActivity query the period
                // whose row was tapped.
                bundle.putString("startDate", customWeekView.getStartTime());
                bundle.putString("endDate", customWeekView.getEndTime());
                readyGo(WorkDataActivity.class, bundle);
            }
        });

    }

    private void initCarType() {
        dialogCarType = new MySelectDialog<>(getContext());
        dialogCarType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                // Shows the chosen class name; the matching code is read later from
                // getPositionInfo when a request is built.
                tvCarType.setText(dialogCarType.getPositionInfo().getVehClass());
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {
        // Loads data only when the parent reports tab position 1; other positions leave the list
        // as it is.
        if (((RunDataFragment) getParentFragment()).getTabPosition() == 1) {
            getRunList();
        }
    }

    /**
     * 搜索
     */
    public void onSubmit() {
        getRunList();
    }

    /**
     * 选择车辆类型
     */
    public void onCarType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // With no classes cached, the presenter is asked for them and the codeCarType branch of
        // showResult fills and opens the dialog; later taps reuse the cached list.
        if (dialogCarType.getData().size() == 0) {
            mPresenter.queryCarType();
        } else {
            if (dialogCarType != null) {
                dialogCarType.show();
            }
        }
    }

    /**
     * 切换勾选状态并刷新列表
     */
    public void onCheckWeek(View view) {
        // Each toggle swaps the drawable from the old flag value, flips the flag, then reloads;
        // for example, a checked mileage box becomes unchecked and the next request sends
        // hasMileage=false.
        int i = view.getId();
        if (i == R.id.lin_check_mile_week) {
            if (isCheckMileWeek) {
                // 如果已经选中，则取消选中
                ivCheckMileWeek.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
            } else {
                // 如果未选中，则选中
                ivCheckMileWeek.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
            }
            isCheckMileWeek = !isCheckMileWeek;
            getRunList();
        } else if (i == R.id.lin_check_work_week) {
            if (isCheckWorkWeek) {
                // 如果已经选中，则取消选中
                ivCheckWorkWeek.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
            } else {
                // 如果未选中，则选中
                ivCheckWorkWeek.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
            }
            isCheckWorkWeek = !isCheckWorkWeek;
            getRunList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onTypeSelect(AnyEventType anyEventType) {
        // Reacts only to event code -1124, and only while the parent's tab position is 1, so the
        // event does not reload the list while another tab is shown.
        if (anyEventType.getEventCode() == -1124 &&
                ((RunDataFragment) getParentFragment()).getTabPosition() == 1) {
            getRunList();
        }
    }

    @Override
    public IOperateStateContract.Presenter initPresenter() {
        return new OperateStatePresenter();
    }

    public void getRunList() {
        // Keywords lose all whitespace, so " AB 12 " is sent as "AB12"; an empty box sends no
        // keyWords. The all-classes entry has an empty vehCode, so choosing it sends vehClassCode
        // as an empty string.
        HttpParams params = new HttpParams(URLs.VEHICLE_OPERATION_STATISTICS_LIST);
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        params.put("dateType", "4");
        params.put("hasMileage", isCheckMileWeek);
        if (isCheckWorkWeek) {
            params.put("hasWorkMileage", isCheckWorkWeek);
        }
        params.put("startDate", customWeekView.getStartTime());
        params.put("endDate", customWeekView.getEndTime());
        if (!TextUtils.isEmpty(etInput.getText())) {
            params.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        if (dialogCarType.getPositionInfo() != null) {
            params.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
        }
        mPresenter.vehicleOperationStatisticsList(params);
        // The summary is requested after every list request, so the header lines refresh with each
        // search, toggle, week change or event.
        getRunCollect();
    }

    public void getRunCollect() {
        // Sends only the subsystem, date type and week range; the checkbox, keyword and class
        // filters do not affect the summary.
        HttpParams params = new HttpParams(URLs.VEHICLE_OPERATION_STATISTICS_COUNT);
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        params.put("dateType", "4");
        params.put("startDate", customWeekView.getStartTime());
        params.put("endDate", customWeekView.getEndTime());
        mPresenter.vehicleOperationStatisticsCount(params);

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String code) {
        if ("codeCarType".equals(code)) {
            CarTypeBean data = (CarTypeBean) result;
            if (data == null) {
                return;
            }
            List<CarTypeBean.VehClassListBean> listBeans = data.getVehClassList();
            if (listBeans == null) {
                return;
            }
            // An entry with an empty code and the label for all classes is put first and selected,
            // so the dialog opens with that entry chosen.
            CarTypeBean.VehClassListBean addBean = new CarTypeBean.VehClassListBean();
            addBean.setVehCode("");
            addBean.setVehClass("全部");
            listBeans.add(0, addBean);
            if (dialogCarType != null) {
                dialogCarType.setData(listBeans);
                dialogCarType.setSelectPosition(0);
                dialogCarType.show();
            }
        } else if ("codeVehicleOperationStatisticsList".equals(code)) {
            listData = (List<RunDataBean>) result;
            // The current week label and previous week range are given to the adapter before
            // setNewData, so they are set when the rows are bound.
            adapter.setNowTime(customWeekView.getTime());
            adapter.setLastStartTime(customWeekView.getLastStartTime());
            adapter.setLastEndTime(customWeekView.getLastEndTime());
            adapter.setNewData(listData);
        } else if ("codeVehicleOperationStatisticsCount".equals(code)) {
            RunDataCountBean data = (RunDataCountBean) result;
            if (data == null) {
                return;
            }
            setValueSummary(data);
        } else if ("codeGetSharePageUrl".equals(code)) {
            ShareBean data = (ShareBean) result;
            // A null reply or an empty htmlUrl shows a failure toast and no dialog opens.
            if (data == null || StringUtils.isEmpty(data.getHtmlUrl())) {
                ToastUtils.show("获取分享链接失败!");
                return;
            }
            LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
            SubsystemBean subsystemType = ((OperateStateActivity) getActivity()).getSubsystemType();
            // The title joins the project name, a label and the subsystem name; the description
            // adds the week's start and end separated by "/".
            String title = projectInfo.getProjectName() + "运行数据" + subsystemType.getSubsystemName();
            String desc = "按周数据统计" + customWeekView.getStartTime() + "/" + customWeekView.getEndTime();
            ShareDialog dialog = new ShareDialog(getContext(), title,
                    desc, data.getHtmlUrl());
            dialog.show();
        }
    }

    private void setValueSummary(RunDataCountBean data) {
        //显示数据统计摘要
        String projectName = Storage.getInstance().getProjectInfo().getProjectName();
        // A rate starting with "-" is shown without the sign as a decrease, so "-5.2" reads as
        // down 5.2%, and "3" reads as up 3%. An empty rate leaves only the project name.
        if (StringUtils.isEmpty(data.getIncreaseRate())) {
            tvDesc1.setText(projectName);
        } else {
            if (data.getIncreaseRate().startsWith("-")) {
                tvDesc1.setText(projectName + "平均行驶里程，周同比下降" + data.getIncreaseRate().substring(1)
                        + "%");
            } else {
                tvDesc1.setText(projectName + "平均行驶里程，周同比上升" + data.getIncreaseRate()
                        + "%");
            }
        }
        // Each item adds "、" plus name, mileage and "km"; for items A类/120 and B类/80 this gives
        // "、A类120km、B类80km".
        String text2 = "";
        if (data.getCurrentMileList() != null) {
            for (int i = 0; i < data.getCurrentMileList().size(); i++) {
                RunDataCountBean.CurrentMileListBean bean = data.getCurrentMileList().get(i);
                text2 = text2 + "、" + bean.getVehSubsystemName() + bean.getDriverMileage() + "km";
            }
        }
        // substring(1) drops the leading separator and every "类" is removed, turning the example
        // into "A120km、B80km" after the current week label and an ideographic space. With no items
        // the text stays empty and the line is cleared.
        if (!StringUtils.isEmpty(text2)) {
            text2 = customWeekView.getTime() + "\u3000" +
                    text2.substring(1).replaceAll("类", "");
        }
        tvDesc2.setText(text2);
        String text3 = "";
        if (data.getLastMileList() != null) {
            for (int i = 0; i < data.getLastMileList().size(); i++) {
                RunDataCountBean.LastMileListBean bean = data.getLastMileList().get(i);
                text3 = text3 + "、" + bean.getVehSubsystemName() + bean.getDriverMileage() + "km";
            }
        }
        // The same format is used for the previous week, prefixed by the last week's start and end
        // with their first five characters dropped and joined by "/".
        if (!StringUtils.isEmpty(text3)) {
            text3 = customWeekView.getLastStartTime().substring(5) +
                    "/" + customWeekView.getLastEndTime().substring(5)
                    + "\u3000" +
                    text3.substring(1).replaceAll("类", "");
        }
        tvDesc3.setText(text3);

    }

    /**
     * 分享
     */
    public void onShare() {
        HttpParams params = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        // Uses the same filters as getRunList plus urlType and timeRange, so the shared page
        // reflects the current selection.
        params.put("urlType", "12");

        params.put("dateType", "4");
        params.put("hasMileage", isCheckMileWeek);
        if (isCheckWorkWeek) {
            params.put("hasWorkMileage", isCheckWorkWeek);
        }
        params.put("startDate", customWeekView.getStartTime());
        params.put("endDate", customWeekView.getEndTime());
        params.put("timeRange", "7");
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        if (!TextUtils.isEmpty(etInput.getText())) {
            params.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        if (dialogCarType.getPositionInfo() != null) {
            params.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
        }
        mPresenter.getSharePageUrl(params);

    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showError(String errorMsg) {

    }


}
