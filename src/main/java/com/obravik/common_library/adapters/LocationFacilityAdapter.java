/*
 * Lists facility types as checkable rows, each with a shortened type name, its facility count and
 * a checked or unchecked icon. The checked flag drives both the text colour and the icon.
 */
package com.obravik.common_library.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.network_library.model.FacTypeCountListBean;

import androidx.core.content.ContextCompat;

public class LocationFacilityAdapter extends MyBaseQuickAdapter<FacTypeCountListBean, MyBaseViewHolder> {

    private Context context;

    public LocationFacilityAdapter(Context context) {
        super(R.layout.common_adapter_location_facility);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, FacTypeCountListBean item) {
        TextView nameTv = (TextView) helper.getView(R.id.tv_name);
       // A type name such as "Trash bins" with count "7" is cut to its first five characters and
       // shows "Trash...(7)"; a name of five characters or fewer is kept whole. Without a name the
       // text is cleared, even if a count exists.
       if (!StringUtils.isEmpty(item.getFacilityTypeName()) && !StringUtils.isEmpty(item.getFacilityTypeCount())) {
            nameTv.setText((item.getFacilityTypeName().length() > 5 ? item.getFacilityTypeName().substring(0,5)+"...":item.getFacilityTypeName()) + "(" + item.getFacilityTypeCount() + ")");
        } else if (!StringUtils.isEmpty(item.getFacilityTypeName())) {
            nameTv.setText(item.getFacilityTypeName().length() > 5 ? item.getFacilityTypeName().substring(0,5)+"...":item.getFacilityTypeName());
        } else {
            nameTv.setText("");
        }
        ImageView iconChecked = helper.getView(R.id.icon_checked);
        // Checked rows use the highlight colour and the checked icon. Both are reset otherwise,
        // because holders are reused.
        if(item.isChecked()){
            nameTv.setTextColor(ContextCompat.getColor(context, R.color.base_color_75D126));
            iconChecked.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_tree_checked));
        }else{
            nameTv.setTextColor(ContextCompat.getColor(context, R.color.base_black));
            iconChecked.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_tree_uncheck));
        }
    }
}
