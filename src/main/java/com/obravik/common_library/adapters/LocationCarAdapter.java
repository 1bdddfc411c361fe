/*
 * Lists vehicle groups as checkable tree rows, each showing a shortened group name, its vehicle
 * count and a checked or unchecked icon. The text colour and the icon both follow the item's
 * checked flag.
 */
package com.obravik.common_library.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.network_library.model.GroupVehCountListBean;

import androidx.core.content.ContextCompat;

public class LocationCarAdapter extends MyBaseQuickAdapter<GroupVehCountListBean, MyBaseViewHolder> {

    private Context context;

    public LocationCarAdapter(Context context) {
        super(R.layout.common_adapter_location_car);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, GroupVehCountListBean item) {
        TextView nameTv = (TextView) helper.getView(R.id.tv_name);
        // Names longer than five characters are cut to five characters plus "...", so
        // "EastDistrict" with count "12" shows "EastD...(12)". The count appears only next to a
        // non-empty name; with no name the row is blank.
        if (!StringUtils.isEmpty(item.getVehGroupName()) && !StringUtils.isEmpty(item.getVehCount())) {
            nameTv.setText((item.getVehGroupName().length() > 5 ? item.getVehGroupName().substring(0,5)+"...":item.getVehGroupName()) + "(" + item.getVehCount() + ")");
        } else if (!StringUtils.isEmpty(item.getVehGroupName())) {
            nameTv.setText(item.getVehGroupName().length() > 5 ? item.getVehGroupName().substring(0,5)+"...":item.getVehGroupName());
        } else {
            nameTv.setText("");
        }

        ImageView iconChecked = helper.getView(R.id.icon_checked);
        // Both branches set the colour and the icon, so a reused row never carries the previous
        // group's checked look.
        if(item.isChecked()){
            nameTv.setTextColor(ContextCompat.getColor(context, R.color.base_color_75D126));
            iconChecked.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_tree_checked));
        }else{
            nameTv.setTextColor(ContextCompat.getColor(context, R.color.base_black));
            iconChecked.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_tree_uncheck));
        }
    }
}
