/*
 * Binds each alarm row into the device-alarm item layout, showing the type, time, address and a
 * combined identifier. The address icon appears only when a position exists.
 */
package com.obravik.contacts_module.ui.device.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.HomeAlarmBean;

public class DeviceAlarmAdapter extends MyBaseQuickAdapter<HomeAlarmBean.RowsBean, MyBaseViewHolder> {
    public DeviceAlarmAdapter() {
        super(R.layout.contacts_adapter_device_alarm, null);
    }

    @Override
    public void convert(MyBaseViewHolder helper, HomeAlarmBean.RowsBean item) {
        ((TextView) helper.getView(R.id.tv_alarm_type)).setText(item.getAlarmType());
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getAlarmTime());
        TextView tvPlate = (TextView) helper.getView(R.id.tv_plate);
        // Both values give "M1(L2)" for manufacturing number M1 and license L2; with only one of
        // them, that one is shown; with neither, the text is cleared so a recycled holder doesn't
        // keep the old plate.
        if (!StringUtils.isEmpty(item.getManufacturingNo()) && !StringUtils.isEmpty(item.getLicense())) {
            tvPlate.setText(item.getManufacturingNo()+"("+item.getLicense()+")");
        } else if (!StringUtils.isEmpty(item.getManufacturingNo())) {
            tvPlate.setText(item.getManufacturingNo());
        } else if (!StringUtils.isEmpty(item.getLicense())) {
            tvPlate.setText(item.getLicense());
        } else {
            tvPlate.setText("");
        }
        ((TextView) helper.getView(R.id.tv_address)).setText(item.getPosition());
        ImageView imageView = (ImageView) helper.getView(R.id.image_address);
        // Visibility is set in both branches because holders are reused.
        if (!StringUtils.isEmpty(item.getPosition())) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
