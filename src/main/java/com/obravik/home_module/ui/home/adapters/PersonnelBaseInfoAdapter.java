/*
 * Lists name/value pairs of a statistics detail and stripes rows white and base_color_EAF3FF by
 * position. The row layout is registered as a child click target, so the hosting screen receives
 * taps on it through its item-child click listener.
 */
package com.obravik.home_module.ui.home.adapters;

import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.EmpCountInfoBean;

public class PersonnelBaseInfoAdapter extends MyBaseQuickAdapter<EmpCountInfoBean.StatisticsDetailsBean,MyBaseViewHolder> {

    public PersonnelBaseInfoAdapter() {
        super(R.layout.home_personnel_base_info_dialog_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, EmpCountInfoBean.StatisticsDetailsBean item) {

        // Null or empty name and value show as empty text.
        helper.setText(R.id.name,StringUtils.isEmpty(item.getName())?"":item.getName());
        helper.setText(R.id.val,!StringUtils.isEmpty(item.getVal())?item.getVal():"");

        LinearLayout linView = helper.getView(R.id.lin);

        // Even positions are white and odd positions use base_color_EAF3FF.
        if( (helper.getPosition()+1)%2 != 0){
            linView.setBackground(mContext.getResources().getDrawable(R.color.white));
        }else {
            linView.setBackground(mContext.getResources().getDrawable(R.color.base_color_EAF3FF));
        }
     helper.addOnClickListener(R.id.lin);
    }
}
