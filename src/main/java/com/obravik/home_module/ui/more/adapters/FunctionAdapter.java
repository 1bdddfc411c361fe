/*
 * Lists menu groups, each row a title plus a nested FunctionMenuAdapter created on every bind and
 * fed that group's menu list.
 */
package com.obravik.home_module.ui.more.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.maintain.UserMenuBean;

public final class FunctionAdapter extends MyBaseQuickAdapter<UserMenuBean, MyBaseViewHolder> {
    private boolean isEdit;

    public final boolean isEdit() {
        return this.isEdit;
    }

    /**
     * Changes the flag without notifying, unlike setEditModel, so rows pick it up only on their
     * next bind.
     */
    public final void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
    public final void setEditModel(boolean isEdit) {
        this.isEdit=isEdit;
        if (getItemCount()>0){
            notifyItemRangeChanged(0,getItemCount());
        }
    }
    public FunctionAdapter() {
        super(R.layout.home_item_function);
    }

    @Override
    public void convert(MyBaseViewHolder helper, UserMenuBean item) {
        if (helper != null && item != null){
            helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getModelName()));
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            FunctionMenuAdapter adapter = new FunctionMenuAdapter("Son");
            recyclerView.setAdapter(adapter);
            if (CollectionUtils.isNotEmpty(item.getMenuList())) {
                // Each nested grid takes edit mode from its own group item's isEdit, set before
                // the data so the first draw already uses it; a group with a null or empty menu
                // list gets an empty grid.
                adapter.setEditModel(item.isEdit());
                adapter.setNewData(item.getMenuList());
            }
        }
    }
}
