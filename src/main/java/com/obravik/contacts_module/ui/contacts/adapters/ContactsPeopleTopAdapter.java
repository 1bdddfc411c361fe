/*
 * Renders a sequence of organization names where position decides the styling. The first item
 * hides the hint view and later items show it. The last item uses one text colour and earlier
 * items use another. Taps on the name text are registered as child clicks for the hosting screen
 * to handle.
 */
package com.obravik.contacts_module.ui.contacts.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.contacts.bean.ContactsPeopleTopBean;

import androidx.core.content.ContextCompat;

public final class ContactsPeopleTopAdapter extends MyBaseQuickAdapter<ContactsPeopleTopBean, MyBaseViewHolder> {

    public ContactsPeopleTopAdapter() {
        super(R.layout.item_contacts_people_new_top);
    }

    /**
     * 用于实现数据在item的显示
     *
     * @param holder                ViewHolder
     * @param contactsPeopleTopBean 数据对象
     */
    @Override
    public void convert(@Nullable MyBaseViewHolder holder, @Nullable ContactsPeopleTopBean contactsPeopleTopBean) {
        if (holder == null || contactsPeopleTopBean == null) {
            return;
        }

        TextView hintTextView = holder.getView(R.id.hintTextView);
        TextView textView = holder.getView(R.id.textView);
        textView.setText(StrUtil.getDefaultValue(contactsPeopleTopBean.getOrgName()));
        // Registered on every bind so that taps on the name reach the adapter's child click
        // listener.
        holder.addOnClickListener(new int[]{R.id.textView});
        // A single item is both first and last, so it hides the hint and takes the last-item
        // colour. With three items: position 0 hides the hint and uses base_color_75D126; position
        // 1 shows the hint with the same colour; position 2 shows the hint and uses
        // base_color_5C6771.
        if (holder.getAbsoluteAdapterPosition() == 0 && this.getItemCount() == 1) {
            hintTextView.setVisibility(View.GONE);
            textView.setTextColor(ContextCompat.getColor(this.mContext, R.color.base_color_5C6771));
        } else {
            hintTextView.setVisibility(View.VISIBLE);
            if (holder.getAbsoluteAdapterPosition() == 0) {
                hintTextView.setVisibility(View.GONE);
            }

            textView.setTextColor(ContextCompat.getColor(this.mContext, R.color.base_color_75D126));
            if (holder.getAbsoluteAdapterPosition() == this.getItemCount() - 1) {
                textView.setTextColor(ContextCompat.getColor(this.mContext, R.color.base_color_5C6771));
            }

        }
    }
}
