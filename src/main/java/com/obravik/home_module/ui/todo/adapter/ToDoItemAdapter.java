/*
 * Binds one property row inside a to-do card: the property name goes to the title text and its
 * value to the second text, each passed through StrUtil.getDefaultValue.
 */
package com.obravik.home_module.ui.todo.adapter;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.todo.ToDoItemBean;

/**
 *
 * 功能: 待办事宜适配器子 adapter
 */

public class ToDoItemAdapter extends MyBaseQuickAdapter<ToDoItemBean, MyBaseViewHolder> {

    public ToDoItemAdapter() {
        super(R.layout.home_item_to_do_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, ToDoItemBean item) {
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getPropName()));
        helper.setText(R.id.twoTextView, StrUtil.getDefaultValue(item.getPropValue()));
    }
}
