/*
 * Binds one ranked row of a vehicle report list: a rank badge or number, a vehicle identifier, a
 * vehicle class and one formatted metric. The generic item is checked at runtime against four row
 * bean types, and the type that matches picks which metric is shown and how it is labelled. An
 * item of any other type leaves all three text fields empty.
 */
package com.obravik.home_module.ui.report.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.report.DataAlarmBean1;
import com.obravik.network_library.model.report.DataDutyBean1;
import com.obravik.network_library.model.report.DataEcBean;
import com.obravik.network_library.model.report.DataWorkBean;

/**
 * 报表
 */
public class ReportFormAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {

    public ReportFormAdapter() {
        // Starts with no data; rows arrive later through setNewData calls from the fragment.
        super(R.layout.adapter_report_form, null);
    }

    @Override
    public void convert(MyBaseViewHolder helper, T item) {
        ImageView icon_rank = helper.getView(R.id.icon_rank);
        TextView rank = helper.getView(R.id.tv_rank);
        // Both rank views are hidden first because view holders are recycled, so a holder that
        // showed a medal at position 0 would otherwise keep it when rebound at position 5.
        icon_rank.setVisibility(View.GONE);
        rank.setVisibility(View.GONE);
        TextView plate = helper.getView(R.id.tv_plate);
        TextView type = helper.getView(R.id.tv_type);
        TextView attendance = helper.getView(R.id.tv_attendance);

        // Positions 0 to 2 get medal images, and later rows show a one-based number, so position 3
        // shows "4"; rank follows list order only.
        if (helper.getLayoutPosition() == 0) {
            icon_rank.setBackgroundResource(R.mipmap.icon_report_rank1);
            icon_rank.setVisibility(View.VISIBLE);
        } else if (helper.getLayoutPosition() == 1) {
            icon_rank.setBackgroundResource(R.mipmap.icon_report_rank2);
            icon_rank.setVisibility(View.VISIBLE);
        } else if (helper.getLayoutPosition() == 2) {
            icon_rank.setBackgroundResource(R.mipmap.icon_report_rank3);
            icon_rank.setVisibility(View.VISIBLE);
        } else {
            rank.setVisibility(View.VISIBLE);
            rank.setText(String.valueOf(helper.getLayoutPosition() + 1));
        }
        // Empty defaults overwrite text left by a recycled row when the item matches none of the
        // four types.
        String plates = "";
        String types = "";
        String dates = "";
        if (item instanceof DataDutyBean1.VehicleAttListBean) {
            //车辆出勤统计
            DataDutyBean1.VehicleAttListBean dataDutyBean1 = (DataDutyBean1.VehicleAttListBean) item;
            // The licence is used unless it is null or empty, in which case the manufacturing
            // number takes its place; the same fallback applies to every type below.
            plates = !StringUtils.isEmpty(dataDutyBean1.getLicense()) ? dataDutyBean1.getLicense() : dataDutyBean1.getManufacturingNo();
            types = dataDutyBean1.getVehClass();
            // An attendance of 20 is shown as "出勤：20天".
            dates = "出勤：" + dataDutyBean1.getAttendance() + "天";

        } else if (item instanceof DataWorkBean.VehWorkListBean) {
            //工作通行里程统计
            DataWorkBean.VehWorkListBean dataWorkBean = (DataWorkBean.VehWorkListBean) item;
            plates = !StringUtils.isEmpty(dataWorkBean.getLicense()) ? dataWorkBean.getLicense() : dataWorkBean.getManufacturingNo();
            types = dataWorkBean.getVehClass();
            // Mileage gets only a "km" suffix, so 12.5 is shown as "12.5km".
            dates = dataWorkBean.getWorkMileage() + "km";

        } else if (item instanceof DataAlarmBean1.VehAlarmListBean) {
            //车辆异常统计
            DataAlarmBean1.VehAlarmListBean dataAlarmBean = (DataAlarmBean1.VehAlarmListBean) item;
            plates = !StringUtils.isEmpty(dataAlarmBean.getLicense()) ? dataAlarmBean.getLicense() : dataAlarmBean.getManufacturingNo();
            types = dataAlarmBean.getVehClass();
            dates = "异常：" + dataAlarmBean.getCount() + "次";

        } else if (item instanceof DataEcBean.VehECListBean) {
            //车辆行驶里程统计
            DataEcBean.VehECListBean dataEcBean = (DataEcBean.VehECListBean) item;
            plates = !StringUtils.isEmpty(dataEcBean.getLicense()) ? dataEcBean.getLicense() : dataEcBean.getManufacturingNo();
            types = dataEcBean.getVehClass();
            dates = dataEcBean.getMileage() + "km";
        }

        plate.setText(plates);
        type.setText(types);
        attendance.setText(dates);
    }
}
