/*
 * Shows one organization row per ContactsPeopleOgrBean, with the org name, a people count and an
 * indicator for whether the org has children. Taps on rows that have children are passed to an
 * optional listener. Taps on rows without children show a toast instead. The showPeopleCount flag
 * picks the count format; setShowPeople changes it and rebinds every row.
 */
package com.obravik.contacts_module.ui.contacts.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.contacts.interfaces.ContactsPeopleOrgAdapterOnItemClickLister;
import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;

import toast.ToastUtils;

public final class ContactsPeopleOrgAdapter extends MyBaseQuickAdapter<ContactsPeopleOgrBean, MyBaseViewHolder> {

    /**
     * Nullable callback, read through the getter at tap time. Replacing it with the setter
     * therefore also affects rows that are already bound.
     */
    @Nullable
    private ContactsPeopleOrgAdapterOnItemClickLister contactsPeopleOrgAdapterOnItemClickLister;
    // adapter界面统一显示（数值）人 根据总数
    private boolean showPeopleCount;

    public ContactsPeopleOrgAdapter(@Nullable ContactsPeopleOrgAdapterOnItemClickLister contactsPeopleOrgAdapterOnItemClickLister) {
        super(R.layout.item_contacts_people_new_org);
        this.contactsPeopleOrgAdapterOnItemClickLister = contactsPeopleOrgAdapterOnItemClickLister;
        // The total-count display is the default.
        this.showPeopleCount = true;
    }

    @Nullable
    public final ContactsPeopleOrgAdapterOnItemClickLister getContactsPeopleOrgAdapterOnItemClickLister() {
        return this.contactsPeopleOrgAdapterOnItemClickLister;
    }

    public final void setContactsPeopleOrgAdapterOnItemClickLister(@Nullable ContactsPeopleOrgAdapterOnItemClickLister contactsPeopleOrgAdapterOnItemClickLister) {
        this.contactsPeopleOrgAdapterOnItemClickLister = contactsPeopleOrgAdapterOnItemClickLister;
    }

    public final void setShowPeople(boolean showPeopleCount) {
        this.showPeopleCount = showPeopleCount;
        // Rebinds every row, since convert decides the count format.
        notifyDataSetChanged();
    }

    /**
     * 用于实现数据在item的显示
     *
     * @param holder ViewHolder
     * @param item   数据对象
     */
    @Override
    public void convert(@Nullable MyBaseViewHolder holder, @Nullable ContactsPeopleOgrBean item) {
        // A null holder or item leaves the row as it was.
        if (holder == null || item == null) {
            return;
        }

        holder.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getOrgName()));

        // When true, the count always shows and falls back to "0"; for example, empCount "12"
        // gives "(12人)". When false, showEmpCount is used and the count text is blank if that
        // value is empty.
        if (showPeopleCount) {
            holder.setText(R.id.countTextView, "(" + StrUtil.getDefaultValue(item.getEmpCount(), "0") + "人)");
        } else {
            String countStr = StrUtil.getDefaultValue(item.getShowEmpCount(), "");
            String countTitle = "";
            // The check uses the raw getter, not countStr, so an empty showEmpCount gives an empty
            // count text rather than "(人)".
            if (!TextUtils.isEmpty(item.getShowEmpCount())) {
                countTitle = "(" + countStr + "人)";
            }
            holder.setText(R.id.countTextView, countTitle);
        }

        LinearLayout linearLayout = holder.getView(R.id.childrenLinearLayout);
        // Visibility is set in both branches because a recycled row may carry the previous row's
        // state.
        if (item.isHasChildren()) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        ConstraintLayout constraintLayout = holder.getView(R.id.contentLinearLayout);
        // A new listener is attached on every bind and captures this bind's item, so a recycled
        // row reports its current item.
        constraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(@Nullable View v) {
                // Rows without children show a toast and never reach the listener.
                if (item.isHasChildren()) {
                    ContactsPeopleOrgAdapterOnItemClickLister contactsPeopleOrgAdapterOnItemClickLister =
                            ContactsPeopleOrgAdapter.this.getContactsPeopleOrgAdapterOnItemClickLister();
                    if (contactsPeopleOrgAdapterOnItemClickLister != null) {
                        contactsPeopleOrgAdapterOnItemClickLister.onItemClick(item);
                    }
                } else {
                    ToastUtils.show("下一级已经没有了数据");
                }
            }
        });
    }
}
