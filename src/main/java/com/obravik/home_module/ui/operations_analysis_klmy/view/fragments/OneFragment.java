/*
 * Shows one project's vehicle operations dashboard. It covers today's attendance with an
 * online-rate bar and a per-vehicle list, fuel and maintenance fees for four periods, and work
 * figures for the service type picked in a top tab bar. Refreshes come from onResume, from
 * becoming visible again and from a project-change event on the EventBus, and each fires the same
 * four presenter requests tagged by name. Replies arrive through showResult(Object, String), which
 * dispatches on both the tag and the result class to fill the views. The selected project id and
 * service type are fields shared by all these paths, and the work request tag embeds the type.
 */
package com.obravik.home_module.ui.operations_analysis_klmy.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.HorizontalBigAndSmallTextView;
import com.obravik.common_library.widgets.HorizontalTextView;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.HomePageCarAttendanceAdapter;
import com.obravik.home_module.ui.operations_analysis_klmy.presenter.IOperationsAnalysisKlmyContract;
import com.obravik.home_module.ui.operations_analysis_klmy.presenter.OperationsAnalysisKlmyPresenter;
import com.obravik.network_library.model.KlmyVehWorkInfoBean;
import com.obravik.network_library.model.home.GetCarDutyToadyBean;
import com.obravik.network_library.model.home.GetMaintainTotalInfoBean;
import com.obravik.network_library.model.home.GetOilUseBean;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this ARouter path so the fragment can be built by path lookup instead of direct
 * construction.
 */
@Route(path = "/home/homeFragment/operationAnalysisKlmyOneFragment")
public class OneFragment extends BaseFragment<IOperationsAnalysisKlmyContract.Presenter> implements IOperationsAnalysisKlmyContract.View {
    private CommonTopNavBar commonTopNavBar;
    /**
     * Tab entries for the top bar, where the second argument is the service type sent with the
     * work request. The first entry, the only one built with the extra true argument, has type
     * "2", which matches the default of the type field so the first request agrees with that tab.
     * Arrays.asList gives a fixed-size list, so entries can be replaced but not added or removed.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(new TopNavBarBean("洒水", "2",true),
            new TopNavBarBean("扫路", "1"),
            new TopNavBarBean("清雪", "4"),
            new TopNavBarBean("雾炮", "3"),
            new TopNavBarBean("垃圾收运", "5"),
            new TopNavBarBean("餐厨收运", "6"));

    /**
     * The fiveTitle, sixTitle, fiveUnit and sixUnit labels are rewritten per service type by the
     * tab listener, while the five and six values are filled from different bean getters in
     * showResult; both places must use the same split between types 5/6 and the rest.
     */
    private TextView onLineRateTextView,workTaskOneTextView,workTaskTwoTextView,workRankingTextView,threeTextView,fourTextView,fiveTextView,sixTextView,
    fiveTitleTextView,sixTitleTextView,fiveUnitTextView,sixUnitTextView;

