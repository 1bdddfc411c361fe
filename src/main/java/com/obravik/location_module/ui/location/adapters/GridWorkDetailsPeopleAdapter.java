/*
 * Fills one person row inside a scheduling period of the grid work details list, as the nested
 * adapter that GridWorkDetailsAdapter creates for each period.
 */
package com.obravik.location_module.ui.location.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.GetGridStaticEntityPeopleBean;

/**
 * 网格作业详情排班人员列表子adapter
 */
public class GridWorkDetailsPeopleAdapter extends MyBaseQuickAdapter<GetGridStaticEntityPeopleBean, MyBaseViewHolder> {

    public GridWorkDetailsPeopleAdapter() {
        super(R.layout.location_item_grid_work_details_people);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetGridStaticEntityPeopleBean item) {
        // Each of the five fields (name, work hours, calculated hours, organisation, planned grid
        // hours) goes through StrUtil.getDefaultValue before reaching its text view, the same
        // treatment the parent period rows use.
        helper.setText(R.id.empNameTextView, StrUtil.getDefaultValue(item.getEmpName()));
        helper.setText(R.id.workHourTextView, StrUtil.getDefaultValue(item.getWorkHour()));
        helper.setText(R.id.calculateWorkHourTextView, StrUtil.getDefaultValue(item.getCalculateWorkHour()));
        helper.setText(R.id.orgNameTextView, StrUtil.getDefaultValue(item.getOrgName()));
        helper.setText(R.id.gridPlanWorkHourTextView, StrUtil.getDefaultValue(item.getGridPlanWorkHour()));
    }
}
