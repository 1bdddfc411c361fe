/*
 * Lists vehicles in rows of adapter_oil_select_car_mangage. A row shows either the lin_temp block
 * or the lin_real details block, chosen by position and by the current user's role codes as
 * checked through PermissionCodeUtils. In the details, each empty field gets a grey placeholder
 * text instead of being left blank.
 */
package com.obravik.home_module.ui.refuel.adapter;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.model.manage.CarInfoBean;

/**
 * Function:  油耗统计/安全及绩效——用油管理——车辆
 */
public class OilSelectCarManageAdapter extends MyBaseQuickAdapter<CarInfoBean, MyBaseViewHolder> {
    public OilSelectCarManageAdapter() {
        super(R.layout.adapter_oil_select_car_mangage);
    }

    @Override
    public void convert(MyBaseViewHolder helper, CarInfoBean item) {
        LinearLayout lin_real = (LinearLayout) helper.getView(R.id.lin_real);
        LinearLayout lin_temp = (LinearLayout) helper.getView(R.id.lin_temp);
        // Only position 0 can take the lin_temp block, and only when role code "10001" or "10002"
        // passes the check. For other users, position 0 shows real data like every other row. This
        // uses getAdapterPosition, unlike the layout position used by the driver car list.
        if (helper.getAdapterPosition() == 0 && (PermissionCodeUtils.checkRoleCode("10001") || PermissionCodeUtils.checkRoleCode("10002"))) {
            lin_real.setVisibility(View.GONE);
            lin_temp.setVisibility(View.VISIBLE);
        } else {
            lin_real.setVisibility(View.VISIBLE);
            lin_temp.setVisibility(View.GONE);
            TextView tvPlate = (TextView) helper.getView(R.id.tv_plate);
            if (!StringUtils.isEmpty(item.getProjectInnerNo())
                    && !StringUtils.isEmpty(item.getVehLicense())) {
                tvPlate.setText(item.getProjectInnerNo() + "(" + item.getVehLicense() + ")");
            } else if (!StringUtils.isEmpty(item.getProjectInnerNo())) {
                tvPlate.setText(item.getProjectInnerNo());
            } else if (!StringUtils.isEmpty(item.getVehLicense())) {
                tvPlate.setText(item.getVehLicense());
            } else {
                // Html.fromHtml turns the font tag into a grey span, so placeholders stand out
                // from real values in the same TextView.
                tvPlate.setText(Html.fromHtml("<font color=\"#999999\">暂无车牌</font>"));
            }

            // Type, model and team each follow the same rule: the real value when non-empty,
            // otherwise a grey placeholder naming that field.
            TextView tvCarType = (TextView) helper.getView(R.id.tv_car_type);
            if (StringUtils.isEmpty(item.getVehClassName())) {
                tvCarType.setText(Html.fromHtml("<font color=\"#999999\">暂无类型</font>"));
            } else {
                tvCarType.setText(item.getVehClassName());
            }

            TextView tvModel = (TextView) helper.getView(R.id.tv_car_model);
            if (StringUtils.isEmpty(item.getVtiName())) {
                tvModel.setText(Html.fromHtml("<font color=\"#999999\">暂无型号</font>"));
            } else {
                tvModel.setText(item.getVtiName());
            }

            TextView tvTeam = (TextView) helper.getView(R.id.tv_team);
            if (StringUtils.isEmpty(item.getVehGroupName())) {
                tvTeam.setText(Html.fromHtml("<font color=\"#999999\">暂无车队</font>"));
            } else {
                tvTeam.setText(item.getVehGroupName());
            }
        }
    }
}
