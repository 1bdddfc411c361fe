package com.obravik.common_library.utils.popwindow.adapters;

import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;

public class SettingPopAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {
    public SettingPopAdapter() {
        // Starts with no items; data is supplied later through the adapter.
        super(R.layout.common_item_setting_pop, null);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    public void convert(MyBaseViewHolder helper, T item) {
        TextView tvName = helper.getView(R.id.tv_name);
        // Only String items set the text; for any other type tv_name is left as it was.
        if (item instanceof String){
            tvName.setText(item.toString());
        }
    }
}
