/*
 * Binds MaintainLogListBean.RowsBean rows to a maintenance record card. The card shows the order
 * number, a vehicle or asset identifier, a maintenance type label, the total fee, the creation
 * time, a shortened repair shop name and an approval status badge. Fields pass through StrUtil
 * defaults or explicit empty-string fallbacks, so each view is overwritten on every bind. The two
 * color helpers map the same approval status codes to a translucent background and a text color.
 * The text color helper is public static and reads resources through Utils.getApp(), so it needs
 * no adapter instance.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.home_module.R;
import com.obravik.network_library.model.MaintainLogListBean;

import androidx.core.content.ContextCompat;

/**
 * 保养记录列表适配器
 */
public class MaintRecordTabListAdapter extends MyBaseQuickAdapter<MaintainLogListBean.RowsBean, MyBaseViewHolder> {

    public MaintRecordTabListAdapter() {
        super(R.layout.adapter_maint_record_tab_list);
    }

    @Override
    public void convert(MyBaseViewHolder holder, MaintainLogListBean.RowsBean item) {
        //工单编号
        holder.setText(R.id.tv_odd_number, StrUtil.getDefaultValue(item.getMaintainOrderNum()));

        //车号
        TextView tv_license_text = holder.getView(R.id.tv_license_text);
        TextView tv_license = holder.getView(R.id.tv_license);

        // Equipment type "2" labels the identifier as an asset number. Any other value, including
        // null, uses the vehicle number (plate) label.
        if (item.getEquipmentType() != null &&  TextUtils.equals(item.getEquipmentType(),"2")){
            tv_license_text.setText("资产编号");
        }else{
            tv_license_text.setText("车号(车牌)");
        }
        //设置车辆显示情况
        if (item.getVehcileBean() == null) {
            tv_license.setText("");
        } else if (item.getVehcileBean() != null) {
            // With both parts present the text is "number(plate)": manufacturing number A12 and
            // plate B34 give "A12(B34)". Otherwise whichever part is non-empty is shown alone, and
            // the text is empty when neither is.
            String manNo = item.getVehcileBean().getManufacturingNo();
            String vbiLicense = item.getVehcileBean().getVbiLicense();
            if (!TextUtils.isEmpty(manNo) && !TextUtils.isEmpty(vbiLicense)) {
                tv_license.setText(manNo + "(" + vbiLicense + ")");
            } else if (!TextUtils.isEmpty(manNo)) {
                tv_license.setText(manNo);
            } else if (!TextUtils.isEmpty(vbiLicense)) {
                tv_license.setText(vbiLicense);
            }else {
                tv_license.setText("");
            }
        }

        //类型 1:维修 2:保养 3:维保
        TextView tv_type = holder.getView(R.id.tv_type);
        // Maps type codes "1", "2" and "3" to the repair, maintenance and combined labels. Null or
        // any other code clears the text, so a recycled row shows nothing stale.
        if (item.getMaintainType() == null) {
            tv_type.setText("");
        } else if (TextUtils.equals(item.getMaintainType(), "1")) {
            tv_type.setText("维修");
        } else if (TextUtils.equals(item.getMaintainType(), "2")) {
            tv_type.setText("保养");
        } else if (TextUtils.equals(item.getMaintainType(), "3")) {
            tv_type.setText("维保");
        } else {
            tv_type.setText("");
        }
        //总费用
        holder.setText(R.id.tv_cost, StrUtil.getDefaultValue(item.getTotalFee(), "0.00"));
        //创建时间
        holder.setText(R.id.tv_time, !TextUtils.isEmpty(item.getCreateDate()) ? "创建于" + item.getCreateDate() : "");

        TextView repairShopTextView = holder.getView(R.id.tv_repair_shop);

        //如果大于就显示略
        if (!TextUtils.isEmpty(item.getManufactorName())){
            // Names longer than 7 characters are cut to the first 7 plus an ellipsis, so a
            // 10-character name shows 7 characters and "…". Names of 7 or fewer characters are
            // shown unchanged.
            if (item.getManufactorName().length() > 7){
                repairShopTextView.setText(item.getManufactorName().substring(0,7)+"…");
            }else {
                repairShopTextView.setText(item.getManufactorName());
            }
        }else {
            repairShopTextView.setText("");
        }


        //处理部分的背景布局
        FilletRelativeLayout handleBackgroundLayout = holder.getView(R.id.handleBackgroundLayout);
        //处理类型文本
        TextView handleTypeTextView = holder.getView(R.id.handleTypeTextView);

        //如果没有状态，就隐藏部分
        if (TextUtils.isEmpty(item.getApprovalStatus()) || TextUtils.isEmpty(item.getApprovalStatusName())){
            // The badge is hidden unless both the status code and its display name are non-empty.
            // The code drives the colors and the name drives the text.
            handleBackgroundLayout.setVisibility(View.GONE);
        }else {
            handleBackgroundLayout.setVisibility(View.VISIBLE);
            handleTypeTextView.setText(StrUtil.getDefaultValue(item.getApprovalStatusName()));
            handleBackgroundLayout.setBackgroundColor(getApprovalStatusBackgroundColor(item.getApprovalStatus()));
            handleTypeTextView.setTextColor(getApprovalStatusHandleTextColor(item.getApprovalStatus()));
        }
        //后台返回IsApproval=1时显示小红点
        holder.setVisible(R.id.redPointImageView, TextUtils.equals(item.getIsApproval(),"1"));
    }


    /**
     * Returns the badge background for a status code. "6" and "10" each have their own color,
     * while an empty code or any other value keeps the default tint. The leading 20 in each ARGB
     * string is the alpha byte, which makes every background translucent.
     */
    private int getApprovalStatusBackgroundColor(String approvalStatus) {
        int backgroundColor = Color.parseColor("#20FF8F06");
        if (TextUtils.isEmpty(approvalStatus)){
            return backgroundColor;
        }
        switch (approvalStatus) {
            case "6":
                backgroundColor = Color.parseColor("#20FF5306");
                break;
            case "10":
                backgroundColor = Color.parseColor("#2075D126");
                break;
        }
        return backgroundColor;
    }

    /**
     * Uses the same code mapping as getApprovalStatusBackgroundColor, with opaque colors from
     * resources, so the badge text and background stay paired. "6" and "10" each pick their own
     * color, and any other value, including empty, gets the base theme color.
     */
    public static int getApprovalStatusHandleTextColor(String approvalStatus) {
        int themeColor = ContextCompat.getColor(Utils.getApp(), R.color.base_color_FF8F06);
        if (TextUtils.isEmpty(approvalStatus)){
            return themeColor;
        }
        switch (approvalStatus) {
            case "6":
                themeColor = ContextCompat.getColor(Utils.getApp(), R.color.base_color_FF5306);
                break;
            case "10":
                themeColor = ContextCompat.getColor(Utils.getApp(), R.color.base_color_75D126);
                break;
        }
        return themeColor;
    }
}
