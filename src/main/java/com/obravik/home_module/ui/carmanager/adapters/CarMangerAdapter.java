/*
 * Turns each CarInfoBean into one row of the home_item_car_manager layout. convert builds a title
 * line and a type/model line, fills address and last time, and sets a colored status label. Fixed
 * placeholder text stands in for any missing value.
 */
package com.obravik.home_module.ui.carmanager.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.manage.CarInfoBean;

public class CarMangerAdapter extends MyBaseQuickAdapter<CarInfoBean, MyBaseViewHolder> {

    public CarMangerAdapter() {
        super(R.layout.home_item_car_manager);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, CarInfoBean item) {
        StringBuilder stringBuilder = new StringBuilder();
        // Title rule: with both values the result is inner number then license in parentheses, for
        // example "A12" and "X1" give "A12(X1)". With one value it shows that one alone, and with
        // neither it shows the placeholder.
        if ((!TextUtils.isEmpty(item.getProjectInnerNo())) && (!StringUtils.isEmpty(item.getVehLicense())))
        {
            stringBuilder.append(item.getProjectInnerNo()).append("(").append(item.getVehLicense()).append(")");
        }else if (!TextUtils.isEmpty(item.getProjectInnerNo())){
            stringBuilder.append(item.getProjectInnerNo());
        }else if (!TextUtils.isEmpty(item.getVehLicense())){
            stringBuilder.append(item.getVehLicense());
        }else {
            stringBuilder.append("暂无车牌");
        }
        // The fleet name is appended with no separator, so the example becomes "A12(X1)" directly
        // followed by the fleet name or its placeholder.
        if (TextUtils.isEmpty(item.getVehGroupName())){
            stringBuilder.append("暂无车队");
        }else {
            stringBuilder.append(item.getVehGroupName());
        }
        helper.setText(R.id.oneTextView,
                stringBuilder.toString());
        stringBuilder = new StringBuilder();
        // Type and model are likewise joined with no separator between them.
        if (StringUtils.isEmpty(item.getVehClassName())){
            stringBuilder.append("暂无类型");
        }else
            stringBuilder.append(item.getVehClassName());
        if (StringUtils.isEmpty(item.getVtiName())){
            stringBuilder.append("暂无型号");
        }else
            stringBuilder.append(item.getVtiName());
        helper.setText(R.id.twoTextView,stringBuilder.toString());

        helper.setText(R.id.addressTextView, StrUtil.getDefaultValue(item.getAddress(), "暂无地址"));
        // The timestamp is formatted with TimeUtil.FORMAT2 before the default is applied, so the
        // default acts on the formatted string.
        helper.setText(R.id.timeTextView, StrUtil.getDefaultValue(TimeUtil.long2String(item.getRecentAcconTime(), TimeUtil.FORMAT2)));

        TextView textView = helper.getView(R.id.stateTextView);

        // Checks run in priority order: work status "1" wins, then the two enable statuses, then
        // online status "0", and anything else falls to offline. Every branch sets a color, so a
        // reused row never keeps the previous item's color.
        String workStatus = "离线";
        if (TextUtils.equals(item.getWorkStatus(),"1")){
            textView.setTextColor(Color.parseColor("#3E99F6"));
            workStatus ="作业";
        }else if (TextUtils.equals(item.getEnableStatus(), "维修")){
            textView.setTextColor(Color.parseColor("#ff9813"));
            workStatus ="维修";
        }else if (TextUtils.equals(item.getEnableStatus(), "无终端")) {
            workStatus ="无终端";
            textView.setTextColor(Color.parseColor("#ff9813"));
        }else if (TextUtils.equals(item.getOnlineStatus(), "0")){
            textView.setTextColor(Color.parseColor("#75D126"));
            workStatus ="在线";
        }else {
            textView.setTextColor(Color.parseColor("#bbbbbb"));
            workStatus = "离线";
        }
        textView.setText(workStatus);
    }
}
