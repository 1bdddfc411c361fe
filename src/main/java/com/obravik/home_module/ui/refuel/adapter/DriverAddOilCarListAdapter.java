/*
 * Lists a driver's vehicles in rows of adapter_driver_car_list, each sized to a quarter of the
 * height passed at construction. The last position in the data shows the lin_other_car block
 * instead of vehicle details, so that item's fields are never read. Every other row shows plate,
 * team and class, hiding each text view whose value is empty.
 */
package com.obravik.home_module.ui.refuel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.navigation.DriverVehListBean;

/**
 * @description 司机加油车辆
 */

public class DriverAddOilCarListAdapter extends MyBaseQuickAdapter<DriverVehListBean, MyBaseViewHolder> {
    /**
     * Height in pixels given by the caller; it is only read in convert to size rows.
     */
    private int height;

    public DriverAddOilCarListAdapter(int screenHeight) {
        super(R.layout.adapter_driver_car_list);
        height=screenHeight;
    }

    @Override
    public void convert(MyBaseViewHolder helper, DriverVehListBean item) {
        LinearLayout lin_item = (LinearLayout) helper.getView(R.id.lin_item);
        ViewGroup.LayoutParams itemParams = lin_item.getLayoutParams();
        // Integer division, so 1921 gives 480. Every row gets this same height whatever its
        // content.
        itemParams.height = height / 4;
        lin_item.setLayoutParams(itemParams);

        LinearLayout ll_own_car = (LinearLayout) helper.getView(R.id.lin_own_car);
        LinearLayout ll_other_car = (LinearLayout) helper.getView(R.id.lin_other_car);
        // Each branch sets both blocks' visibility, because a row bound as the last one may later
        // be bound to another position, and the reverse.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            ll_own_car.setVisibility(View.GONE);
            ll_other_car.setVisibility(View.VISIBLE);
        } else {
            ll_own_car.setVisibility(View.VISIBLE);
            ll_other_car.setVisibility(View.GONE);
            TextView tvPlate = (TextView) helper.getView(R.id.tv_plate);
            if (!StringUtils.isEmpty(item.getProjectInnerNo())
                    && !StringUtils.isEmpty(item.getVehLicense())) {
                tvPlate.setText(item.getProjectInnerNo() + "(" + item.getVehLicense() + ")");
                tvPlate.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty(item.getProjectInnerNo())) {
                tvPlate.setText(item.getProjectInnerNo());
                tvPlate.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty(item.getVehLicense())) {
                tvPlate.setText(item.getVehLicense());
                tvPlate.setVisibility(View.VISIBLE);
            } else {
                // With no plate data the view is removed from the layout rather than left blank.
                tvPlate.setVisibility(View.GONE);
                tvPlate.setText("");
            }

            TextView tvTeam = (TextView) helper.getView(R.id.tv_team);
            tvTeam.setText(item.getVehGroupName());
            // Team and class follow the same order: the text is set first, then the view is hidden
            // when the value is empty.
            if (StringUtils.isEmpty(item.getVehGroupName())) {
                tvTeam.setVisibility(View.GONE);
            } else {
                tvTeam.setVisibility(View.VISIBLE);
            }

            TextView tvType = (TextView) helper.getView(R.id.tv_type);
            tvType.setText(item.getVehClassName());
            if (StringUtils.isEmpty(item.getVehClassName())) {
                tvType.setVisibility(View.GONE);
            } else {
                tvType.setVisibility(View.VISIBLE);
            }
        }

    }
}
