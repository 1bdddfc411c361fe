/*
 * Shows one property's maintenance costs for a chosen month, followed by a paged list of that
 * month's settlements; tapping a settlement opens its detail screen. The month picker drives both
 * requests: choosing a month resets paging and calls isStart, which asks for the cost overview and
 * then calls getData for the list. Both requests go to OPERATE_ANALYZE_INTF_URL with the whole
 * query serialized into one JSON "intfParam". showResult uses the request's tag to decide between
 * filling the five cost TextViews and handing rows to the base list through loadData.
 */
package com.obravik.home_module.ui.maintenance.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.MaintStatisticAdapter;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.MaintainBeans;
import com.obravik.network_library.model.MaintainSettlementListBeans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/maintStatisticActivity")
public class MaintStatisticActivity extends BaseLoadDataActivity<IMaintenanceContract.Presenter> implements IMaintenanceContract.View {


    /**
     * These views are assigned in initEventAndData. getData and isStart read customMonthsView, so
     * they must not run before that method.
     */
    CustomMonthsView customMonthsView;
    TextView tvTakeCost;
    TextView tvSettlementCost;
    TextView tvMaintenanceCost;
    TextView tvServiceCost;
    TextView tvOtherCost;


    /**
     * Filled by ARouter.inject in initEventAndData. It goes through StrUtil.getDefaultValue before
     * every request and is passed on unchanged to the detail screen.
     */
    @Autowired(name = "propertyId")
    public String propertyId ="";
    /**
     * A reference is kept so showResult can attach the row click listener once data arrives.
     */
    private MaintStatisticAdapter adapter;
    @Override
    public MyBaseQuickAdapter createAdapter() {
        // Creates the adapter and keeps it in the field, then hands the same instance back to the
        // base list activity.
        adapter = new MaintStatisticAdapter();
        return adapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return (MySwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return (RecyclerView) findViewById(R.id.rv_list);
    }


    @Override
    public void getData(boolean isRefresh) {
        // Builds the paged list query. current and rowCount are inherited paging state, so with
        // current=2 the map carries "page":2 plus rowCount as "limit".
        Map<String,Object> map = new HashMap<>();
        map.put("propertyId", StrUtil.getDefaultValue(propertyId));
        // Reads the month from the picker at call time, which keeps the list on the same month as
        // the overview.
        map.put("date",customMonthsView.getTime());
        map.put("page",current);
        map.put("limit",rowCount);
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        // All filters travel as one JSON string under "intfParam", not as separate form fields.
        httpParams.put("intfParam", JSON.toJSONString(map));
        // showResult matches on this tag.
        mPresenter.getMaintainSettlementList(httpParams,"getMaintainSettlementList");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maint_statistic;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Must run first so propertyId is populated before any request reads it.
        ARouter.getInstance().inject(this);
        customMonthsView=(CustomMonthsView)findViewById(R.id.custom_month);
        tvTakeCost=(TextView) findViewById(R.id.tv_takeCost);
        tvSettlementCost=(TextView) findViewById(R.id.tv_settlementCost);
        tvMaintenanceCost=(TextView) findViewById(R.id.tv_maintenanceCost);
        tvServiceCost=(TextView) findViewById(R.id.tv_serviceCost);
        tvOtherCost=(TextView) findViewById(R.id.tv_otherCost);

        customMonthsView.setActivity(this);
        customMonthsView.setOnMonthClickListener(new CustomMonthsView.OnMonthClickListener() {
            @Override
            public void onClick(String time) {
                // Returns to page 1 so a new month's list does not continue from the previous
                // month's page number.
                current = 1;
                isStart();
            }
        });
        // Called after the views and the month listener are set up, so anything the base
        // initialization triggers can already use them.
        super.initEventAndData();
    }

    @Override
    public void isStart() {
        // The overview query carries only the property and month, with no paging fields.
        Map<String,Object> map = new HashMap<>();
        map.put("propertyId", StrUtil.getDefaultValue(propertyId));
        map.put("date",customMonthsView.getTime());
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        mPresenter.getMaintainOverview(httpParams,"getMaintainOverview");
        // The list is requested right after the overview, so one month change triggers both
        // requests.
        getData(false);
    }

    @Override
    public void showResult(Object o, String fromTag ) {
        if(StringUtils.equals(fromTag,"getMaintainOverview")){
            MaintainBeans beans=(MaintainBeans) o;
            // A null or empty response leaves the previous figures on screen.
            if(!ObjectUtils.isEmpty(beans)){
                // Each cost shows "0万元" when the value is empty; otherwise the value gets the unit
                // appended, so "12.5" becomes "12.5万元". The same rule applies to all five cost
                // lines.
                tvTakeCost.setText(StringUtils.isEmpty(beans.getTakeCost())?"0万元":beans.getTakeCost()+"万元");
                tvSettlementCost.setText(StringUtils.isEmpty(beans.getSettlementCost())?"0万元":beans.getSettlementCost()+"万元");
                tvMaintenanceCost.setText(StringUtils.isEmpty(beans.getMaintenanceCost())?"0万元":beans.getMaintenanceCost()+"万元");
                tvServiceCost.setText(StringUtils.isEmpty(beans.getServiceCost())?"0万元":beans.getServiceCost()+"万元");
                tvOtherCost.setText(StringUtils.isEmpty(beans.getOtherCost())?"0万元":beans.getOtherCost()+"万元");
            }
        }else if(StringUtils.equals(fromTag,"getMaintainSettlementList")){
            MaintainSettlementListBeans beans=(MaintainSettlementListBeans) o;
            // An empty or missing rows list still goes through loadData with an empty list, so the
            // base list gets a result for this page.
            if(ObjectUtils.isEmpty(beans.getRows())||beans.getRows().size()<=0){
                loadData(new ArrayList<>());
            }else{
                loadData(beans.getRows());
                // The listener is set again on every non-empty page, and each new one replaces the
                // last.
                adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                        // Reads from the adapter's own data, not from this response, so the
                        // position matches the row the user tapped.
                        List<MaintainSettlementListBeans.RowsBean> list=adapter.getData();
                        Bundle bundle=new Bundle();
                        bundle.putString("propertyId",propertyId);
                        bundle.putString("settlementId",list.get(position).getId());
                        // MaintStatisticDetailActivity reads both ids back out of the intent
                        // extras under these exact keys.
                        readyGo(MaintStatisticDetailActivity.class,bundle);
                    }
                });
            }
        }

    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(this);
    }
}
