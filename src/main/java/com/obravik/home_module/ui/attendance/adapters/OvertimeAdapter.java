/*
 * Binds overtime request list rows: number, discard mark, count, organisation, total hours, status
 * badge, creator line and processing duration. The status badge's text colour and background come
 * from showStatus, and status "1" alone can show the red pending dot and the archive label. Every
 * view whose state depends on the item is reset or set on each bind, so recycled rows do not carry
 * over earlier values.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OvertimeListBean;

import androidx.core.content.ContextCompat;

public class OvertimeAdapter extends MyBaseQuickAdapter<OvertimeListBean, MyBaseViewHolder> {
    public OvertimeAdapter() {
        super(R.layout.adapter_overtime);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OvertimeListBean item) {
        // Discard mark shows only for flag "1"; a null flag hides it.
        if (StringUtils.equals(item.getDiscardFlag(), "1")) {
            helper.getView(R.id.text_discard_flag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.text_discard_flag).setVisibility(View.GONE);
        }
        helper.setText(R.id.noTextView, StrUtil.getDefaultValue(item.getBusinessKey()));
        ImageView imageViewRedImageView = helper.getView(R.id.redPointImageView);
        // Hidden first so only the status "1" branch below can show it.
        imageViewRedImageView.setVisibility(View.GONE);
        // A missing count shows "0".
        helper.setText(R.id.countsTextView, StrUtil.getDefaultValue(item.getCounts(), "0"));
        helper.setText(R.id.orgTextView, StrUtil.getDefaultValue(item.getOrgName()));
        ((TextView) helper.getView(R.id.totalTimesTextView)).setText(TextUtils.isEmpty(item.getTotalHours()) ? "" : (item.getTotalHours() + "小时"));
        TextView textViewState = helper.getView(R.id.stateTextView);
        textViewState.setText(StrUtil.getDefaultValue(item.getShowStatusName()));
        FilletRelativeLayout layout = helper.getView(R.id.handleBackgroundLayout);
        // Statuses "0" and "1" use orange, "2" green, "3" red-orange, "9" white text on grey, and
        // any other value grey; the parsed colours are the text colour at alpha 0x20, about 12.5%
        // opacity.
        if(TextUtils.equals(item.getShowStatus(),"0")){
            textViewState.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF8F06));
            layout.setBackgroundColor(Color.parseColor("#20FF8F06"));
        }else if(TextUtils.equals(item.getShowStatus(),"1")){
            // With flow key "overtimeFiling" the status name is replaced by the pending-archive
            // label.
            if(TextUtils.equals(item.getTaskFlowKey(),"overtimeFiling")){
                textViewState.setText("待归档");
            }
            textViewState.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF8F06));
            layout.setBackgroundColor(Color.parseColor("#20FF8F06"));
            // The red dot appears only when the handle flag is "1".
            imageViewRedImageView.setVisibility(TextUtils.equals(item.getHandleFlag(),"1") ? View.VISIBLE : View.GONE);//处理标志为1时显示红点
        }else if(TextUtils.equals(item.getShowStatus(),"2")){
            textViewState.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
            layout.setBackgroundColor(Color.parseColor("#2075D126"));
        }else if(TextUtils.equals(item.getShowStatus(),"3")){
            textViewState.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF5306));
            layout.setBackgroundColor(Color.parseColor("#20FF5306"));
        }else if(TextUtils.equals(item.getShowStatus(),"9")){
            textViewState.setTextColor(ContextCompat.getColor(mContext, R.color.base_white));
            layout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.base_color_C5C5C5));
        }else{
            textViewState.setTextColor(ContextCompat.getColor(mContext,R.color.base_color_8A9399));
            layout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.base_color_EFF1F2));
        }
        // A creator "X" gives "【X】创建于 " followed by the create time; an empty creator drops the
        // bracketed prefix.
        String createUserPrefix = TextUtils.isEmpty(item.getCreateUser()) ? "" : ("【" + (item.getCreateUser() + "】"));
        helper.setText(R.id.timeTextView, createUserPrefix + "创建于 " + StrUtil.getDefaultValue(item.getCreateTime()));

        TextView textViewConsumeTime = helper.getView(R.id.consumeTimeTextView);
        // Cleared first so a hidden title never sits beside a duration from an earlier row.
        textViewConsumeTime.setText("");
        String consumeTime = StrUtil.getDefaultValue(item.getTotalDuration());
        String consumeTimeStatus = item.getProcessStatus();
        TextView textViewConsumeTimeTitle = helper.getView(R.id.consumeTimeTitleTextView);
        // Hidden when the process status is empty, "0" or "5", or when showStatus is "0"; only the
        // title's visibility changes, so the cleared value stays empty.
        if(TextUtils.isEmpty(consumeTimeStatus)||consumeTimeStatus.equals("0")||consumeTimeStatus.equals("5")|| TextUtils.equals(item.getShowStatus(),"0")){
            textViewConsumeTimeTitle.setVisibility(View.GONE);
        }else{
            textViewConsumeTime.setText(consumeTime);
            textViewConsumeTimeTitle.setVisibility(View.VISIBLE);
        }
    }
}
