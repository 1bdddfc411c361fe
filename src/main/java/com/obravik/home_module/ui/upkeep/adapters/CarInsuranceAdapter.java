/*
 * Binds InsuranceListBean rows into an insurance list item, filling vehicle fields and insure
 * dates and picking a status label and colours. Each bind resets the finish-date colour and shows
 * the bottom row first, because item views are recycled. The status checks run in order:
 * sourceType "9", then the expiry reminder with its white-list case, then the lack-of-info case,
 * which only applies when the tag set at construction is -1.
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
import com.obravik.network_library.model.InsuranceListBean;

import androidx.core.content.ContextCompat;

public class CarInsuranceAdapter extends MyBaseQuickAdapter<InsuranceListBean, MyBaseViewHolder> {
    /**
     * Only -1 is tested; it lets rows lacking info show the 完善资料 label.
     */
    private int tag;

    public CarInsuranceAdapter(int tag) {
        super(R.layout.home_item_car_check_insurance);
        this.tag = tag;
    }

    @Override
    public void convert(MyBaseViewHolder helper, InsuranceListBean item) {

        helper.<TextView>getView(R.id.tv_plate).setText(StrUtil.montageStr(item.getProjectInnerNo(),item.getVehLicense()));
        helper.<TextView>getView(R.id.tv_type).setText(StrUtil.getDefaultValue(item.getVehClassName()));
        helper.<TextView>getView(R.id.tv_number).setText(StrUtil.getDefaultValue(item.getVtiName()));
        helper.<TextView>getView(R.id.tv_start_date).setText(StrUtil.getDefaultValue(item.getInsureDate()));
        TextView tv_finish_date = helper.<TextView>getView(R.id.tv_finish_date);
        tv_finish_date.setText(StrUtil.getDefaultValue(item.getInsureExpireDate()));
        // Default colour restored on every bind so a recycled view drops an earlier row's red.
        tv_finish_date.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_333333));

        LinearLayout bottomLinearLayout = helper.getView(R.id.bottomLinearLayout);
        // Made visible first and hidden only for sourceType "9", keeping reused rows consistent.
        bottomLinearLayout.setVisibility(View.VISIBLE);
        TextView tv_state = helper.getView(R.id.tv_state);
        // Takes priority over the expiry flag: sourceType "9" shows 未维护提醒, reddens label and
        // finish date, and hides the bottom row.
        if(StringUtils.equals("9",item.getSourceType())){
            tv_state.setText("未维护提醒");
            tv_state.setTextColor(Color.parseColor("#F23A3A"));
            tv_finish_date.setTextColor(Color.parseColor("#F23A3A"));
            bottomLinearLayout.setVisibility(View.GONE);
        }else if(item.isExpireRemind()){
            //白名单
            if(item.isWhiteFlag()){
                tv_state.setText("");
                tv_finish_date.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_333333));
            }else {
                tv_state.setText("到期提醒");
                tv_state.setTextColor(Color.parseColor("#F23A3A"));
                tv_finish_date.setTextColor(Color.parseColor("#F23A3A"));
            }
        }else {
            // Runs only when sourceType is not "9" and no expiry reminder is set; tag -1 with
            // isLackInfo true shows 完善资料 in #4B99F2, anything else an empty label.
            if(tag==-1&&item.isLackInfo()){
                tv_state.setText("完善资料");
                tv_state.setTextColor(Color.parseColor("#4B99F2"));
            }else {
                tv_state.setText("");
                tv_state.setTextColor(Color.parseColor("#B9B9B9"));
            }
        }

    }
}
