/*
 * Binds each ApplyJoinBean to one row of item_apply_join. The applicant name, mobile and apply
 * time go into text views, a fixed icon fills the image, and the approval status picks a label and
 * a coloured rounded background. The base adapter calls convert for each row it shows. Because
 * RecyclerView rows are recycled, every view here is set again on each call.
 */
package com.obravik.home_module.ui.demo.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.demo.ApplyJoinBean;

import androidx.core.content.ContextCompat;

public class ApplyJoinQryAdapter extends MyBaseQuickAdapter<ApplyJoinBean, MyBaseViewHolder> {

    /**
     * Passes null as the initial data. The fragment fills rows later through setNewData or
     * addData.
     */
    public ApplyJoinQryAdapter() {
        super(R.layout.item_apply_join, null);
    }

    @Override
    public void convert(MyBaseViewHolder helper, ApplyJoinBean item) {
        // StringUtils.isEmpty treats null as empty, so a null field shows as an empty string
        // instead of text left over from a recycled row.
        helper.setText(R.id.text_name, StringUtils.isEmpty(item.getApplicantName()) ? "" : item.getApplicantName());
        helper.setText(R.id.text_phone, StringUtils.isEmpty(item.getApplicantMobile()) ? "" : item.getApplicantMobile());
        helper.setText(R.id.text_time, !StringUtils.isEmpty(item.getApplyTime()) ? item.getApplyTime() : "");
        ImageView img = helper.getView(R.id.img);
        // The icon is set on every bind even though it never changes, so a recycled row can't keep
        // some other image.
        img.setImageResource(R.mipmap.item_join_icon);
        TextView carStatus = helper.getView(R.id.text_car_stata);
        // Only approval statuses "1", "3" and "4" get a label and a coloured background. Any other
        // value, including null, clears the label and its background.
        if (StringUtils.equals("1", item.getApprovalStatus())) {
            carStatus.setText("审核中");
            carStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_fd8332_radius_8));
        } else if (StringUtils.equals("3", item.getApprovalStatus())) {
            carStatus.setText("通过");
            carStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_75d126_radius_8));
        } else if (StringUtils.equals("4", item.getApprovalStatus())) {
            carStatus.setText("未通过");
            carStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_ff0101_radius_8));
        } else {
            carStatus.setText("");
            carStatus.setBackground(null);
        }
    }
}
