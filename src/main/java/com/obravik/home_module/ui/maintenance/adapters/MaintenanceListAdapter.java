/*
 * Binds one maintenance order row in a list. It maps the approval status, equipment type and
 * maintenance type codes to labels, chooses whether an action button appears and whether it reads
 * withdraw or discard, and shows elapsed time, fee, entry time and repair shop. The class only
 * displays data; taps on the action area are forwarded through the adapter's item-child click
 * listener.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.MaintainListBean;

import androidx.core.content.ContextCompat;

public class MaintenanceListAdapter extends MyBaseQuickAdapter<MaintainListBean.RowsBean, MyBaseViewHolder> {

    public MaintenanceListAdapter() {
        super(R.layout.adapter_maintenance_list);
    }

    @Override
    public void convert(MyBaseViewHolder helper, MaintainListBean.RowsBean item) {
        helper.<TextView>getView(R.id.tv_odd_number).setText(StrUtil.getDefaultValue(item.getMaintainOrderNum()));
        TextView status = helper.getView(R.id.tv_status);

        String approvalStatus = item.getApprovalStatus();
        // Null, and any code not listed here (for example "12"), show an empty status.
        if (approvalStatus == null) {

            status.setText("");
        } else if (approvalStatus.equals("1")) {
            status.setText("待开单");
        } else if (approvalStatus.equals("2")) {

            status.setText("待提交(维修厂)");
        } else if (approvalStatus.equals("3")) {

            status.setText("待审核");
        } else if (approvalStatus.equals("4")) {

            status.setText("维修中");
        } else if (approvalStatus.equals("5")) {

            status.setText("待总检");
        } else if (approvalStatus.equals("6")) {

            status.setText("审核驳回");
        } else if (approvalStatus.equals("7")) {

            status.setText("总检驳回");
        } else if (approvalStatus.equals("8")) {

            status.setText("废弃");
        } else if (approvalStatus.equals("9")) {

            status.setText("待接车");
        } else if (approvalStatus.equals("10")) {

            status.setText("已完成");
        } else if (approvalStatus.equals("11")) {

            status.setText("待提交");
        } else if(approvalStatus.equals("13")) {
            status.setText("已驳回");
        }else {
            status.setText("");
        }

        TextView mTvLicenceText = helper.getView(R.id.tv_licence_text);
        TextView mTvMaintType = helper.getView(R.id.tv_maint_type);
        // Only "2" selects the facility-name label; every other value, null included, shows the
        // vehicle-number label.
        if (item.getEquipmentType() != null) {
            if (item.getEquipmentType().equals("2")) {
                mTvLicenceText.setText("设施名称：");
            } else {
                mTvLicenceText.setText("车号(车牌)：");
            }
        } else {
            mTvLicenceText.setText("车号(车牌)：");
        }
        // Registered on the container on every bind, even when the button inside it is hidden.
        helper.addOnClickListener(R.id.ll_maint_type);
        // The button appears for status "11", "13" or "1", and only when the user is the
        // applicant. It reads "撤回" for "1" and "废弃" for the other two.
        if (((TextUtils.equals(item.getApprovalStatus(), "11") ) || (TextUtils.equals(item.getApprovalStatus(), "13")) || TextUtils.equals(item.getApprovalStatus(), "1")) && item.isApplyUser()) {
            mTvMaintType.setVisibility(View.VISIBLE);
            mTvMaintType.setBackground(ContextCompat.getDrawable(mContext,R.drawable.common_bg_75d126_radius_10));
            mTvMaintType.setText(TextUtils.equals(item.getApprovalStatus(), "1") ? "撤回" : "废弃");
        } else {
            mTvMaintType.setVisibility(View.GONE);
        }
        // This runs after the check above, so status "11" with the abandon flag shows "废弃" even
        // when the user is not the applicant.
        if (TextUtils.equals(item.getApprovalStatus(), "11") && item.isAbandon()) {
            mTvMaintType.setVisibility(View.VISIBLE);
            mTvMaintType.setBackground(ContextCompat.getDrawable(mContext,R.drawable.common_bg_75d126_radius_10));
            mTvMaintType.setText("废弃");
        }

        MaintainListBean.RowsBean.VehcileBeanBean vehcileBean = item.getVehcileBean();
        String manufacturingNo = "";
        // When the vehicle object is null, an empty string stands in for the manufacturing number
        // before it is joined with the licence.
        if (vehcileBean != null) {
            manufacturingNo = vehcileBean.getManufacturingNo();
        }
        helper.setText(R.id.tv_license, StrUtil.montageStr(manufacturingNo, item.getVehicileLisence()));

        LinearLayout timeLinearLayout = helper.getView(R.id.timeLinearLayout);
        TextView mTvConsumeTime = helper.getView(R.id.tv_consume_time);
        // The time row is hidden first on every bind, so a recycled row does not keep the
        // visibility left by its previous item.
        timeLinearLayout.setVisibility(View.GONE);

        String totalDuration = StrUtil.getDefaultValue(item.getTotalDuration());
        String durationRate = StrUtil.getDefaultValue(item.getDurationRate());
        String approval = item.getApprovalStatus();

        // No time is shown for an empty status or for "2". Status "10" uses the total-time label
        // and appends the percentile sentence only when the rate is non-empty; other statuses use
        // the plain elapsed label.
        if (!TextUtils.isEmpty(approval) && !TextUtils.equals(approval, "2")) {
            if (TextUtils.equals(approval, "10")) {
                if (!TextUtils.isEmpty(totalDuration) && !TextUtils.isEmpty(durationRate)) {
                    timeLinearLayout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_consume_time_name,"总耗时：");
                    mTvConsumeTime.setText(totalDuration + "，比" + durationRate + "%的同类申请快");
                } else if (!TextUtils.isEmpty(totalDuration)) {
                    timeLinearLayout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_consume_time_name,"总耗时：");
                    mTvConsumeTime.setText(totalDuration);
                }
            } else {
                if (!TextUtils.isEmpty(totalDuration)) {
                    timeLinearLayout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_consume_time_name,"耗时：");
                    mTvConsumeTime.setText(totalDuration);
                }
            }
        }

        TextView mTvType = helper.getView(R.id.tv_type);
        // Cleared first, so maintenance type codes other than "1" to "3" leave the field empty.
        mTvType.setText("");

        if (TextUtils.equals(item.getMaintainType(), "1")) {
            mTvType.setText("维修");
        } else if (TextUtils.equals(item.getMaintainType(), "2")) {
            mTvType.setText("保养");
        } else if (TextUtils.equals(item.getMaintainType(), "3")) {
            mTvType.setText("维保");
        }


        // An empty fee shows "¥0.00"; otherwise the fee string is prefixed with "¥" as-is, without
        // reformatting.
        helper.<TextView>getView(R.id.tv_cost).setText((TextUtils.isEmpty(item.getTotalFee()) ? "¥0.00" : "¥" + item.getTotalFee()));
        helper.<TextView>getView(R.id.tv_time).setText(StrUtil.getDefaultValue(item.getEnterTime()));

        TextView tv_repair_shop = helper.getView(R.id.tv_repair_shop);
        // An empty shop name clears the field; otherwise the name goes through StrUtil.getMaxValue
        // with 7.
        if (!TextUtils.isEmpty(item.getManufactorName())) {
            tv_repair_shop.setText(StrUtil.getMaxValue(item.getManufactorName(), 7));
        } else {
            tv_repair_shop.setText("");
        }

    }
}
