/*
 * Checkbox list of people. Each row shows the name, with empty text for null, and one of two
 * checkbox icons chosen by the item's isChecked flag. The checked state lives on the items, so a
 * caller changes the flag and refreshes the adapter to update the icon.
 */
package com.obravik.common_library.widgets.dialog.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.network_library.model.PeopleListBean;

public class PeopleAdapter extends MyBaseQuickAdapter<PeopleListBean, MyBaseViewHolder> {

    private Context context;
    public PeopleAdapter(Context context) {
        super(R.layout.common_people_dialog_item);
        this.context = context;
    }


    @Override
    public void convert(MyBaseViewHolder holder, PeopleListBean item) {
        TextView textView = holder.getView(R.id.tv_name);
        textView.setText(item.getName() == null ? "" : item.getName());
        ImageView img_show = holder.getView(R.id.img_show);
        // A checked person gets common_checkbox_icons; any other gets common_checkbox_icon.
        if (item.isChecked()){
            img_show.setImageResource(R.mipmap.common_checkbox_icons);
        }else {
            img_show.setImageResource(R.mipmap.common_checkbox_icon);
        }
    }
}