    private ProgressBar progressBar;
    private HorizontalTextView chuQinRateHorizontalTextView;
    private RecyclerView recyclerView;
    private HorizontalBigAndSmallTextView todayOilView,yesterdayOilView,monthView,lastMonthOilView,todayMaintenanceView,yesterdayMaintenanceView,monthMaintenanceView,lastMonthMaintenanceView;

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_operations_klmy_one;
    }

    @Override
    public IOperationsAnalysisKlmyContract.Presenter initPresenter() {
        return new OperationsAnalysisKlmyPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Guarded so that initView running again on the same instance does not register twice;
        // onDestroy undoes it with the matching check.
        if(!EventBusUtils.isRegister(this)){
            EventBusUtils.register(this);
        }

        commonTopNavBar = (CommonTopNavBar) findViewById(R.id.commonTopNavBar);
        commonTopNavBar.setList(topNavBarBeanList);

        todayOilView = (HorizontalBigAndSmallTextView) findViewById(R.id.todayOilView);
        yesterdayOilView = (HorizontalBigAndSmallTextView) findViewById(R.id.yesterdayOilView);
        monthView = (HorizontalBigAndSmallTextView) findViewById(R.id.monthView);
        lastMonthOilView = (HorizontalBigAndSmallTextView) findViewById(R.id.lastMonthOilView);
        todayMaintenanceView = (HorizontalBigAndSmallTextView) findViewById(R.id.todayMaintenanceView);
        yesterdayMaintenanceView = (HorizontalBigAndSmallTextView) findViewById(R.id.yesterdayMaintenanceView);
        monthMaintenanceView = (HorizontalBigAndSmallTextView) findViewById(R.id.monthMaintenanceView);
        lastMonthMaintenanceView = (HorizontalBigAndSmallTextView) findViewById(R.id.lastMonthMaintenanceView);

        // A tab click sets type first and then requests the work figures with a tag built from it,
        // so the check in showResult compares against the same value. The label views changed
        // below are looked up further down in initView, so this listener relies on clicks arriving
        // only after initView has returned.
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean bean) {
                super.setOnItemClick(bean);
                type = bean.getServiceType();

                mPresenter.getVehWorkInfo(selectProjectId,type, "getVehWorkInfo" + type);

                // Types "5" and "6" get collection-site and trip labels counted in units, and
                // every other type gets mileage in km and coverage in %; showResult picks the
                // matching getters with the same split.
                if(TextUtils.equals(type, "5")){
                    fiveTitleTextView.setText("收运站点");
                    sixTitleTextView.setText("收运趟次");
                    fiveUnitTextView.setText("个");
                    sixUnitTextView.setText("次");
                } else if(TextUtils.equals(type, "6")){
                    fiveTitleTextView.setText("收运企业");
                    sixTitleTextView.setText("收运趟数");
                    fiveUnitTextView.setText("个");
                    sixUnitTextView.setText("趟");
                } else {
                    fiveTitleTextView.setText("作业里程");
                    sixTitleTextView.setText("作业覆盖率");
                    fiveUnitTextView.setText("km");
                    sixUnitTextView.setText("%");
                }
            }
        });

        onLineRateTextView = (TextView) findViewById(R.id.onLineRateTextView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter is created by a field initializer, so it already exists here even though its
        // declaration sits further down the class.
        recyclerView.setAdapter(homePageCarAttendanceAdapter);
        chuQinRateHorizontalTextView = (HorizontalTextView) findViewById(R.id.chuQinRateHorizontalTextView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        workTaskOneTextView = (TextView) findViewById(R.id.workTaskOneTextView);
        workTaskTwoTextView = (TextView) findViewById(R.id.workTaskTwoTextView);
        workRankingTextView = (TextView) findViewById(R.id.workRankingTextView);
        threeTextView = (TextView) findViewById(R.id.threeValueTextView);
        fiveUnitTextView = (TextView) findViewById(R.id.fiveUnitTextView);

        fourTextView = (TextView) findViewById(R.id.fourTextView);
        sixUnitTextView = (TextView) findViewById(R.id.sixUnitTextView);

        fiveTextView = (TextView) findViewById(R.id.fiveTextView);
        fiveTitleTextView = (TextView) findViewById(R.id.fiveTitleTextView);

        sixTextView = (TextView) findViewById(R.id.sixTextView);
        sixTitleTextView = (TextView) findViewById(R.id.sixTitleTextView);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(EventBusUtils.isRegister(this)){
            EventBusUtils.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event){
        // Only code -1310 with a String payload is acted on; any other code or payload type is
        // ignored.
        if(event == null) return;

        switch(event.getEventCode()){
            // project selection changed
            case -1310:

                if(event.getAnyData() instanceof String){
                    selectProjectId = (String) event.getAnyData();

                    // A hidden fragment only stores the new id; onHiddenChanged fires the same
                    // four requests once it is shown, so the change is not lost.
                    if(!isHidden()){
                        mPresenter.getCarDutyToady(selectProjectId, "getCarDutyToady");
                        mPresenter.getOilUse(selectProjectId, "getOilUse");
                        mPresenter.getMaintainTotalInfo(selectProjectId, "getMaintainTotalInfo");
                        mPresenter.getVehWorkInfo(selectProjectId,type, "getVehWorkInfo" + type);
                    }
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Becoming visible reloads everything with the stored project id and type; if no project
        // event has arrived yet, selectProjectId is still null and that null is passed on as is.
        if(!hidden){
            mPresenter.getCarDutyToady(selectProjectId, "getCarDutyToady");
            mPresenter.getOilUse(selectProjectId, "getOilUse");
            mPresenter.getMaintainTotalInfo(selectProjectId, "getMaintainTotalInfo");
            mPresenter.getVehWorkInfo(selectProjectId,type, "getVehWorkInfo" + type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume without checking isHidden, so a resumed but hidden fragment still
        // issues all four requests.
        mPresenter.getCarDutyToady(selectProjectId, "getCarDutyToady");
        mPresenter.getOilUse(selectProjectId, "getOilUse");
        mPresenter.getMaintainTotalInfo(selectProjectId, "getMaintainTotalInfo");
        mPresenter.getVehWorkInfo(selectProjectId,type, "getVehWorkInfo" + type);
    }

    private HomePageCarAttendanceAdapter homePageCarAttendanceAdapter = new HomePageCarAttendanceAdapter();

    /**
     * Current service type; starts at "2" to match the preselected first tab and is changed only
     * by the tab listener.
     */
    private String type = "2";
    /**
     * Set only from the -1310 event and null until one arrives.
     */
    private String selectProjectId = null;

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result, String requestTag) {
        // Each branch requires both the tag and the result class, so a reply with the right tag
        // but a different bean type falls through and is ignored.
        if(TextUtils.equals(requestTag,"getCarDutyToady") && result instanceof GetCarDutyToadyBean){
            GetCarDutyToadyBean getCarDutyToadyBean = (GetCarDutyToadyBean)result;
            // The online rate is shown as delivered with "%" appended; it is not recomputed from
            // the counts used for the bar below.
            onLineRateTextView.setText(StrUtil.getDefaultValue(getCarDutyToadyBean.getOnLineRate(),"0") + "%");

            String onLineCount = StrUtil.getDefaultValue(getCarDutyToadyBean.getOnLineCount(),"0");
            String allCount = StrUtil.getDefaultValue(getCarDutyToadyBean.getAllCount(),"0");

            // The bar stays at 0 when either count is the literal "0", which avoids a division by
            // zero. Otherwise online / all * 100 is truncated by the int cast: 7 of 20 gives 35,
            // and 2 of 3 gives 66.66, shown as 66. A count that does not parse as a number also
            // ends at 0 through the catch.
            int progressValue = 0;
            if(!TextUtils.equals(allCount,"0") && !TextUtils.equals(onLineCount,"0")){
                try {
                    progressValue = ((int)(Double.parseDouble(onLineCount) / Double.parseDouble(allCount) * 100));
                }catch (Exception e){
                    progressValue = 0;
                }
            }
            progressBar.setProgress(progressValue);

            // The raw online and total counts go to the two-part text view, and the detail list
            // replaces the adapter's rows.
            chuQinRateHorizontalTextView.setText(StrUtil.getDefaultValue(getCarDutyToadyBean.getOnLineCount()), StrUtil.getDefaultValue(getCarDutyToadyBean.getAllCount()));
            homePageCarAttendanceAdapter.setNewData(getCarDutyToadyBean.getDetailList());
        } else if(TextUtils.equals(requestTag, "getOilUse") && result instanceof GetOilUseBean){
            GetOilUseBean getOilUseBean = (GetOilUseBean)result;
            // Fee getters are given "-" as the default instead of "0", so a missing fee is not
            // shown as a zero amount.
            todayOilView.setText(StrUtil.getDefaultValue(getOilUseBean.getTodayOilUseFee(),"-"));
            yesterdayOilView.setText(StrUtil.getDefaultValue(getOilUseBean.getYesterdayOilUseFee(),"-"));
            monthView.setText(StrUtil.getDefaultValue(getOilUseBean.getThisMonthOilUseFee(),"-"));
            lastMonthOilView.setText(StrUtil.getDefaultValue(getOilUseBean.getLastMonthOilUseFee(),"-"));
        } else if(TextUtils.equals(requestTag, "getMaintainTotalInfo") && result instanceof GetMaintainTotalInfoBean){
            GetMaintainTotalInfoBean getMaintainTotalInfoBean = (GetMaintainTotalInfoBean)result;
            todayMaintenanceView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getTodayMaintainFee(),"-"));
            yesterdayMaintenanceView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getYesterdayMaintainFee(),"-"));
            monthMaintenanceView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getThisMonthMaintainFee(),"-"));
            lastMonthMaintenanceView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getLastMonthMaintainFee(),"-"));
        } else if(TextUtils.equals(requestTag, "getVehWorkInfo" + type) && result instanceof KlmyVehWorkInfoBean){
            KlmyVehWorkInfoBean klmyVehWorkInfoBean = (KlmyVehWorkInfoBean)result;
            workTaskOneTextView.setText(StrUtil.getDefaultValue(klmyVehWorkInfoBean.getFinishTaskCount()));
            // Finished and total task counts sit in two views, the second prefixed with "/" so
            // together they read as finished/total.
            workTaskTwoTextView.setText("/" + StrUtil.getDefaultValue(klmyVehWorkInfoBean.getAllTaskCount()));
            workRankingTextView.setText(StrUtil.getDefaultValue(klmyVehWorkInfoBean.getWorkRank()));
            threeTextView.setText(StrUtil.getDefaultValue(klmyVehWorkInfoBean.getMileageDriven()));
            fourTextView.setText(StrUtil.getDefaultValue(klmyVehWorkInfoBean.getDrivingTime()));
            // The tag carries the type the request was sent with, so only replies for the current
            // type reach here and stay consistent with the labels the tab listener last set.
            if(TextUtils.equals(type, "5") || TextUtils.equals(type, "6")){
                fiveTextView.setText(StrUtil.getDefaultValue(klmyVehWorkInfoBean.getCtsCount()));
                sixTextView.setText(StrUtil.getDefaultValue(klmyVehWorkInfoBean.getCollectCount()));
            } else {
                fiveTextView.setText(StrUtil.getDefaultValue(klmyVehWorkInfoBean.getWorkMileage()));
                sixTextView.setText(StrUtil.getDefaultValue(klmyVehWorkInfoBean.getWorkCompletionRate()));
            }
        }
    }
}
