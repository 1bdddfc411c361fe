/*
 * Fills each car row of the contacts_item_car_manager layout from a CarInfoBean. The rows show a
 * title line of inner number, licence and fleet group, a line of vehicle class and model, the
 * address, the last time value formatted by TimeUtil, and a coloured status label. Missing fields
 * are replaced by fixed placeholder text.
 */
package com.obravik.contacts_module.ui.carmanager.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.manage.CarInfoBean;

public class CarMangerAdapter extends MyBaseQuickAdapter<CarInfoBean, MyBaseViewHolder> {

    public CarMangerAdapter() {
        super(R.layout.contacts_item_car_manager);
    }

    @Override
    public void convert(MyBaseViewHolder helper, CarInfoBean item) {
        StringBuilder oneBuilder = new StringBuilder();
        // With both present, inner number A12 and licence X1 give A12(X1). With only one, that one
        // is shown alone, and with neither, the no-plate placeholder is used.
        if (!TextUtils.isEmpty(item.getProjectInnerNo()) && !StringUtils.isEmpty(item.getVehLicense())) {
            oneBuilder.append(item.getProjectInnerNo()).append("(").append(item.getVehLicense()).append(")");
        } else if (!TextUtils.isEmpty(item.getProjectInnerNo())) {
            oneBuilder.append(item.getProjectInnerNo());
        } else if (!TextUtils.isEmpty(item.getVehLicense())) {
            oneBuilder.append(item.getVehLicense());
        } else {
            oneBuilder.append("暂无车牌");
        }

        // The group name, or its placeholder, is appended with no separator, so A12(X1) and group
        // North give A12(X1)North.
        if (TextUtils.isEmpty(item.getVehGroupName())) {
            oneBuilder.append("暂无车队");
        } else {
            oneBuilder.append(item.getVehGroupName());
        }

        helper.setText(R.id.oneTextView, oneBuilder.toString());

        StringBuilder twoBuilder = new StringBuilder();
        // Class and model are likewise joined with no separator between them.
        if (StringUtils.isEmpty(item.getVehClassName())) {
            twoBuilder.append("暂无类型");
        } else {
            twoBuilder.append(item.getVehClassName());
        }
        if (StringUtils.isEmpty(item.getVtiName())) {
            twoBuilder.append("暂无型号");
        } else {
            twoBuilder.append(item.getVtiName());
        }
        helper.setText(R.id.twoTextView, twoBuilder.toString());
        helper.setText(R.id.addressTextView, StrUtil.getDefaultValue(item.getAddress(), "暂无地址"));
        // This uses the one-argument getDefaultValue, unlike the address line above, which passes
        // its own placeholder.
        helper.setText(R.id.timeTextView, StrUtil.getDefaultValue(TimeUtil.long2String(item.getRecentAcconTime(), TimeUtil.FORMAT2)));

        //状态
        TextView stateTextView = helper.getView(R.id.stateTextView);
        String state;
        // Checks run in priority order. A work status of "1" wins over the enable status, which
        // wins over the online status. An online status of "0" shows the green online label, and
        // anything else, null included, falls through to grey offline.
        if (TextUtils.equals(item.getWorkStatus(), "1")) {
            stateTextView.setTextColor(Color.parseColor("#3E99F6"));
            state = "作业";
        } else if (TextUtils.equals(item.getEnableStatus(), "维修")) {
            stateTextView.setTextColor(Color.parseColor("#ff9813"));
            state = "维修";
        } else if (TextUtils.equals(item.getEnableStatus(), "无终端")) {
            stateTextView.setTextColor(Color.parseColor("#ff9813"));
            state = "无终端";
        } else if (TextUtils.equals(item.getOnlineStatus(), "0")) {
            stateTextView.setTextColor(Color.parseColor("#75D126"));
            state = "在线";
        } else {
            stateTextView.setTextColor(Color.parseColor("#bbbbbb"));
            state = "离线";
        }
        stateTextView.setText(state);

    }
}
