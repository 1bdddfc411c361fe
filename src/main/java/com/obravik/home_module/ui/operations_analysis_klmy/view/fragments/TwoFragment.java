/*
 * Shows alarm counts for the selected project as two grids of tiles: driving alarms (overtime
 * stop, region deviation, speeding, garbage overflow) and vehicle reminders (annual inspection,
 * insurance, maintenance). isStart builds the tiles with count "0" and issues the count request.
 * Later requests come from a project-change event on the EventBus and from becoming visible. The
 * single reply is written into the existing tiles by position, so the order set in isStart and the
 * indices in showResult must stay in step.
 */
package com.obravik.home_module.ui.operations_analysis_klmy.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operations_analysis_klmy.adapters.TwoAdapter;
import com.obravik.home_module.ui.operations_analysis_klmy.bean.TwoBean;
import com.obravik.home_module.ui.operations_analysis_klmy.presenter.IOperationsAnalysisKlmyContract;
import com.obravik.home_module.ui.operations_analysis_klmy.presenter.OperationsAnalysisKlmyPresenter;
import com.obravik.network_library.model.home.alert.SelectAlarmListCountKlmyBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/homeFragment/operationAnalysisKlmyTwoFragment")
public class TwoFragment extends BaseFragment<IOperationsAnalysisKlmyContract.Presenter> implements IOperationsAnalysisKlmyContract.View {
    @Override
    public int bindLayout() {
        return R.layout.home_fragment_operations_klmy_two;
    }

    @Override
    public IOperationsAnalysisKlmyContract.Presenter initPresenter() {
        return new OperationsAnalysisKlmyPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // The same guarded registration as the dashboard tab, balanced by the check in onDestroy.
        if(!EventBusUtils.isRegister(this)){
            EventBusUtils.register(this);
        }

        oneRecyclerView = (RecyclerView) findViewById(R.id.oneRecyclerView);
        // Both grids use the same adapter class; the fields are assigned inline so isStart and
        // showResult can reach them.
        oneRecyclerView.setAdapter(oneAdapter = new TwoAdapter());

        twoRecyclerView = (RecyclerView) findViewById(R.id.twoRecyclerView);
        twoRecyclerView.setAdapter(twoAdapter = new TwoAdapter());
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
        // Each tile starts at "0" so the grid can show before the count reply arrives. Each tile
        // also keeps a fixed code string: "1", "2", "3", "7" here and "4", "5", "6" below.
        List<TwoBean> list = new ArrayList<>();
        list.add(new TwoBean("超时停靠", R.mipmap.home_bg_a_k_1,"1","超时停靠的信息","0"));
        list.add(new TwoBean("区域偏离", R.mipmap.home_bg_a_k_2,"2","区域偏离的信息","0"));
        list.add(new TwoBean("超速提醒", R.mipmap.home_bg_a_k_3,"3","超速提醒的信息","0"));
        list.add(new TwoBean("垃圾满溢", R.mipmap.home_bg_a_k_4,"7","垃圾满溢的信息","0"));
        oneAdapter.setNewData(list);

        List<TwoBean> twoList = new ArrayList<>();
        twoList.add(new TwoBean("年检提醒", R.mipmap.home_bg_a_k_5,"4","年检提醒的信息","0"));
        twoList.add(new TwoBean("保险提醒", R.mipmap.home_bg_a_k_6,"5","保险提醒的信息","0"));
        twoList.add(new TwoBean("保养提醒", R.mipmap.home_bg_a_k_7,"6","保养提醒的信息","0"));
        twoAdapter.setNewData(twoList);

        // Requested only after both adapters hold their tiles, because showResult updates items by
        // index and needs them in place.
        mPresenter.selectAlarmListCount(selectProjectId, "selectAlarmListCount");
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
        if(event == null) return;

        switch(event.getEventCode()){
            // project selection changed
            case -1310:

                if(event.getAnyData() instanceof String){
                    selectProjectId = (String) event.getAnyData();

                    // While hidden only the id is stored; onHiddenChanged requests the counts once
                    // the fragment is shown.
                    if(!isHidden()){
                        mPresenter.selectAlarmListCount(selectProjectId, "selectAlarmListCount");
                    }
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // There is no onResume refresh in this fragment, so counts reload only on isStart, on
        // being shown and on a project change.
        if(!hidden){
            mPresenter.selectAlarmListCount(selectProjectId, "selectAlarmListCount");
        }
    }

    private RecyclerView oneRecyclerView;
    private TwoAdapter oneAdapter;
    private RecyclerView twoRecyclerView;
    private TwoAdapter twoAdapter;

    /**
     * Null until the first -1310 event, and sent as null by any request made before that.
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
        if(TextUtils.equals(requestTag, "selectAlarmListCount") && result instanceof SelectAlarmListCountKlmyBean){
            SelectAlarmListCountKlmyBean selectAlarmListCountKlmyBean  = (SelectAlarmListCountKlmyBean)result;
            // Positions follow the order built in isStart: index 3 of the first list is the
            // garbage-overflow tile, and index 2 of the second list is the maintenance tile. This
            // relies on isStart having filled both adapters before the reply lands.
            oneAdapter.getItem(0).setCount(selectAlarmListCountKlmyBean.getTimeOutDockingCount());
            oneAdapter.getItem(1).setCount(selectAlarmListCountKlmyBean.getDeviationRegionCount());
            oneAdapter.getItem(2).setCount(selectAlarmListCountKlmyBean.getOverSpeedCount());
            oneAdapter.getItem(3).setCount(selectAlarmListCountKlmyBean.getGarbageOverflowCount());

            twoAdapter.getItem(0).setCount(selectAlarmListCountKlmyBean.getInspectionCount());
            twoAdapter.getItem(1).setCount(selectAlarmListCountKlmyBean.getInsuranceCount());
            twoAdapter.getItem(2).setCount(selectAlarmListCountKlmyBean.getMaintainCount());

            // setCount changes the tile objects in place, which the adapters cannot detect, so
            // both are told to redraw all rows.
            oneAdapter.notifyDataSetChanged();
            twoAdapter.notifyDataSetChanged();
        }
    }
}
