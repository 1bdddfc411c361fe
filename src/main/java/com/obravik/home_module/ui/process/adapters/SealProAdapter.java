/*
 * Binds rows of the seal process list from SealListBean: business number, subject, the
 * contractQiyuesuoId value, requester and start time, an elapsed-time line and a status label.
 * Everything comes from the bean in a single convert pass, and nothing is written back. The
 * numeric business status chooses the status label's text, color and background. Statuses 2 and 4
 * also let the elapsed-time line carry a comparison rate.
 */
package com.obravik.home_module.ui.process.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.seal.SealListBean;

import androidx.core.content.ContextCompat;

/**
 * 公章申请
 * 公章流程列表数据
 */
public class SealProAdapter  extends MyBaseQuickAdapter<SealListBean, MyBaseViewHolder> {

    public SealProAdapter() {
        super(R.layout.item_seal_pro_to);
    }

    @Override
    public void convert(MyBaseViewHolder helper, SealListBean item) {
        //流程单号
        helper.setText(R.id.text_no, !StringUtils.isEmpty(item.getBusinessNo()) ? "单号:" + item.getBusinessNo(): "单号:");
        // 标题
        helper.setText(R.id.text_title, StringUtils.isEmpty(item.getContractSubject()) ? "" : item.getContractSubject());

        //印章类型
        helper.setText(R.id.text_seal_type, StringUtils.isEmpty(item.getContractQiyuesuoId()) ? "" : item.getContractQiyuesuoId());
        //启动人和时间
        String baseContent = "【" + (StringUtils.isEmpty(item.getRequestUserName()) ? "" : item.getRequestUserName()) + "】创建于" +
                ((StringUtils.isEmpty(item.getStartDateTime()) ? "" : item.getStartDateTime()));
        helper.setText(R.id.text_content, baseContent);

        //耗时
        if (StringUtils.isEmpty(item.getTotalDuration())) {
            helper.getView(R.id.text_end_time).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.text_end_time).setVisibility(View.VISIBLE);
            // For statuses 2 and 4 a non-empty rate is appended as a comparison, so duration 3h
            // with rate 80 gives 耗时:3h,比80%的同类申请快. Other statuses show only the duration after a
            // full-width colon.
            if (item.getBusinessStatus()==2||item.getBusinessStatus()==4){
                if (!TextUtils.isEmpty(item.getDurationRate())){
                    helper.setText(R.id.text_end_time,"耗时:" + item.getTotalDuration()+",比"+ item.getDurationRate()+"%的同类申请快");
                }else {
                    helper.setText(R.id.text_end_time,"耗时:" + item.getTotalDuration());
                }
            }else {
                helper.setText(R.id.text_end_time, !StringUtils.isEmpty(item.getTotalDuration()) ? "耗时：" + item.getTotalDuration() : "耗时：");
            }
        }

        TextView text_status = helper.getView(R.id.text_status);
        // Statuses 2 and 4 are matched here by their decimal text: 2 shows 结束 in the 8A9399 style,
        // and 4 shows 异常通过 in the FF5306 style.
        if (StringUtils.equals("2",item.getBusinessStatus()+"")){
            text_status.setText("结束");
            text_status.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_8A9399));
            text_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_eff1f2_radius_12));
        }else if (StringUtils.equals("4",item.getBusinessStatus()+"")){
            text_status.setText("异常通过");
            text_status.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF5306));
            text_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_ff5306_alphe_33_radius_12));
        }else {
            // Codes 0, 1, 3, 8, 9, 10 and 11 each get their own text. Code 1 alone uses the FF8F06
            // style, 9 and 10 share the 8A9399 style, and the rest use FF5306.
            if (item.getBusinessStatus() == 0) {
                text_status.setText("未提交");
                text_status.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF5306));
                text_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_ff5306_alphe_33_radius_12));
            } else if (item.getBusinessStatus() == 1) {
                text_status.setText("审批中");
                text_status.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF8F06));
                text_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_ff8f06_alphe_33_radius_12));
            } else if (item.getBusinessStatus() == 2) {
                text_status.setText("结束");
                text_status.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_8A9399));
                text_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_eff1f2_radius_12));
            } else if (item.getBusinessStatus() == 3) {
                text_status.setText("审批不通过");
                text_status.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF5306));
                text_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_ff5306_alphe_33_radius_12));
            } else if (item.getBusinessStatus() == 4) {
                text_status.setText("异常通过");
                text_status.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF5306));
                text_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_ff5306_alphe_33_radius_12));
            } else if (item.getBusinessStatus() == 8) {
                text_status.setText("驳回");
                text_status.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF5306));
                text_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_ff5306_alphe_33_radius_12));
            } else if (item.getBusinessStatus() == 9) {
                text_status.setText("撤回");
                text_status.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_8A9399));
                text_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_eff1f2_radius_12));
            } else if (item.getBusinessStatus() == 10) {
                text_status.setText("废弃");
                text_status.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_8A9399));
                text_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_eff1f2_radius_12));
            } else if (item.getBusinessStatus() == 11) {
                // Code 11 is the last one handled. Any code not matched above changes nothing, so
                // a recycled row keeps the label of the item it showed last.
                text_status.setText("未审批");
                text_status.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF5306));
                text_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_ff5306_alphe_33_radius_12));
            }
        }
    }
}
