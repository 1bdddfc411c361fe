/*
 * Binds each vehicle summary from OilStatisticsAnalysisBean to a row of
 * adapter_oilwear_statistics. The row shows the vehicle label, added volume, mileage and average
 * consumption as bare numbers with no units added here. Any empty value shows "0".
 */
package com.obravik.home_module.ui.refuel.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OilStatisticsAnalysisBean;

/**
 * Function:车辆油耗分析统计
 */
public class OilWearAnalyzeAdapter extends MyBaseQuickAdapter<OilStatisticsAnalysisBean.SummaryListBean, MyBaseViewHolder> {
    public OilWearAnalyzeAdapter() {
        super(R.layout.adapter_oilwear_statistics);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OilStatisticsAnalysisBean.SummaryListBean item) {
        TextView tvPlate = (TextView) helper.getView(R.id.tv_plate);
        // "A12" and "B345" give "A12(B345)"; one part alone is shown as is; with neither, the text
        // is cleared.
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

        TextView tv_oil_volume = (TextView) helper.getView(R.id.tv_oil_volume);
        // Values are passed through as the received strings, with no rounding or formatting.
        tv_oil_volume.setText(StringUtils.isEmpty(item.getOilAddVolume()) ? "0" : item.getOilAddVolume());

        TextView tv_run_mile= (TextView) helper.getView(R.id.tv_run_mile);
        tv_run_mile.setText(StringUtils.isEmpty(item.getMileage()) ? "0" : item.getMileage());

        TextView tv_avg_oilwear= (TextView) helper.getView(R.id.tv_avg_oilwear);
        tv_avg_oilwear.setText(StringUtils.isEmpty(item.getAvgOilwear())? "0" : item.getAvgOilwear());
    }
}
