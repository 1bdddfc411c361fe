/*
 * Binds OvertimePostEmpListBean candidates in the substitute-post picker. Each row shows the real
 * name, the remaining substitute hours in a parenthesised note, a check image for selected rows
 * and a coloured status tag. The status string chooses the tag's text and background drawable; any
 * other value hides the tag.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.substitute.OvertimePostEmpListBean;

/******
 *
 * 顶岗人员展示
 */

public class AdapterSubsitutePeople extends MyBaseQuickAdapter<OvertimePostEmpListBean, MyBaseViewHolder> {
    private Context context;

    public AdapterSubsitutePeople(Context context) {
        super(R.layout.adapter_substitute_item);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, OvertimePostEmpListBean item) {

        TextView tvName = helper.getView(R.id.tv_name);
        String name=item.getRealName()==null?"":item.getRealName();
        tvName.setText(name);
        TextView tvTime = helper.getView(R.id.tv_time);
        // Surplus hours "6" show as "(剩余可顶岗时间6)"; null gives empty text.
        String time=item.getSurplusHours()!=null?"(剩余可顶岗时间"+item.getSurplusHours()+")":"";
        tvTime.setText(time);
        ImageView imgShow=helper.getView(R.id.img_show);
        // Visibility is set on both branches so a recycled row does not keep another row's check
        // mark.
        if(item.isChecked()){
            imgShow.setVisibility(View.VISIBLE);
        }else {
            imgShow.setVisibility(View.GONE);
        }

        // StringUtils.equals accepts a null status, which falls through to the final else and
        // hides the tag; status "4" matches no branch and is hidden too.
        TextView tvType=helper.getView(R.id.tv_type);
        //1-请假|2-旷工|3-休息|5-离职
        if(StringUtils.equals("1",item.getStatus())){
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("请假");
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type4_12dp));
            // Every visible tag uses white text; only the background drawable differs by status.
            tvType.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if(StringUtils.equals("2",item.getStatus())){
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("旷工");
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type3_12dp));
            tvType.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if(StringUtils.equals("3",item.getStatus())){
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("休息");
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type5_12dp));
            tvType.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if(StringUtils.equals("5",item.getStatus())){
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("离职");
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type6_12dp));
            tvType.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            // GONE, so a recycled row that showed a tag before loses it.
            tvType.setVisibility(View.GONE);
        }


    }
}
