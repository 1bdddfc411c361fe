/*
 * Binds YearCheckBean rows into a vehicle inspection list item, filling the vehicle fields and
 * dates and choosing a status label and colours from the bean's state. Views are recycled, so
 * every bind first resets the expire-date colour and shows the bottom row before the branches
 * below change them. The status branches are checked in a fixed order, and the tag set at
 * construction only decides whether the 完善资料 label can appear.
 */
package com.obravik.home_module.ui.upkeep.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.YearCheckBean;

import androidx.core.content.ContextCompat;

//车辆检测
public class CarCheckAdapter extends MyBaseQuickAdapter<YearCheckBean, MyBaseViewHolder> {

    /**
     * Only the value -1 matters: it lets rows with completeMaterial 1 show the 完善资料 label.
     */
    private int tag;

    public CarCheckAdapter(int tag) {
        super(R.layout.home_item_car_check);
        this.tag = tag;
    }

    @Override
    public void convert(MyBaseViewHolder helper, YearCheckBean item) {

        helper.<TextView>getView(R.id.tv_plate).setText(StrUtil.montageStr(item.getProjectInnerNo(),item.getVehLicense()));
        helper.<TextView>getView(R.id.tv_team).setText(StrUtil.getDefaultValue(item.getVehGroupName()));
        helper.<TextView>getView(R.id.tv_type).setText(StrUtil.getDefaultValue(item.getVehClassName()));
        helper.<TextView>getView(R.id.tv_number).setText(StrUtil.getDefaultValue(item.getVtiName()));
        helper.<TextView>getView(R.id.tv_start_time).setText(StrUtil.getDefaultValue(item.getInspectDate()));
        TextView tv_end_time = helper.<TextView>getView(R.id.tv_end_time);
        tv_end_time.setText(StrUtil.getDefaultValue(item.getInspectExpireDate()));
        // Reset to the default colour on every bind, since a recycled view may still carry the red
        // from an earlier row.
        tv_end_time.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_333333));

        TextView tv_state = helper.<TextView>getView(R.id.tv_state);
        LinearLayout bottomLinearLayout = helper.getView(R.id.bottomLinearLayout);
        // Shown by default and hidden again only in the sourceType "10" branch, so a reused row
        // cannot stay hidden.
        bottomLinearLayout.setVisibility(View.VISIBLE);
        // Checked first, so sourceType "10" wins even when remindCount is 1: label 未维护提醒, label
        // and date in #F23A3A, bottom row hidden.
        if(StringUtils.equals("10", item.getSourceType())){
            tv_state.setText("未维护提醒");
            tv_state.setTextColor(Color.parseColor("#F23A3A"));
            tv_end_time.setTextColor(Color.parseColor("#F23A3A"));
            bottomLinearLayout.setVisibility(View.GONE);
        }else if(item.getRemindCount()==1){
            //白名单
            if(item.isWhiteFlag()){
                // A white-listed row with remindCount 1 gets no label and keeps the default date
                // colour.
                tv_state.setText("");
                tv_end_time.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_333333));
            }else {
                tv_state.setText("到期提醒");
                tv_state.setTextColor(Color.parseColor("#F23A3A"));
                tv_end_time.setTextColor(Color.parseColor("#F23A3A"));
            }
        }else {
            // Reached when sourceType is not "10" and remindCount is not 1; for example tag -1
            // with completeMaterial 1 gives 完善资料 in #4B99F2, while any other tag gives an empty
            // label.
            if(tag==-1&&item.getCompleteMaterial()==1){
                tv_state.setText("完善资料");
                tv_state.setTextColor(Color.parseColor("#4B99F2"));
            }else {
                tv_state.setText("");
                tv_state.setTextColor(Color.parseColor("#B9B9B9"));
            }
        }
    }
}
