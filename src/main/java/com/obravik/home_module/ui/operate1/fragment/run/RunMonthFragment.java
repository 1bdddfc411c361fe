/*
 * Shows monthly vehicle operation statistics for the subsystem chosen in the host activity. The
 * filters are a month picker, two mileage checkboxes, a keyword box and a vehicle class dialog.
 * Month clicks, checkbox toggles and submit all call getRunList, which sends a list request and
 * then a count request through the presenter. Results come back through showResult(Object,
 * String), which dispatches on the tag to fill the row adapter, the three summary lines, the
 * vehicle class dialog or a share dialog. Loading starts in isStart or on event -1124, but only
 * while the parent fragment reports tab index 2.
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

import com.blankj.utilcode.constant.TimeConstants;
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
import com.obravik.home_module.ui.operate1.adapters.RunMonthAdapter;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class RunMonthFragment extends BaseFragment<IOperateStateContract.Presenter> implements IOperateStateContract.View {

    CustomMonthsView customMonthView;
    ImageView ivCheckMileMonth;
    ImageView ivCheckWorkMonth;
    EditText etInput;
    TextView tvCarType;
    RecyclerView rvList;
    TextView tvDesc1;
    TextView tvDesc2;
    TextView tvDesc3;

    /**
     * Filter flags sent as hasMileage and hasWorkMileage; isStart turns mileage on and work off,
     * and onCheckMonth flips each one together with its icon.
     */
    private boolean isCheckMileMonth;
    private boolean isCheckWorkMonth;
    private RunMonthAdapter adapter;
    /**
     * Holds the vehicle class list; its selected entry supplies vehClassCode for the list and
     * share requests, so it must exist before getRunList runs.
     */
    private MySelectDialog<CarTypeBean.VehClassListBean> dialogCarType;
    /**
     * Last list received under the tag codeVehicleOperationStatisticsList.
     */
    private List<RunDataBean> listData;

    private void initAdapter(){
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RunMonthAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that arrives too soon after the previous one, so the activity is
                // not opened twice.
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                // Parses the month picker's yyyy-MM text, so the calendar sits on the first day of
                // that month, which becomes startDate.
                calendar.setTime(TimeUtils.string2Date(customMonthView.getTime(),new SimpleDateFormat("yyyy-MM")));
                String startDate = TimeUtils.date2String(calendar.getTime(),new SimpleDateFormat("yyyy-MM-dd"));
                // Adding one month and then subtracting one day lands on the month's last day: for
                // month 02 of a non-leap year, 02-01 becomes 03-01 and then 02-28.
                calendar.add(Calendar.MONTH, 1);
                String endDate = TimeUtils.date2String(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                endDate = TimeUtils.date2String(calendar.getTime(),new SimpleDateFormat("yyyy-MM-dd"));
                endDate = TimeUtils.date2String(calendar.getTime(),new SimpleDateFormat("yyyy-MM-dd"));
                // the end date never goes past today
                long betweenDays = TimeUtils.getTimeSpan(endDate,TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")),new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY);
                if(betweenDays > 0){
                    endDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                }
                // Reads the row from the adapter's own data at the tapped position, not from
                // listData.
                RunDataBean data = ((List<RunDataBean>)adapter.getData()).get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",data);
                bundle.putString("startDate",startDate);
                bundle.putString("endDate",endDate);
                // WorkDataActivity receives the row under the key data, plus both yyyy-MM-dd
                // bounds.
                readyGo(WorkDataActivity.class,bundle);
            }
        });
    }

    /**
     * Creates the vehicle class dialog with no items; they arrive only after onCarType asks the
     * presenter for them.
     */
    private void initCarType(){
        dialogCarType = new MySelectDialog<CarTypeBean.VehClassListBean>(getContext());
        dialogCarType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                // Shows the chosen class's name; the list is not reloaded here, so the new class
                // applies only on the next getRunList.
                tvCarType.setText(dialogCarType.getPositionInfo().getVehClass());
            }
        });
    }

    /**
     * Returns a fragment with an empty arguments bundle; the fragment reads nothing from it.
     */
    public static RunMonthFragment newInstance() {

        Bundle args = new Bundle();

        RunMonthFragment fragment = new RunMonthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object respose) {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_run_month;
    }

    /**
     * Requests the summary counts for the selected month; the answer arrives tagged
     * codeVehicleOperationStatisticsCount and fills the three description lines. The host must be
     * an OperateStateActivity for the cast to work.
     */
    public void getRunCollect(){
        HttpParams params = new HttpParams(URLs.VEHICLE_OPERATION_STATISTICS_COUNT);
        params.put("subsystemCode",((OperateStateActivity)getActivity()).getSubsystemType().getSubsystemCode());
        params.put("dateType","2");
        params.put("searchDate",customMonthView.getTime());
        mPresenter.vehicleOperationStatisticsCount(params);
    }

    /**
     * Builds the list request from all current filters and then asks for the summary counts, so
     * each refresh issues two presenter calls whose answers return separately through showResult.
     */
    public void getRunList(){
        HttpParams params = new HttpParams(URLs.VEHICLE_OPERATION_STATISTICS_LIST);
        params.put("subsystemCode",((OperateStateActivity)getActivity()).getSubsystemType().getSubsystemCode());
        params.put("dateType","2");
        // hasMileage is sent whether it is true or false, while hasWorkMileage is added only when
        // it is checked.
        params.put("hasMileage",isCheckMileMonth);
        if(isCheckWorkMonth){
            params.put("hasWorkMileage",isCheckWorkMonth);
        }
        params.put("searchDate",customMonthView.getTime());
        if(!TextUtils.isEmpty(etInput.getText())){
            // All whitespace is removed, so " A 12 " is sent as "A12".
            params.put("keyWords",etInput.getText().toString().replaceAll("\\s", ""));
        }
        // No class is sent until one has been selected; the leading entry added in showResult
        // carries an empty code.
        if(dialogCarType.getPositionInfo() != null){
            params.put("vehClassCode",dialogCarType.getPositionInfo().getVehCode());
        }
        mPresenter.vehicleOperationStatisticsList(params);

        getRunCollect();
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        customMonthView = (CustomMonthsView) findViewById(R.id.custom_month);
        ivCheckMileMonth = (ImageView) findViewById(R.id.iv_check_mile_month);
        ivCheckWorkMonth = (ImageView) findViewById(R.id.iv_check_work_month);
        etInput = (EditText) findViewById(R.id.et_input);
        tvCarType = (TextView) findViewById(R.id.tv_car_type);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvDesc1 = (TextView) findViewById(R.id.tv_desc1);
        tvDesc2 = (TextView) findViewById(R.id.tv_desc2);
        tvDesc3 = (TextView) findViewById(R.id.tv_desc3);

        // Both checkbox rows share onCheckMonth, which tells them apart by view id.
        findViewById(R.id.lin_check_mile_month).setOnClickListener(this::onCheckMonth);
        findViewById(R.id.lin_check_work_month).setOnClickListener(this::onCheckMonth);
        tvCarType.setOnClickListener(v1 -> onCarType());
        findViewById(R.id.btn_submit).setOnClickListener(v1 -> onSubmit());
        findViewById(R.id.tv_share).setOnClickListener(v1 -> onShare());
    }

    @Override
    public void isStart() {
        // Registers for events here; onDestroy unregisters.
        EventBusUtils.register(this);
        // The dialog and adapter are created before any request, since getRunList reads the dialog
        // and showResult writes into the adapter.
        initCarType();
        initAdapter();

        ivCheckMileMonth.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
        isCheckMileMonth = true;
        ivCheckWorkMonth.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
        isCheckWorkMonth = false;

        customMonthView.setActivity(getActivity());
        customMonthView.setOnMonthClickListener(new CustomMonthsView.OnMonthClickListener() {
            @Override
            public void onClick(String time) {
                // Any month pick reloads both the list and the summary for the new month.
                getRunList();
            }
        });

        // Loads at once only when the parent fragment is on tab index 2; otherwise event -1124
        // triggers the load later.
        if(((RunDataFragment)getParentFragment()).getTabPosition() == 2){
            getRunList();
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
    public void showResult(Object o, String tag) {
        // Dispatches on the tag the presenter attaches to each response; a tag that matches none
        // of these branches is ignored.
        if("codeCarType".equals(tag)){
            CarTypeBean model = (CarTypeBean) o;
            if(model == null) return;
            List<CarTypeBean.VehClassListBean> list = model.getVehClassList();
            if(list == null) return;
            CarTypeBean.VehClassListBean data = new CarTypeBean.VehClassListBean();
            data.setVehCode("");
            data.setVehClass("全部");
            // Inserts a first entry with an empty code ahead of the server's classes and selects
            // it, so the first time the dialog opens, that entry is already chosen.
            list.add(0,data);

            if(dialogCarType != null){
                dialogCarType.setData(list);
                dialogCarType.setSelectPosition(0);
                dialogCarType.show();
            }
        } else if ("codeVehicleOperationStatisticsList".equals(tag)){
            // The month texts are passed to the adapter before the rows, so the rows are bound
            // with the current and previous month already set.
            listData = (List<RunDataBean>) o;
            adapter.setNowTime(customMonthView.getTime());
            adapter.getLastTime(customMonthView.getLastTime());
            adapter.setNewData(listData);
        } else if ("codeVehicleOperationStatisticsCount".equals(tag)){
            RunDataCountBean model = (RunDataCountBean) o;
            if(model == null) return;
            setValueSummary(model);
        } else if ("codeGetSharePageUrl".equals(tag)){
            ShareBean model = (ShareBean) o;
            if(model != null && !StringUtils.isEmpty(model.getHtmlUrl())){
                LoginBean.ProjectListBean project = Storage.getInstance().getProjectInfo();
                SubsystemBean subsystemBean = ((OperateStateActivity)getActivity()).getSubsystemType();
                // The title joins the stored project name, fixed text and the subsystem name; the
                // content adds the selected month.
                String title = project.getProjectName()+"运行数据"+subsystemBean.getSubsystemName();
                String content = "按月数据统计"+customMonthView.getTime();
                new ShareDialog(getContext(),title,content,model.getHtmlUrl()).show();
            }else {
                // A null response or an empty htmlUrl shows a failure toast instead of the share
                // dialog.
                ToastUtils.show("获取分享链接失败!");
            }
        }
    }

    /**
     * Fills three lines: the rate line, then one line each for the current and the previous
     * month's mileage per vehicle subsystem.
     */
    private void setValueSummary(RunDataCountBean model){
        String projectName = Storage.getInstance().getProjectInfo().getProjectName();

        // An empty rate shows only the project name. A leading minus selects the falling wording
        // and is stripped, so "-12.5" shows 12.5%. Any other value uses the rising wording as it
        // stands.
        if(StringUtils.isEmpty(model.getIncreaseRate())){
            tvDesc1.setText(projectName);
        } else if (model.getIncreaseRate().startsWith("-")) {
            tvDesc1.setText(projectName+"平均行驶里程，月同比下降"+model.getIncreaseRate().substring(1)+"%");
        } else {
            tvDesc1.setText(projectName+"平均行驶里程，月同比上升"+model.getIncreaseRate()+"%");
        }
        String curSubsystem = "";
        if(model.getCurrentMileList() != null){
            for(int i = 0; i < model.getCurrentMileList().size(); i++) {
                RunDataCountBean.CurrentMileListBean bean = model.getCurrentMileList().get(i);
                // Each entry is prefixed with the separator 、, so entries A with 10 and B with 20
                // build "、A10km、B20km".
                curSubsystem += "、"+bean.getVehSubsystemName()+bean.getDriverMileage()+"km";
            }
        }
        if(StringUtils.isEmpty(curSubsystem)){
            curSubsystem = "";
        }else {
            curSubsystem = customMonthView.getTime().substring(5) + "　" + curSubsystem.substring(1).replaceAll("类","");
        }
        tvDesc2.setText(curSubsystem);

        String lastSubsystem = "";
        if(model.getLastMileList() != null){
            for(int i = 0; i < model.getLastMileList().size(); i++) {
                RunDataCountBean.LastMileListBean bean = model.getLastMileList().get(i);
                lastSubsystem += "、"+bean.getVehSubsystemName()+bean.getDriverMileage()+"km";
            }
        }
        if(StringUtils.isEmpty(lastSubsystem)){
            lastSubsystem = "";
        }else {
            // Same build as the current-month line, but prefixed with the previous month text from
            // getLastTime.
            lastSubsystem = customMonthView.getLastTime().substring(5) + "　" + lastSubsystem.substring(1).replaceAll("类","");
        }
        tvDesc3.setText(lastSubsystem);
    }

    /**
     * Flips the matching flag, swaps its icon to match and reloads at once; the icon is chosen
     * from the old value, before the flip.
     */
    public void onCheckMonth(View view){
        int id = view.getId();
        if (id == R.id.lin_check_mile_month) {
            if(isCheckMileMonth){
                ivCheckMileMonth.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
            }else {
                ivCheckMileMonth.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
            }
            isCheckMileMonth = !isCheckMileMonth;
            getRunList();
        } else if (id == R.id.lin_check_work_month) {
            if(isCheckWorkMonth){
                ivCheckWorkMonth.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
            }else {
                ivCheckWorkMonth.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
            }
            isCheckWorkMonth = !isCheckWorkMonth;
            getRunList();
        }
    }

    public void onCarType(){
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // An empty dialog fetches the classes first, and the codeCarType response fills and shows
        // it. Later taps reuse the loaded list.
        if (dialogCarType.getData().size() == 0) {
            mPresenter.queryCarType();
        } else if(dialogCarType != null) {
            dialogCarType.show();
        }
    }

    public void onSubmit() {
        getRunList();
    }

    /**
     * Sends the same filters as the list request, plus urlType and timeRange, to get a share page
     * URL; the response tagged codeGetSharePageUrl opens the share dialog.
     */
    public void onShare() {
        HttpParams params  = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        params.put("urlType","11");
        params.put("dateType","2");
        params.put("hasMileage",isCheckMileMonth);
        if(isCheckWorkMonth){
            params.put("hasWorkMileage",isCheckWorkMonth);
        }
        params.put("searchDate",customMonthView.getTime());
        params.put("timeRange","7");
        params.put("subsystemCode",((OperateStateActivity)getActivity()).getSubsystemType().getSubsystemCode());
        if(!TextUtils.isEmpty(etInput.getText())){
            params.put("keyWords",etInput.getText().toString().replaceAll("\\s", ""));
        }
        if(dialogCarType.getPositionInfo() != null){
            params.put("vehClassCode",dialogCarType.getPositionInfo().getVehCode());
        }
        mPresenter.getSharePageUrl(params);
    }


    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in isStart.
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onTypeSelect(AnyEventType event) {
        switch (event.getEventCode()) {
            // Event -1124 reloads only while the parent shows tab index 2, the same check isStart
            // uses.
            case -1124:
                if(((RunDataFragment)getParentFragment()).getTabPosition() == 2){
                    getRunList();
                }
                break;
        }
    }
}
