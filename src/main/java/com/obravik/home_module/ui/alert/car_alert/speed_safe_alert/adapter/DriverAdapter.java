/*
 * Binds each driver record to a list row that shows the driver's name followed by the phone number
 * in 【】 brackets. Tapping the row opens the phone dialer with that number.
 */
package com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.adapter;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.model.DriversBean;

public class DriverAdapter extends MyBaseQuickAdapter<DriversBean, MyBaseViewHolder> {

    public DriverAdapter() {
        super(R.layout.adapter_alert_appeal_driver);
    }

    @Override
    public void convert(MyBaseViewHolder helper, DriversBean bean) {
        // 点击拨打司机电话
        helper.itemView.setOnClickListener(v -> {
            // If the phone number is empty, the tap does nothing, but the row is still shown with
            // its brackets.
            if (!StringUtils.isEmpty(bean.getPhoneNum())) {
                // A tap that NoDoubleClickUtils reports as a repeat is dropped, so a fast double
                // tap opens the dialer only once.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    PhoneUtils.dial(bean.getPhoneNum());
                }
            }
        });
        // Built by string concatenation: name "A" and phone "123" show as "A【123】".
        helper.setText(R.id.personTextView, bean.getEmpName() + "【" + bean.getPhoneNum() + "】");

    }
}
