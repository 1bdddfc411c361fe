/*
 * Binds CarKeepBean rows into a maintenance reminder item, showing vehicle fields plus the current
 * maintenance time and mileage, with StrUtil defaults for the text fields.
 */
package com.obravik.home_module.ui.upkeep.adapters;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.CarKeepBean;

//保养提醒
public class CarKeepAdapter extends MyBaseQuickAdapter<CarKeepBean, MyBaseViewHolder> {

    public CarKeepAdapter() {
        super(R.layout.home_item_car_check_keep);
    }

    @Override
    public void convert(MyBaseViewHolder helper, CarKeepBean item) {

        helper.<TextView>getView(R.id.tv_plate).setText(StrUtil.montageStr(item.getProjectInnerNo(),item.getVehLicense()));
        helper.<TextView>getView(R.id.tv_team).setText(StrUtil.getDefaultValue(item.getVehGroupName()));
        helper.<TextView>getView(R.id.tv_type).setText(StrUtil.getDefaultValue(item.getVehClassName()));
        helper.<TextView>getView(R.id.tv_number).setText(StrUtil.getDefaultValue(item.getVtiName()));
        helper.<TextView>getView(R.id.tv_date_next).setText(StrUtil.getDefaultValue(item.getCurrentMaintainTime()));
        // Null or empty mileage shows nothing; otherwise the unit is appended, so "5000" becomes
        // "5000km".
        helper.<TextView>getView(R.id.tv_mile_next).setText(StringUtils.isEmpty(item.getCurrentMaintainMileage())?"":item.getCurrentMaintainMileage()+"km");
    }
}
