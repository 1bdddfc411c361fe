/*
 * Fills maintenance rows with plate, id, maintenance type name and cost. Row backgrounds alternate
 * between white and base_color_EAF3FF by position.
 */
package com.obravik.home_module.ui.home.adapters;

import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.MaintainListsBean;

public class MaintenanceDetailAdapter extends MyBaseQuickAdapter<MaintainListsBean, MyBaseViewHolder> {

    public MaintenanceDetailAdapter() {
        super(R.layout.home_maintenance_detail_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, MaintainListsBean item) {
        LinearLayout linItemView  = helper.getView(R.id.lin_item);
        // For position 0, 2 or 4, (position+1) is odd, so the row is white. For 1, 3 or 5 it is
        // even, so the row is base_color_EAF3FF; for example, position 3 gives 4, which takes the
        // second colour.
        if( (helper.getPosition()+1)%2 != 0){
            linItemView.setBackground(mContext.getResources().getDrawable(R.color.white));
        }else {
            linItemView.setBackground(mContext.getResources().getDrawable(R.color.base_color_EAF3FF));
        }
        // Null or empty fields show as empty text, except cost, which falls back to "0元".
        helper.setText(R.id.vbiLicense,StringUtils.isEmpty(item.getVbiLicense())?"":item.getVbiLicense());
        helper.setText(R.id.id,StringUtils.isEmpty(item.getId())?"":item.getId());
        helper.setText(R.id.maintainTypeName,!StringUtils.isEmpty(item.getMaintainTypeName())?item.getMaintainTypeName():"");
        helper.setText(R.id.maintainCost,StringUtils.isEmpty(item.getMaintainCost())?"0元":item.getMaintainCost());
    }
}
