/*
 * Binds each OilHistroyListBean to a row of adapter_add_oil_statistics1, showing a one-based row
 * number, the vehicle label, the added volume in litres and the cost. An empty volume or cost
 * falls back to "0", so a row never shows a bare unit.
 */
package com.obravik.home_module.ui.refuel.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OilHistroyListBean;

/**
 * Function:司机填写手工加油记录
 */
public class AddOilStatisticsAdapter extends MyBaseQuickAdapter<OilHistroyListBean, MyBaseViewHolder> {
    public AddOilStatisticsAdapter() {
        super(R.layout.adapter_add_oil_statistics1);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OilHistroyListBean item) {
        TextView tv_number = (TextView) helper.getView(R.id.tv_number);
        // Addition runs left to right, so layout position 0 becomes the int 1 before the "" turns
        // it into the text "1".
        tv_number.setText(helper.getLayoutPosition()+1 + "");

        TextView tvPlate = (TextView) helper.getView(R.id.tv_plate);
        // Inner number "A12" with license "B345" yields "A12(B345)". If only one is non-empty, it
        // stands alone. With neither, the text is cleared so a reused row drops its old plate.
        if (!StringUtils.isEmpty(item.getProjectInnerNo())
                && !StringUtils.isEmpty(item.getVehLicense())) {
            tvPlate.setText(item.getProjectInnerNo() + "(" + item.getVehLicense() + ")");
        } else if (!StringUtils.isEmpty(item.getProjectInnerNo())) {
            tvPlate.setText(item.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(item.getVehLicense())) {
            tvPlate.setText(item.getVehLicense());
        } else {
            tvPlate.setText("");
        }

        TextView tv_quantity = (TextView) helper.getView(R.id.tv_quantity);
        tv_quantity.setText("加油量：" + (StringUtils.isEmpty(item.getOilAddVolume()) ? "0" : item.getOilAddVolume()) + "L");

        TextView tv_money = (TextView) helper.getView(R.id.tv_money);
        tv_money.setText("¥" + (StringUtils.isEmpty(item.getOilAddCost()) ? "0" : item.getOilAddCost()));
    }
}
