/*
 * Shows GetReportOrgTreeBean entries as plain rows, with their text in the shared org row layout.
 * Unlike the tree selection adapter, it hides the children indicator for every entry and registers
 * no child clicks, so these rows offer no way to go deeper.
 */
package com.obravik.contacts_module.ui.contacts.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.people.GetReportOrgTreeBean;

public final class OrgTreeSelectSearchAdapter extends MyBaseQuickAdapter<GetReportOrgTreeBean, MyBaseViewHolder> {

    public OrgTreeSelectSearchAdapter() {
        super(R.layout.item_contacts_people_new_org);
    }

    /**
     * 用于实现数据在item的显示
     *
     * @param holder ViewHolder
     * @param item   数据对象
     */
    @Override
    public void convert(@Nullable MyBaseViewHolder holder, @Nullable GetReportOrgTreeBean item) {
        if (holder == null || item == null) {
            return;
        }

        // The text falls back through StrUtil.getDefaultValue when the bean has none.
        holder.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getText()));

        int childrenLayoutId = R.id.childrenLinearLayout;

        LinearLayout linearLayout = holder.getView(childrenLayoutId);
        // Hidden unconditionally, whether or not the entry has children.
        linearLayout.setVisibility(View.GONE);

    }
}
