/*
 * Binds one dangerous-work record per row: code, applicant team, type, process node and a creation
 * line. The badge background, status text and node text are then coloured from the same process
 * status. A red dot is shown for status "1" or "4" when the handle flag is "1". Three colour
 * helpers map the status strings "0", "1", "3" and "4" to colours, each with its own fallback for
 * empty or other values. The two text-colour helpers are static and need no adapter instance.
 */
package com.obravik.message_module.ui.safe.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.message_module.R;
import com.obravik.network_library.model.safe.FindDangerworkListBean;

import androidx.core.content.ContextCompat;

public class DangerWorkAdapter extends MyBaseQuickAdapter<FindDangerworkListBean, MyBaseViewHolder> {

    public DangerWorkAdapter() {
        super(R.layout.message_item_danger_work);
    }

    /**
     * Empty or unlisted statuses, including "2", keep the grey resource colour. "0" and "1" share
     * one opaque orange. "3" and "4" use #AARRGGBB values with alpha 0x20, about 13% opacity,
     * which gives a light tint behind the text.
     */
    private int getApprovalStatusBackgroundColor(String approvalStatus) {

        int color = ContextCompat.getColor(Utils.getApp(),R.color.base_color_C5C5C5);
        if (TextUtils.isEmpty(approvalStatus)){
            return color;
        }
        switch (approvalStatus){
            case "0":
                color = Color.parseColor("#FF8F06");
                break;
            case "1":
                color = Color.parseColor("#FF8F06");
                break;
            case "3":
                color = Color.parseColor("#20FF5306");
                break;
            case "4":
                color = Color.parseColor("#2075D126");
                break;
            default:
                break;

        }

        return color;
    }

    /**
     * Colours are resolved through Utils.getApp(), so no view context is needed. White is both the
     * fallback and the colour for "0" and "1", while "3" and "4" each get their own resource
     * colour.
     */
    public static int getApprovalStatusHandleTextColor(String approvalStatus) {

        int color = ContextCompat.getColor(Utils.getApp(),R.color.base_white);
        if (TextUtils.isEmpty(approvalStatus)){
            return color;
        }
        switch (approvalStatus){
            case "0":
                color = ContextCompat.getColor(Utils.getApp(),R.color.base_white);
                break;
            case "1":
                color = ContextCompat.getColor(Utils.getApp(),R.color.base_white);
                break;
            case "3":
                color = ContextCompat.getColor(Utils.getApp(),R.color.base_color_FF5306);
                break;
            case "4":
                color = ContextCompat.getColor(Utils.getApp(),R.color.base_color_75D126);
                break;
            default:
                break;

        }

        return color;
    }

    /**
     * Grey is the fallback for empty or unlisted statuses. "0" and "1" get the same orange as the
     * badge background, and "3" and "4" reuse the resource colours of the status text.
     */
    public static int getTaskStatusHandleTextColor(String taskStatus) {

        int color = ContextCompat.getColor(Utils.getApp(),R.color.base_color_8A9399);
        if (TextUtils.isEmpty(taskStatus)){
            return color;
        }
        switch (taskStatus){
            case "0":
                color = Color.parseColor("#FF8F06");
                break;
            case "1":
                color = Color.parseColor("#FF8F06");
                break;
            case "3":
                color = ContextCompat.getColor(Utils.getApp(),R.color.base_color_FF5306);
                break;
            case "4":
                color = ContextCompat.getColor(Utils.getApp(),R.color.base_color_75D126);
                break;
            default:
                break;

        }

        return color;
    }


    @Override
    public void convert(MyBaseViewHolder helper, FindDangerworkListBean item) {

        helper.setText(R.id.noTextView, StrUtil.getDefaultValue(item.getDangerworkCode()));
        // Taps on the more icon go to the item-child listener the host registers, with this row's
        // position.
        helper.addOnClickListener(R.id.moreImageView);

        TextView handleTypeTextView = helper.getView(R.id.handleTypeTextView);
        handleTypeTextView.setText(StrUtil.getDefaultValue(item.getProcessStatusStr()));
        helper.setText(R.id.textView1, StrUtil.getDefaultValue(item.getApplicantTeam()));
        helper.setText(R.id.textView2, StrUtil.getDefaultValue(item.getDangerworkTypeStr()));

        TextView taskNameTextView = helper.getView(R.id.taskNameTextView);
        taskNameTextView.setText(StrUtil.getDefaultValue(item.getProcessNodeStr()));

        // The applicant name is bracketed and placed before the creation label only when it is
        // non-empty. Name X and time T give the bracketed X, the label, then T, while an empty
        // name leaves just the label and the time.
        String createperson="";
        if(!TextUtils.isEmpty(item.getApplicantName())){
            createperson = "【" + item.getApplicantName() + "】";
        }
        helper.setText(R.id.timeTextView, createperson + "创建于 " + StrUtil.getDefaultValue(item.getApplicantTimeStr()));

        FilletRelativeLayout handleBackgroundLayout = helper.getView(R.id.handleBackgroundLayout);
        // All three colours are keyed on getProcessStatus, so the badge, status text and node text
        // always change together.
        handleBackgroundLayout.setBackgroundColor(getApprovalStatusBackgroundColor(item.getProcessStatus()));
        handleTypeTextView.setTextColor(getApprovalStatusHandleTextColor(item.getProcessStatus()));

        taskNameTextView.setTextColor(getTaskStatusHandleTextColor(item.getProcessStatus()));

        ImageView redPointImageView = helper.getView(R.id.redPointImageView);
        // The dot needs both conditions: status "1" or "4", and isHandleFlag equal to "1". Any
        // other case hides it, which also clears a dot left on a recycled row.
        if ((TextUtils.equals(item.getProcessStatus(), "1") || TextUtils.equals(item.getProcessStatus(), "4")) && TextUtils.equals(item.getIsHandleFlag(), "1")) {
            redPointImageView.setVisibility(View.VISIBLE);
        } else {
            redPointImageView.setVisibility(View.GONE);
        }


    }


}
