/*
 * Fills fuel rows with plate, vehicle class, oil cost and exception flag name, and alternates row
 * backgrounds between white and base_color_EAF3FF. The flag text takes base_color_75D126 when the
 * exception flag is "0" and base_color_FF5306 otherwise.
 */
package com.obravik.home_module.ui.home.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.VehOilTodayBean;

public class OilDetailAdapter extends MyBaseQuickAdapter<VehOilTodayBean,MyBaseViewHolder> {

    public OilDetailAdapter() {
        super(R.layout.home_oil_detail_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, VehOilTodayBean item) {
        LinearLayout linItemView  = helper.getView(R.id.lin_item);
        // The same striping rule applies: positions 0, 2 and 4 are white, and 1, 3 and 5 use
        // base_color_EAF3FF.
        if( (helper.getPosition()+1)%2 != 0){
            linItemView.setBackground(mContext.getResources().getDrawable(R.color.white));
        }else {
            linItemView.setBackground(mContext.getResources().getDrawable(R.color.base_color_EAF3FF));
        }
        // Null or empty text fields show as empty strings.
        helper.setText(R.id.car,StringUtils.isEmpty(item.getVbiLicense())?"":item.getVbiLicense());
        helper.setText(R.id.type,StringUtils.isEmpty(item.getVehClassName())?"":item.getVehClassName());
        helper.setText(R.id.oilCost,StringUtils.isEmpty(item.getOilCost())?"":item.getOilCost());
        helper.setText(R.id.flag,!StringUtils.isEmpty(item.getExceptionFlagName())?item.getExceptionFlagName():"");
        TextView tvFlag = helper.getView(R.id.flag);
        //0 正常 1异常
        if( StringUtils.equals("0",item.getExceptionFlag())){
            tvFlag.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
        }else {
            tvFlag.setTextColor(mContext.getResources().getColor(R.color.base_color_FF5306));
        }
    }
}
