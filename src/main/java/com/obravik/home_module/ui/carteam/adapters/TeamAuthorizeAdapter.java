/*
 * Fills one row of a vehicle grant list from a CarGrantBean. The row shows the license plate, or
 * the project inner number when the plate is empty, along with the vehicle class and group names.
 * It then paints the row background and check icon from the bean's selected flag. The look depends
 * only on item.isSelected(), so whatever changes that flag must rebind the row before the change
 * shows.
 */
package com.obravik.home_module.ui.carteam.adapters;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.team.CarGrantBean;

public class TeamAuthorizeAdapter extends MyBaseQuickAdapter<CarGrantBean, MyBaseViewHolder> {

    public TeamAuthorizeAdapter() {
        // The row layout is fixed here, and no initial list is passed to the base adapter.
        super(R.layout.adapter_car_authorize, null);
    }

    @Override
    public void convert(MyBaseViewHolder helper, CarGrantBean item) {
        LinearLayout linItem = (LinearLayout) helper.getView(R.id.lin_item);
        TextView tvPlate = (TextView) helper.getView(R.id.tv_plate);
        // StringUtils.isEmpty counts null as empty. For example, a plate of "" with inner number
        // "A12" shows "A12".
        tvPlate.setText(StringUtils.isEmpty(item.getVehLicense()) ? item.getProjectInnerNo() : item.getVehLicense());
        TextView tvType = (TextView) helper.getView(R.id.tv_type);
        tvType.setText(item.getVehClassName());
        TextView tvTeam = (TextView) helper.getView(R.id.tv_team);
        tvTeam.setText(item.getVehGroupName());
        ImageView imgChecked = (ImageView) helper.getView(R.id.icon_check);
        // Both branches set the background and the icon, because recycled row views would
        // otherwise keep the selection look of the item they showed before.
        if (item.isSelected()) {
            linItem.setBackgroundColor(Color.parseColor("#E6FDD2"));
            imgChecked.setBackgroundResource(R.mipmap.icon_team_checked2);
        } else {
            linItem.setBackgroundColor(Color.parseColor("#ffffff"));
            imgChecked.setBackgroundResource(R.mipmap.icon_team_uncheck);
        }

    }
}
