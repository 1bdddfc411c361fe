/*
 * Binds each item to a single-text row in the PopUtils menu. Only String items get their text set,
 * and the data arrives later through setNewData.
 */
package com.obravik.common_library.utils.popwindow;

import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;

/**
 * 默认选择弹窗适配器
 */
public class PopsAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {

    public PopsAdapter() {
        super(com.obravik.common_library.R.layout.common_adapter_pops, null);
    }

    @Override
    public void convert(MyBaseViewHolder holder, T data) {
        TextView tv_name = (TextView) holder.getView(com.obravik.common_library.R.id.tv_name);
        if (data instanceof String) {
            tv_name.setText(data.toString());
        }
    }
}
