/*
 * Renders one row per business-process role slot. Each row shows the role name as a label and
 * either the assigned person's real name or an empty field with a placeholder hint. The add icon's
 * visibility depends on whether a user code is present and whether the item is editable. Taps on
 * the icon are passed on to the base adapter's child-click handling.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.people.AllConfigBean;

public class AllConfigAdapter extends MyBaseQuickAdapter<AllConfigBean.BusProcessConfigList, MyBaseViewHolder> {

    public AllConfigAdapter() {
        super(R.layout.contacts_item_all_config);
    }

    @Override
    public void convert(MyBaseViewHolder helper, AllConfigBean.BusProcessConfigList item) {
        // The colon is always appended, so a row whose role name is missing still shows a lone ":"
        // label.
        helper.setText(R.id.roleNameTextView,StrUtil.getDefaultValue(item.getRoleName())+":");
        TextView realNameTextView = helper.getView(R.id.realNameTextView);
        ImageView imageView = helper.getView(R.id.addImageView);
        // No user code means the slot is unassigned. The text is cleared as well as the hint set,
        // because a recycled holder could still show the previous row's name.
        if (TextUtils.isEmpty(item.getUserCode())){
            imageView.setVisibility(View.VISIBLE);
            realNameTextView.setText("");
            realNameTextView.setHint("请选择");
        }else{
            // Assigned but not editable hides the icon with INVISIBLE rather than GONE, so the row
            // layout keeps its width.
            if (!item.isEdit()){
                imageView.setVisibility(View.INVISIBLE);
            }else{
                imageView.setVisibility(View.VISIBLE);
            }
            realNameTextView.setHint("");
            realNameTextView.setText(StrUtil.getDefaultValue(item.getRealName()));
        }
        // The view is registered whatever its visibility, but an INVISIBLE icon receives no taps,
        // so locked rows raise no clicks.
        helper.addOnClickListener(R.id.addImageView);
    }
}
