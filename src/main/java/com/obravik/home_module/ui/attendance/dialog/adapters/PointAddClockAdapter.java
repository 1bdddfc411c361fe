/*
 * Binds each make-up clock-in entry to a row that shows only the person's real name. Rows
 * alternate between white and light blue by position.
 */
package com.obravik.home_module.ui.attendance.dialog.adapters;

import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.attendance.PointAddClockListBean;

/**
 * 点位补打卡
 */
public class PointAddClockAdapter extends MyBaseQuickAdapter<PointAddClockListBean, MyBaseViewHolder> {

    public PointAddClockAdapter() {
        super(R.layout.point_add_clock_item);
    }

    @Override
    public void convert(MyBaseViewHolder h, PointAddClockListBean item) {
        LinearLayout lin_item = h.getView(R.id.lin_item);
        // One-based parity: the first row (position 0, giving 1) is white and the second is light
        // blue.
        if((h.getPosition()+1)%2!=0){
            lin_item.setBackground(mContext.getResources().getDrawable(R.color.white));
        }else{
            lin_item.setBackground(mContext.getResources().getDrawable(R.color.base_color_EAF3FF));
        }
        // A null or empty name is shown as a blank row label.
        h.setText(R.id.name,StringUtils.isEmpty(item.getRealName()) ? "" : item.getRealName());
    }
}
