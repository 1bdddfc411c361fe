/*
 * Binds YearCheckBean rows into an annual inspection record item: the plate line combines the
 * inner number and licence, and the type, vti name and inspection dates are copied from the bean
 * as they are.
 */
package com.obravik.home_module.ui.upkeep.adapters;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.YearCheckBean;

public class YearCheckRecordAdapter extends MyBaseQuickAdapter<YearCheckBean, MyBaseViewHolder> {

    public YearCheckRecordAdapter() {
        super(R.layout.adapter_year_check_record);
    }

    @Override
    public void convert(MyBaseViewHolder helper, YearCheckBean item) {

        TextView tv_plate = helper.getView(R.id.tv_plate);
        // Both present gives "N1(L2)" for inner number N1 and licence L2; if only one is present
        // it is shown alone, and with neither the text is cleared.
        if (!StringUtils.isEmpty(item.getProjectInnerNo()) && !StringUtils.isEmpty(item.getVehLicense())) {
            tv_plate.setText(item.getProjectInnerNo() + "(" + item.getVehLicense() + ")");
        } else if(!StringUtils.isEmpty(item.getProjectInnerNo())){
            tv_plate.setText(item.getProjectInnerNo());
        } else if(!StringUtils.isEmpty(item.getVehLicense())){
            tv_plate.setText(item.getVehLicense());
        } else {
            tv_plate.setText("");
        }

        // These fields have no fallback text, so a null value leaves the view empty.
        helper.<TextView>getView(R.id.tv_type).setText(item.getVehClassName());

        helper.<TextView>getView(R.id.tv_number).setText(item.getVtiName());

        helper.<TextView>getView(R.id.tv_start_time).setText(item.getInspectDate());

        helper.<TextView>getView(R.id.tv_end_time).setText(item.getInspectExpireDate());
    }
}
