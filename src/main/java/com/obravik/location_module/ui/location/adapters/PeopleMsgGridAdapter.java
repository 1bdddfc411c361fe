/*
 * Fills each grid entry on a person's details page with the grid's name, a work-state tag, the
 * rostering period, zone, region, hours, area and type fields. The area value is joined with the
 * "m²" unit through StrUtil.combinationStr. The grid, zone and region names can be tapped to show
 * their text in a dialog through showDialog. Each of those click handlers passes the same
 * default-processed value the view shows.
 */
package com.obravik.location_module.ui.location.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.GridStaticBean;

import androidx.core.content.ContextCompat;

/**
 * 人员详情网格信息adapter
 */
public class PeopleMsgGridAdapter extends MyBaseQuickAdapter<GridStaticBean, MyBaseViewHolder> {

    public PeopleMsgGridAdapter() {
        super(R.layout.location_item_people_msg_details_grid);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GridStaticBean item) {
        // Grid名称
        TextView gridTextView = helper.getView(R.id.gridNameTextView);
        gridTextView.setText(StrUtil.getDefaultValue(item.getGridName()));

        // Grid状态
        TextView gridStateTextView = helper.getView(R.id.gridStateTextView);
        // The state text comes from the flag's name, while the flag code picks the tag colours.
        // Codes "1", "2" and "3" each get their own text colour and bordered background; any other
        // code leaves both unchanged.
        gridStateTextView.setText(StrUtil.getDefaultValue(item.getWorkFlagName()));

        // 状态tag
        String workFlag = item.getWorkFlag();
        if (TextUtils.equals(workFlag,"1")){
            gridStateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_52c41a));
            gridStateTextView.setBackgroundResource(R.drawable.common_bg_f6ffed_stroke_b7eb8f_3_radius_12);
        } else if (TextUtils.equals(workFlag,"2")){
            gridStateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF8F06));
            gridStateTextView.setBackgroundResource(R.drawable.common_bg_ffe9cd_stroke_ff8f06_3_radius_12);
        } else if (TextUtils.equals(workFlag,"3")){
            gridStateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF5306));
            gridStateTextView.setBackgroundResource(R.drawable.common_bg_ffdccd_stroke_ff5306_3_radius_12);
        }

        // 排班时间
        helper.setText(R.id.rosteringPeriodTextView, StrUtil.getDefaultValue(item.getRosteringPeriod()));

        // 片区名称
        TextView zoneNameTextView = helper.getView(R.id.zoneNameTextView);
        zoneNameTextView.setText(StrUtil.getDefaultValue(item.getZoneName()));
        // Zone and region names get the same tap-to-open dialog as the grid name. Each bind sets a
        // new listener, replacing the old one, so a recycled view opens the text of the item it
        // was last bound to.
        zoneNameTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDialog(StrUtil.getDefaultValue(item.getZoneName()));
            }
        });

        // 区域名称
        TextView regionNameTextView = helper.getView(R.id.regionNameTextView);
        regionNameTextView.setText(StrUtil.getDefaultValue(item.getRegionName()));
        regionNameTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDialog(StrUtil.getDefaultValue(item.getRegionName()));
            }
        });

        // 工时
        helper.setText(R.id.workHourTextView, StrUtil.getDefaultValue(item.getWorkHour()));
        // 计算工时
        helper.setText(R.id.calculateWorkHourTextView, StrUtil.getDefaultValue(item.getCalculateWorkHour()));
        // Area
        helper.setText(R.id.gridAreaTextView, StrUtil.combinationStr(StrUtil.getDefaultValue(item.getGridArea()), "m²"));
        // Grid负责人
        helper.setText(R.id.gridHeadEmpNameTextView, StrUtil.getDefaultValue(item.getGridHeadEmpName()));
        // Area类型
        helper.setText(R.id.areaTypeNameTextView, StrUtil.getDefaultValue(item.getAreaTypeName()));
        // Grid计划工时
        helper.setText(R.id.gridPlanWorkHourTextView, StrUtil.getDefaultValue(item.getGridPlanWorkHour()));

        // 弹出dialog显示完整的Grid名称
        gridTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Uses the same getDefaultValue text as the name view, so the dialog repeats
                // exactly what the row displays.
                showDialog(StrUtil.getDefaultValue(item.getGridName()));
            }
        });
    }

    /**
     * Shows a dialog with the given text and a single close button. An empty message shows
     * nothing, so blank fields never open an empty dialog.
     */
    private void showDialog(String message){
        if (TextUtils.isEmpty(message)){
            return;
        }

        // A new dialog is built on each tap; the confirm callback captures dg, so the close button
        // dismisses this same dialog.
        PubDialog dg = new PubDialog(mContext, true);
        dg.setMessage(message)
                .setConfirm("关闭")
                .setConfirmCallback(() -> {
                    dg.dismiss();
                })
                .show();
    }
}
