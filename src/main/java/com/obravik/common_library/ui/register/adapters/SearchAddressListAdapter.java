/*
 * Binds each search tip to a list row, putting its name in tv_text and its district in tv_desc.
 */
package com.obravik.common_library.ui.register.adapters;

import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;

public class SearchAddressListAdapter extends MyBaseQuickAdapter<Tip, MyBaseViewHolder> {
    public SearchAddressListAdapter() {
        super(R.layout.common_item_address_list_search);
    }

    @Override
    public void convert(MyBaseViewHolder helper, Tip item) {
        TextView tv_name = helper.getView(R.id.tv_text);
        TextView tv_address = helper.getView(R.id.tv_desc);

        String name = item.getName();
        // StringUtils.isEmpty is true for null as well as a zero-length string, so a missing name
        // or district is set as an empty string.
        tv_name.setText(StringUtils.isEmpty(name) ? "" : name);
        String address = item.getDistrict();
        tv_address.setText(StringUtils.isEmpty(address) ? "" : address);
    }
}
