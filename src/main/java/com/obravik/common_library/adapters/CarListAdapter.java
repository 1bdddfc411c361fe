/*
 * Binds each vehicle record to a list row, in one of two layouts chosen at construction. The
 * hasTerminal flag set by the constructor decides which branch convert takes. The default branch
 * fills time, plate, age, fleet, status, type, model and address, while the terminal branch fills
 * only plate, fleet, status, type and model. Empty fields get grey placeholder text, and each
 * bound view is written on every bind, so recycled rows keep no values from an earlier vehicle.
 */
package com.obravik.common_library.adapters;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.network_library.model.manage.CarInfoBean;

public class CarListAdapter extends MyBaseQuickAdapter<CarInfoBean, MyBaseViewHolder> {

    /**
     * Chooses the branch in convert; the no-argument constructor leaves it false, so that form
     * uses the full layout and the full binding.
     */
    private boolean hasTerminal;

    public CarListAdapter( ) {
        super(R.layout.common_adapter_car_list, null);
    }

    /**
     * Inflates the terminal layout whatever value is passed, while convert picks its branch from
     * the stored flag alone, so the flag given here decides which views get bound.
     */
    public CarListAdapter(boolean hasTerminal) {
        super(R.layout.common_adapter_car_list_terminal, null);
        this.hasTerminal = hasTerminal;
    }

