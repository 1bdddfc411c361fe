/*
 * Binds each CarInfoBean to one vehicle contact row. The row shows plate, class, group and model
 * text, and uses greyed placeholder text when a field is empty. The driver area switches between a
 * single-driver layout and a comma-joined list of names, depending on how many drivers the vehicle
 * has. The phone icon, the phone text and the multi-driver text are registered with the holder as
 * child click targets, so the hosting screen handles their taps.
 */
package com.obravik.contacts_module.ui.contacts.adapters;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.manage.CarInfoBean;

import java.util.ArrayList;

public class CarContactsAdapter extends MyBaseQuickAdapter<CarInfoBean, MyBaseViewHolder> {

    public CarContactsAdapter() {
        // Starts with an empty ArrayList rather than null, so data can be set or added later.
        super(R.layout.contacts_adapter_car_contacts, new ArrayList<CarInfoBean>());
    }

    @Override
    public void convert(MyBaseViewHolder helper, CarInfoBean item) {
        LinearLayout singleDriverLayout = helper.getView(R.id.lin_driver_single);
        TextView moreDriverTextView = helper.getView(R.id.tv_driver_more);
        // Rows are recycled, so both driver views are hidden first and the branches below re-show
        // the one that applies. Without this, a row that last showed several drivers would keep
        // that layout. INVISIBLE keeps the single-driver layout's space reserved, while GONE
        // removes the multi-driver text entirely.
        singleDriverLayout.setVisibility(View.INVISIBLE);
        moreDriverTextView.setVisibility(View.GONE);

        ImageView phoneImageView = helper.getView(R.id.icon_phone);
        TextView plateTextView = helper.getView(R.id.tv_plate);
        // Plate text prefers both values together: inner number "A12" and license "XY123" give
        // "A12(XY123)". Otherwise it shows whichever value is non-empty, and greyed placeholder
        // text when neither is.
        if (!StringUtils.isEmpty(item.getProjectInnerNo()) && !StringUtils.isEmpty(item.getVehLicense())) {
            plateTextView.setText(item.getProjectInnerNo()+"("+item.getVehLicense()+")");
        } else if (!StringUtils.isEmpty(item.getProjectInnerNo())) {
            plateTextView.setText(item.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(item.getVehLicense())) {
            plateTextView.setText(item.getVehLicense());
        }
        else {
            // Html.fromHtml with a font tag renders the placeholder in grey so it stands apart
            // from real data. Type, group and model use the same pattern.
            plateTextView.setText(Html.fromHtml("<font color=\"#999999\">暂无车牌</font>"));
        }

        TextView typeTextView = helper.getView(R.id.tv_type);
        if (StringUtils.isEmpty(item.getVehClassName())) {
            typeTextView.setText(Html.fromHtml("<font color=\"#999999\">暂无类型</font>"));
        } else {
            typeTextView.setText(item.getVehClassName());
        }

        TextView teamTextView = helper.getView(R.id.tv_team);
        if (StringUtils.isEmpty(item.getVehGroupName())) {
            teamTextView.setText(Html.fromHtml("<font color=\"#999999\">暂无车队</font>"));
        } else {
            teamTextView.setText(item.getVehGroupName());
        }

        TextView numberTextView = helper.getView(R.id.tv_number);
        if (StringUtils.isEmpty(item.getVtiName())) {
            numberTextView.setText(Html.fromHtml("<font color=\"#999999\">暂无型号</font>"));
        } else {
            numberTextView.setText(item.getVtiName());
        }

        TextView deviceTextView = helper.getView(R.id.tv_device);
        TextView phoneTextView = helper.getView(R.id.tv_phone);
        // Cleared before the driver branch because a recycled row would otherwise keep a previous
        // vehicle's text. The multi-driver branch never sets the device or phone text.
        deviceTextView.setText("");
        phoneTextView.setText("");
        moreDriverTextView.setText("");
        // A null driver list and an empty one are treated the same: the phone icon is hidden and
        // the single layout shows placeholder name and phone text.
        if (item.getDrivers() == null || item.getDrivers().size() == 0) {
            phoneImageView.setVisibility(View.GONE);
            singleDriverLayout.setVisibility(View.VISIBLE);
            moreDriverTextView.setVisibility(View.GONE);
            deviceTextView.setText(Html.fromHtml("<font color=\"#999999\">暂无司机</font>"));
            // The phone placeholder depends on a role check. When the check fails, a longer
            // placeholder is shown instead.
            if(PermissionCodeUtils.checkRoleCode("10002")){
                phoneTextView.setText(Html.fromHtml("<font color=\"#999999\">暂无电话</font>"));
            }else{
                phoneTextView.setText(Html.fromHtml("<font color=\"#999999\">暂无电话，点击维护</font>"));
            }

        } else {
            phoneImageView.setVisibility(View.VISIBLE);
            // With exactly one driver, that driver's name and phone number are shown directly.
            if (item.getDrivers().size() == 1) {
                singleDriverLayout.setVisibility(View.VISIBLE);
                moreDriverTextView.setVisibility(View.GONE);
                deviceTextView.setText(item.getDrivers().get(0).getEmpName());
                phoneTextView.setText(item.getDrivers().get(0).getPhoneNum());
            } else {
                singleDriverLayout.setVisibility(View.GONE);
                moreDriverTextView.setVisibility(View.VISIBLE);
                // Each name is added with a leading comma, and the first character is dropped
                // afterwards. For example, drivers "Li" and "Wang" build ",Li,Wang", which becomes
                // "Li,Wang". This branch has at least two drivers, so the string always holds at
                // least one comma.
                String strName = "";
                for (int i = 0; i < item.getDrivers().size(); i++) {
                    strName += "," + item.getDrivers().get(i).getEmpName();
                }
                if (!StringUtils.isEmpty(strName)) {
                    strName = strName.substring(1);
                }
                moreDriverTextView.setText(strName);
            }
        }

        // Registered again on every bind. Taps on these views go to the adapter's child click
        // listener and are not handled in this class.
        helper.addOnClickListener(R.id.icon_phone);
        helper.addOnClickListener(R.id.tv_phone);
        helper.addOnClickListener(R.id.tv_driver_more);
    }
}
