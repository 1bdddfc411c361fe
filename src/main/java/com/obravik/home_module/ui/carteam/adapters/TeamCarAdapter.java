/*
 * Fills a team vehicle row from a CarGrantBean. One label joins the inner number and plate, and
 * the vehicle class is shown beside it. Child click listeners are registered for the content and
 * delete areas, so taps reach the host through the adapter's child-click callback rather than its
 * item click.
 */
package com.obravik.home_module.ui.carteam.adapters;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.team.CarGrantBean;

public class TeamCarAdapter extends MyBaseQuickAdapter<CarGrantBean, MyBaseViewHolder> {

    public TeamCarAdapter() {
        super(R.layout.adapter_team_car, null);
    }

    @Override
    public void convert(MyBaseViewHolder helper, CarGrantBean item) {
        TextView tvPlate = (TextView) helper.getView(R.id.tv_plate);
        // With inner number "A12" and plate "XYZ" the label reads "A12(XYZ)". If only one is
        // present, that one is shown alone; if neither is, the label is cleared.
        if (!StringUtils.isEmpty(item.getProjectInnerNo()) && !StringUtils.isEmpty(item.getVehLicense())) {
            tvPlate.setText(item.getProjectInnerNo()+"("+item.getVehLicense()+")");
        } else if (!StringUtils.isEmpty(item.getProjectInnerNo())) {
            tvPlate.setText(item.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(item.getVehLicense())) {
            tvPlate.setText(item.getVehLicense());
        } else {
            // Clearing explicitly stops a recycled view from keeping an earlier row's label.
            tvPlate.setText("");
        }
        TextView tvType = (TextView) helper.getView(R.id.tv_type);
        tvType.setText(item.getVehClassName());
        // The visibility check reads the text just set. INVISIBLE keeps the view's space in the
        // layout, unlike GONE.
        if(StringUtils.isEmpty(tvPlate.getText().toString()))
            tvPlate.setVisibility(View.INVISIBLE);
        else tvPlate.setVisibility(View.VISIBLE);
        // Registration is chained on the returned holder, and both ids must exist in
        // adapter_team_car.
        helper.addOnClickListener(R.id.lin_content).addOnClickListener(R.id.lin_delete);

    }
}