    @Override
    public void convert(MyBaseViewHolder helper, CarInfoBean item) {
        if(!hasTerminal){
            TextView timeTv = (TextView) helper.getView(R.id.tv_time);
            // Zero means no recent time, so the label is cleared and collapsed; clearing matters
            // because RecyclerView reuses this holder for other vehicles.
            if(item.getRecentAcconTime()!=0){
                timeTv.setText(TimeUtil.long2String(item.getRecentAcconTime(), TimeUtil.FORMAT2));
                timeTv.setVisibility(View.VISIBLE);
            }else{
                timeTv.setText("");
                timeTv.setVisibility(View.GONE);
            }
            TextView plateTv = (TextView) helper.getView(R.id.tv_plate);
            // Plate label precedence: inner number A12 with license B34 gives "A12(B34)"; with
            // only one of them, that one is shown alone; with neither, a grey placeholder appears.
            // StringUtils.isEmpty treats null and "" alike.
            if (!StringUtils.isEmpty(item.getProjectInnerNo()) && !StringUtils.isEmpty(item.getVehLicense())) {
                plateTv.setText(item.getProjectInnerNo() + "(" + item.getVehLicense() + ")");
            } else if (!StringUtils.isEmpty(item.getProjectInnerNo())) {
                plateTv.setText(item.getProjectInnerNo());
            } else if (!StringUtils.isEmpty(item.getVehLicense())) {
                plateTv.setText(item.getVehLicense());
            } else {
                plateTv.setText(Html.fromHtml("<font color=\"#999999\">暂无车牌</font>"));
            }
            // A non-empty age such as "3" is placed between the fixed prefix and suffix; an empty
            // age writes "" so a reused row loses any earlier age.
            helper.setText(R.id.tv_vehAge,!StringUtils.isEmpty(item.getVehAge())?"车龄 "+item.getVehAge()+"年":"");
            TextView nameTv = (TextView) helper.getView(R.id.tv_name);
            TextView teamTv = (TextView) helper.getView(R.id.tv_team);
            if (StringUtils.isEmpty(item.getVehGroupName())) {
                teamTv.setText(Html.fromHtml("<font color=\"#999999\">暂无车队</font>"));
            } else {
                teamTv.setText(item.getVehGroupName());
            }
            TextView stateTv = (TextView) helper.getView(R.id.tv_state);
            // Status checks run in a fixed priority: work status "1" wins over the two
            // enable-status labels, which win over online status "0". Anything else, including
            // null fields, falls through to the grey offline label, so a vehicle that is working
            // and also offline shows as working.
            if ("1".equals(item.getWorkStatus())) {
                stateTv.setText(Html.fromHtml("<font color=\"#3E99F6\">作业</font>"));
            } else if ("维修".equals(item.getEnableStatus())) {
                stateTv.setText(Html.fromHtml("<font color=\"#ff9813\">维修</font>"));
            }else if ("无终端".equals(item.getEnableStatus())) {
                stateTv.setText(Html.fromHtml("<font color=\"#ff9813\">无终端</font>"));
            } else if ("0".equals(item.getOnlineStatus())) {
                stateTv.setText(Html.fromHtml("<font color=\"#75D126\">在线</font>"));
            } else {
                stateTv.setText(Html.fromHtml("<font color=\"#bbbbbb\">离线</font>"));
            }
            TextView typeTv = (TextView) helper.getView(R.id.tv_type);
            if (StringUtils.isEmpty(item.getVehClassName())) {
                typeTv.setText(Html.fromHtml("<font color=\"#999999\">暂无类型</font>"));
            } else {
                typeTv.setText(item.getVehClassName());
            }
            TextView numberTv = (TextView) helper.getView(R.id.tv_number);
            if (StringUtils.isEmpty(item.getVtiName())) {
                numberTv.setText(Html.fromHtml("<font color=\"#999999\">暂无型号</font>"));
            } else {
                numberTv.setText(item.getVtiName());
            }
            TextView addressTv = (TextView) helper.getView(R.id.tv_address);
            // The address view exists only in the default layout, so the terminal branch never
            // looks it up.
            if (StringUtils.isEmpty(item.getAddress())) {
                addressTv.setText(Html.fromHtml("<font color=\"#999999\">暂无地址</font>"));
            } else {
                addressTv.setText(item.getAddress());
            }
        }else{
            // These rules must stay in step with the default branch above; a change there, such as
            // to the status priority, has to be repeated here.
            TextView plateTv = (TextView) helper.getView(R.id.tv_plate);
            if (!StringUtils.isEmpty(item.getProjectInnerNo()) && !StringUtils.isEmpty(item.getVehLicense())) {
                plateTv.setText(item.getProjectInnerNo() + "(" + item.getVehLicense() + ")");
            } else if (!StringUtils.isEmpty(item.getProjectInnerNo())) {
                plateTv.setText(item.getProjectInnerNo());
            } else if (!StringUtils.isEmpty(item.getVehLicense())) {
                plateTv.setText(item.getVehLicense());
            } else {
                plateTv.setText(Html.fromHtml("<font color=\"#999999\">暂无车牌</font>"));
            }
            TextView nameTv = (TextView) helper.getView(R.id.tv_name);

            TextView teamTv = (TextView) helper.getView(R.id.tv_team);
            if (StringUtils.isEmpty(item.getVehGroupName())) {
                teamTv.setText(Html.fromHtml("<font color=\"#999999\">暂无车队</font>"));
            } else {
                teamTv.setText(item.getVehGroupName());
            }
            TextView stateTv = (TextView) helper.getView(R.id.tv_state);
            if ("1".equals(item.getWorkStatus())) {
                stateTv.setText(Html.fromHtml("<font color=\"#3E99F6\">作业</font>"));
            } else if ("维修".equals(item.getEnableStatus())) {
                stateTv.setText(Html.fromHtml("<font color=\"#ff9813\">维修</font>"));
            }else if ("无终端".equals(item.getEnableStatus())) {
                stateTv.setText(Html.fromHtml("<font color=\"#ff9813\">无终端</font>"));
            } else if ("0".equals(item.getOnlineStatus())) {
                stateTv.setText(Html.fromHtml("<font color=\"#75D126\">在线</font>"));
            } else {
                stateTv.setText(Html.fromHtml("<font color=\"#bbbbbb\">离线</font>"));
            }
            TextView typeTv = (TextView) helper.getView(R.id.tv_type);
            if (StringUtils.isEmpty(item.getVehClassName())) {
                typeTv.setText(Html.fromHtml("<font color=\"#999999\">暂无类型</font>"));
            } else {
                typeTv.setText(item.getVehClassName());
            }
            TextView numberTv = (TextView) helper.getView(R.id.tv_number);
            if (StringUtils.isEmpty(item.getVtiName())) {
                numberTv.setText(Html.fromHtml("<font color=\"#999999\">暂无型号</font>"));
            } else {
                numberTv.setText(item.getVtiName());
            }
        }

    }
}
