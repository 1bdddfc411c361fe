/*
 * Renders one tile per SingleOrgEmpListBean for the overtime people list. The employee name and
 * the average overtime hours go into two text views, both coloured from base_color_ff0000 when the
 * item's red flag is set and from base_color_333333 otherwise, and the checked flag picks the tile
 * background.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.SingleOrgEmpListBean;

import androidx.core.content.ContextCompat;

/******
 *
 * 加班填报 人员展示
 */

public class AdapterOvertimePeoples extends MyBaseQuickAdapter<SingleOrgEmpListBean, MyBaseViewHolder> {
    /**
     * Used only to resolve colours and drawables through ContextCompat in convert, so it has to be
     * non-null by the time rows bind.
     */
    private Context context;

    public AdapterOvertimePeoples(Context context) {
        super(R.layout.adapter_overtime_peoples);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, SingleOrgEmpListBean item) {

        LinearLayout linView = helper.getView(R.id.lin_view);
        TextView tvName = helper.getView(R.id.tv_name);
        // A null name or null hours becomes empty text, so a recycled row never keeps another
        // employee's values.
        String name=item.getEmployeeName()==null?"":item.getEmployeeName();
        tvName.setText(name);
        TextView tvTime = helper.getView(R.id.tv_time);
        String time=item.getAvgOvertimeHours()!=null?item.getAvgOvertimeHours():"";
        tvTime.setText(time);
        // Both branches set a colour and both set a background because views are reused; setting
        // them on only one branch would carry red text or the selected image into other rows.
        if(item.isRed()){
            tvName.setTextColor(ContextCompat.getColor(context, R.color.base_color_ff0000));
            tvTime.setTextColor(ContextCompat.getColor(context, R.color.base_color_ff0000));
        }else {
            tvName.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
            tvTime.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
        }

        if(item.isChecked()){
            linView.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_people_selected1));
        }else {
            linView.setBackground(ContextCompat.getDrawable(context,R.drawable.common_bg_white_stroke_75d126_3_radius_12));
        }

    }
}
