/*
 * Renders vehicle records into list rows in one of two layouts, chosen by which constructor built
 * the adapter. convert reads the hasTerminal flag to decide which views to fill: the first branch
 * fills time, plate, age, fleet, status, type, model and address, while the other fills only
 * plate, fleet, status, type and model. Empty fields get grey placeholder text through
 * Html.fromHtml, and the status label follows a fixed order of checks.
 */
package com.obravik.common_library.ui.manage.adapters;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.network_library.model.manage.CarInfoBean;

public class CarManageAdapter extends MyBaseQuickAdapter<CarInfoBean, MyBaseViewHolder> {

    /**
     * Set only by the second constructor; with the no-argument constructor it stays false, so
     * convert takes its first branch.
     */
    private  boolean hasTerminal;

    /**
     * Picks the plain row layout and leaves hasTerminal false.
     */
    public CarManageAdapter(){
        super(R.layout.contacts_adapter_car_manage,null);
    }

    /**
     * Picks the terminal row layout; the branch taken in convert follows the flag passed here, not
     * the layout.
     */
    public CarManageAdapter(boolean hasTerminal){
        super(R.layout.contacts_adapter_car_manage_terminal,null);
        this.hasTerminal = hasTerminal;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, CarInfoBean item) {
        if(!hasTerminal){
            TextView tvTime = helper.getView(R.id.tv_time);
            // A zero getRecentAcconTime value counts as no time: the text is cleared and the view
            // set GONE, while any other value is formatted with TimeUtil.FORMAT2 and shown. Both
            // branches set visibility because rows are reused, so a view hidden for one car must
            // be shown again for the next.
            if(item.getRecentAcconTime()!=0){
                tvTime.setText(TimeUtil.long2String(item.getRecentAcconTime(),TimeUtil.FORMAT2));
                tvTime.setVisibility(View.VISIBLE);
            }else{
                tvTime.setText("");
                tvTime.setVisibility(View.GONE);
            }
            TextView tvPlate = helper.getView(R.id.tv_plate);
            // Plate text prefers both identifiers together, e.g. inner number "A12" and licence
            // "XYZ" give "A12(XYZ)"; with only one present it shows that one alone, and with
            // neither it shows a grey placeholder.
            if(!StringUtils.isEmpty(item.getProjectInnerNo())&&!StringUtils.isEmpty(item.getVehLicense())){
                tvPlate.setText(item.getProjectInnerNo()+"("+item.getVehLicense()+")");
            }else if(!StringUtils.isEmpty(item.getProjectInnerNo())){
                tvPlate.setText(item.getProjectInnerNo());
            }else if(!StringUtils.isEmpty(item.getVehLicense())){
                tvPlate.setText(item.getVehLicense());
            }else{
                tvPlate.setText(Html.fromHtml("<font color=\"#999999\">暂无车牌</font>"));
            }
            // A non-empty age is wrapped in a fixed prefix and suffix, e.g. "5" gives "车龄 5年"; an
            // empty age sets empty text but leaves the view visible.
            helper.setText(R.id.tv_vehAge,!StringUtils.isEmpty(item.getVehAge())?"车龄 "+item.getVehAge()+"年":"");
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvTeam = helper.getView(R.id.tv_team);
            if(StringUtils.isEmpty(item.getVehGroupName())){
                tvTeam.setText(Html.fromHtml("<font color=\"#999999\">暂无车队</font>"));
            }else{
                tvTeam.setText(item.getVehGroupName());
            }

            TextView tvState = helper.getView(R.id.tv_state);
            // Status checks run in order and the first match wins: workStatus "1" shows the blue
            // label even if the car is also under repair or offline, then the two enableStatus
            // values in orange, then onlineStatus "0" in green. Anything else, including null
            // fields, falls through to the grey label, because the literal is on the left of each
            // equals.
            if("1".equals(item.getWorkStatus())){
                tvState.setText(Html.fromHtml("<font color=\"#3E99F6\">作业</font>"));
            }else if("维修".equals(item.getEnableStatus())){
                tvState.setText(Html.fromHtml("<font color=\"#ff9813\">维修</font>"));
            }else if("无终端".equals(item.getEnableStatus())){
                tvState.setText(Html.fromHtml("<font color=\"#ff9813\">无终端</font>"));
            }else if("0".equals(item.getOnlineStatus())){
                tvState.setText(Html.fromHtml("<font color=\"#75D126\">在线</font>"));
            }else{
                tvState.setText(Html.fromHtml("<font color=\"#bbbbbb\">离线</font>"));
            }

            TextView tvType = helper.getView(R.id.tv_type);
            // Type and model fall back to grey placeholders when empty; StringUtils.isEmpty treats
            // null as empty too.
            if(StringUtils.isEmpty(item.getVehClassName())){
                tvType.setText(Html.fromHtml("<font color=\"#999999\">暂无类型</font>"));
            }else{
                tvType.setText(item.getVehClassName());
            }
            TextView tvNumber = helper.getView(R.id.tv_number);
            if(StringUtils.isEmpty(item.getVtiName())){
                tvNumber.setText(Html.fromHtml("<font color=\"#999999\">暂无型号</font>"));
            }else{
                tvNumber.setText(item.getVtiName());
            }

            // Address is bound only in this branch; the terminal layout gets no address, time or
            // age.
            TextView tvAddress = helper.getView(R.id.tv_address);
            if(StringUtils.isEmpty(item.getAddress())){
                tvAddress.setText(Html.fromHtml("<font color=\"#999999\">暂无地址</font>"));
            }else{
                tvAddress.setText(item.getAddress());
            }

        }else{
            // Same plate rule as the first branch.
            TextView tvPlate = helper.getView(R.id.tv_plate);
            if(!StringUtils.isEmpty(item.getProjectInnerNo())&&!StringUtils.isEmpty(item.getVehLicense())){
                tvPlate.setText(item.getProjectInnerNo()+"("+item.getVehLicense()+")");
            }else if(!StringUtils.isEmpty(item.getProjectInnerNo())){
                tvPlate.setText(item.getProjectInnerNo());
            }else if(!StringUtils.isEmpty(item.getVehLicense())){
                tvPlate.setText(item.getVehLicense());
            }else{
                tvPlate.setText(Html.fromHtml("<font color=\"#999999\">暂无车牌</font>"));
            }
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvTeam = helper.getView(R.id.tv_team);
            if(StringUtils.isEmpty(item.getVehGroupName())){
                tvTeam.setText(Html.fromHtml("<font color=\"#999999\">暂无车队</font>"));
            }else{
                tvTeam.setText(item.getVehGroupName());
            }

            // Same status order as the first branch; the two copies are separate, so editing one
            // leaves the other unchanged.
            TextView tvState = helper.getView(R.id.tv_state);
            if("1".equals(item.getWorkStatus())){
                tvState.setText(Html.fromHtml("<font color=\"#3E99F6\">作业</font>"));
            }else if("维修".equals(item.getEnableStatus())){
                tvState.setText(Html.fromHtml("<font color=\"#ff9813\">维修</font>"));
            }else if("无终端".equals(item.getEnableStatus())){
                tvState.setText(Html.fromHtml("<font color=\"#ff9813\">无终端</font>"));
            }else if("0".equals(item.getOnlineStatus())){
                tvState.setText(Html.fromHtml("<font color=\"#75D126\">在线</font>"));
            }else{
                tvState.setText(Html.fromHtml("<font color=\"#bbbbbb\">离线</font>"));
            }

            TextView tvType = helper.getView(R.id.tv_type);
            if(StringUtils.isEmpty(item.getVehClassName())){
                tvType.setText(Html.fromHtml("<font color=\"#999999\">暂无类型</font>"));
            }else{
                tvType.setText(item.getVehClassName());
            }
            TextView tvNumber = helper.getView(R.id.tv_number);
            if(StringUtils.isEmpty(item.getVtiName())){
                tvNumber.setText(Html.fromHtml("<font color=\"#999999\">暂无型号</font>"));
            }else{
                tvNumber.setText(item.getVtiName());
            }

        }

    }
}
