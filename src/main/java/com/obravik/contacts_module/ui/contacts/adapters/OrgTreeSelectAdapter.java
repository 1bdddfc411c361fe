/*
 * Lists GetReportOrgTreeBean entries by their text, reusing the org row layout. The children
 * indicator is shown only for entries that have children. The indicator is registered as a child
 * click target so the hosting screen can react when it is tapped.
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

public final class OrgTreeSelectAdapter extends MyBaseQuickAdapter<GetReportOrgTreeBean, MyBaseViewHolder> {

    public OrgTreeSelectAdapter() {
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

        holder.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getText()));

        int childrenLayoutId = R.id.childrenLinearLayout;
        // setGone and the explicit visibility call below apply the same rule, hiding the indicator
        // when the entry has no children. The later setVisibility call is the one that takes
        // effect.
        holder.setGone(childrenLayoutId, !item.isHasChildren());
        LinearLayout linearLayout = holder.getView(childrenLayoutId);
        if (item.isHasChildren()) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        // Registered even when the indicator is hidden. A GONE view receives no taps, so only
        // entries with children can report this click.
        holder.addOnClickListener(childrenLayoutId);
    }
}
