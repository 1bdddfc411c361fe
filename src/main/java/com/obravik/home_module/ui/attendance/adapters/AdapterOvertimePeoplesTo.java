/*
 * Binds SingleOrgEmpListBean rows for a second overtime people list: the name, the average hours
 * in parentheses, both text views tinted by the item's red flag, and a check image shown only for
 * checked items. Unlike the tile adapter, selection shows through img_show's visibility rather
 * than a background swap.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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

public class AdapterOvertimePeoplesTo extends MyBaseQuickAdapter<SingleOrgEmpListBean, MyBaseViewHolder> {

    /**
     * Used only for the ContextCompat colour lookups in convert.
     */
    private Context context;

    public AdapterOvertimePeoplesTo(Context context) {
        super(R.layout.adapter_overtime_peoples_to);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, SingleOrgEmpListBean item) {

        TextView tvName = helper.getView(R.id.tv_name);
        String name=item.getEmployeeName()==null?"":item.getEmployeeName();
        tvName.setText(name);
        TextView tvTime = helper.getView(R.id.tv_time);
        // Hours "2.5" display as "(2.5)"; null hours give empty text rather than "()".
        String time=item.getAvgOvertimeHours()!=null?"("+item.getAvgOvertimeHours()+")":"";
        tvTime.setText(time);
        if(item.isRed()){
            tvName.setTextColor(ContextCompat.getColor(context, R.color.base_color_ff0000));
            tvTime.setTextColor(ContextCompat.getColor(context, R.color.base_color_ff0000));
        }else {
            tvName.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
            tvTime.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
        }

        ImageView imgShow=helper.getView(R.id.img_show);
        // GONE rather than INVISIBLE, so an unchecked row gives up the icon's space; both branches
        // run so that recycled rows reset.
        if(item.isChecked()){
            imgShow.setVisibility(View.VISIBLE);
        }else {
            imgShow.setVisibility(View.GONE);
        }


    }
}
