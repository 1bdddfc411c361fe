/*
 * Shows one fuel change record per row: its change type, the fuel level and time before and after
 * the change, and the position where it happened.
 */
package com.obravik.common_library.adapters;

import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.network_library.model.OilChangeBean;

public class OilMessageAdapter extends MyBaseQuickAdapter<OilChangeBean, MyBaseViewHolder> {

    public OilMessageAdapter() {
        super(R.layout.adapter_oil_message);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OilChangeBean item) {
        // Each getter's value is set as returned, with no placeholder for empty fields. All six
        // views are written on each bind, so reused rows show only the current record.
        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(item.getChangeType());

        TextView tv_oil_mass_before = helper.getView(R.id.tv_oil_mass_before);
        tv_oil_mass_before.setText(item.getBeforeOil());

        TextView tv_oil_time_before = helper.getView(R.id.tv_oil_time_before);
        tv_oil_time_before.setText(item.getBeforeTime());

        TextView tv_oil_mass_after = helper.getView(R.id.tv_oil_mass_after);
        tv_oil_mass_after.setText(item.getAfterOil());

        TextView tv_oil_time_after = helper.getView(R.id.tv_oil_time_after);
        tv_oil_time_after.setText(item.getAfterTime());

        TextView tv_address = helper.getView(R.id.tv_address);
        tv_address.setText(item.getPosition());
    }
}
