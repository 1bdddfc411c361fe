/*
 * Shows one row per scheduling period of a grid's work details: each row fills in its period, its
 * required count and its working-staff count. Each row then hosts a nested list of the people on
 * that period, built by GridWorkDetailsPeopleAdapter from the row's employee entries.
 */
package com.obravik.location_module.ui.location.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.GetGridStaticEntityBean;
import com.obravik.network_library.model.location.GetGridStaticEntityPeopleBean;

/**
 * 网格作业详情排班列表adapter
 */
public class GridWorkDetailsAdapter extends MyBaseQuickAdapter<GetGridStaticEntityBean, MyBaseViewHolder> {

    public GridWorkDetailsAdapter() {
        super(R.layout.location_item_grid_work_details);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetGridStaticEntityBean item) {
        helper.setText(R.id.rosteringPeriodTextView, StrUtil.getDefaultValue(item.getRosteringPeriod()));
        helper.setText(R.id.requiredCountTextView, StrUtil.getDefaultValue(item.getRequiredCount()));
        helper.setText(R.id.workEmpCountTextView, StrUtil.getDefaultValue(item.getWorkEmpCount()));

        // A fresh people adapter is attached on every bind, so a recycled row never shows the
        // previous item's people. setNewData runs after setAdapter, so the data goes into the
        // adapter the nested list is already using.
        RecyclerView recyclerView = helper.getView(R.id.itemRecyclerView);
        // 设置适配器
        MyBaseQuickAdapter<GetGridStaticEntityPeopleBean, MyBaseViewHolder> peopleAdapter = new GridWorkDetailsPeopleAdapter();
        recyclerView.setAdapter(peopleAdapter);
        peopleAdapter.setNewData(item.getEmpStaticEntityList());
    }
}
