/*
 * Binds per-vehicle entries of OilStatisticsBillBean to rows of adapter_oil_record. Each row shows
 * the label, cost, vehicle type group, refuel count, average and indicator consumption, volume and
 * mileage. Every numeric field falls back to a zero with its unit when empty, so sparse rows still
 * read "0L" or "0公里" rather than a blank.
 */
package com.obravik.home_module.ui.refuel.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OilStatisticsBillBean;

/**
 * The element type is the nested VehOilListBean, one entry per vehicle, not the outer bill bean.
 */
public class OilRecordAdapter extends MyBaseQuickAdapter<OilStatisticsBillBean.VehOilListBean, MyBaseViewHolder> {
    public OilRecordAdapter() {
        super(R.layout.adapter_oil_record);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OilStatisticsBillBean.VehOilListBean item) {
        //车牌号
        TextView tvPlate = (TextView) helper.getView(R.id.tv_plate);
        // Label rule: "A12" and "B345" give "A12(B345)"; a single part stands alone; neither
        // clears the text.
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

        //钱数
        TextView tv_money = (TextView) helper.getView(R.id.tv_money);
        // An empty cost shows "¥0", whereas DriverRecordListAdapter leaves the cost blank in that
        // case.
        tv_money.setText(StringUtils.isEmpty(item.getOilAddCost()) ? "¥0" : "¥" + item.getOilAddCost());

        //车辆类型
        helper.setText(R.id.tv_type, StringUtils.isEmpty(item.getVehTypeGroupName()) ? "" : item.getVehTypeGroupName());

        //加油次数
        TextView tv_add_oil_count = (TextView) helper.getView(R.id.tv_add_oil_count);
        tv_add_oil_count.setText(StringUtils.isEmpty(item.getOilAddCount()) ? "0" : "" + item.getOilAddCount());

        //平均油耗
        TextView tv_avg_oil_wear = (TextView) helper.getView(R.id.tv_avg_oil_wear);
        // Average and indicator consumption both read as litres per hundred kilometres, so "8.2"
        // shows as "8.2L/百公里".
        tv_avg_oil_wear.setText(StringUtils.isEmpty(item.getAvgOilwear()) ? "0L/百公里" : item.getAvgOilwear() + "L/百公里");

        //指标油耗
        helper.setText(R.id.tv_indicatorOil,
                !StringUtils.isEmpty(item.getIndicatorOil())?
                        item.getIndicatorOil()+"L/百公里":
                        "0L/百公里"
        );

        //加油量
        TextView tv_oil_add_volume = (TextView) helper.getView(R.id.tv_oil_add_volume);
        tv_oil_add_volume.setText(StringUtils.isEmpty(item.getOilAddVolume()) ? "0L" : item.getOilAddVolume() + "L");

        //营运里程
        helper.setText(R.id.tv_mileage,
                StringUtils.isEmpty(item.getMileage()) ? "0公里" : item.getMileage() + "公里"
        );
    }
}
