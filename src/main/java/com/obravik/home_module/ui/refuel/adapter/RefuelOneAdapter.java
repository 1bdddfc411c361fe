/*
 * Binds each refuel history record into one list row, using the layout given to the base adapter
 * in the constructor. Each row shows the time, the volume with the 升 unit, the cost with a ¥
 * prefix and the address, plus a deputy marker that is visible only when the record's data flag is
 * "1".
 */
package com.obravik.home_module.ui.refuel.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OilHistroyListBean;

public class RefuelOneAdapter extends MyBaseQuickAdapter<OilHistroyListBean, MyBaseViewHolder> {

    public RefuelOneAdapter() {
        super(R.layout.adapter_refuel_one_list);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OilHistroyListBean item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(item.getOilAddTime());
        // An empty time hides the view with INVISIBLE rather than GONE, so the row keeps the space
        // the time would take.
        if (StringUtils.isEmpty(item.getOilAddTime())) {
            tv_time.setVisibility(View.INVISIBLE);
        } else {
            tv_time.setVisibility(View.VISIBLE);
        }
        TextView tv_oil_quantity = helper.getView(R.id.tv_oil_quantity);
        // An empty volume shows "0升"; otherwise the unit is appended, so "35.5" becomes "35.5升".
        tv_oil_quantity.setText(StringUtils.isEmpty(item.getOilAddVolume()) ? "0升" : item.getOilAddVolume() + "升");
        TextView tv_money = helper.getView(R.id.tv_money);
        // An empty cost shows "¥0"; otherwise the symbol is prefixed, so "120" becomes "¥120".
        tv_money.setText(StringUtils.isEmpty(item.getOilAddCost()) ? "¥0" : "¥" + item.getOilAddCost());
        TextView tv_address = helper.getView(R.id.tv_address);
        tv_address.setText(item.getAddress());
        TextView tv_deputy = helper.getView(R.id.tv_deputy);
        // Only flag "1" shows the deputy view; "0" and any other value hide it with GONE.
        if (item.getDataFlag().equals("0")) {
            tv_deputy.setVisibility(View.GONE);
        } else if (item.getDataFlag().equals("1")) {
            tv_deputy.setVisibility(View.VISIBLE);
        } else {
            tv_deputy.setVisibility(View.GONE);
        }

    }
}
