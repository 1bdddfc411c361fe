/*
 * Binds each InComeAndBackDialogBean to one row of message_item_income_back, writing its title,
 * content and unit into three text views; InComeAndBackDialog creates it and fills it through
 * setNewData.
 */
package com.obravik.message_module.dialog.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.message_module.dialog.bean.InComeAndBackDialogBean;

public class InComeAndBackDialogAdapter extends MyBaseQuickAdapter<InComeAndBackDialogBean, MyBaseViewHolder> {
    public InComeAndBackDialogAdapter() {
        super(R.layout.message_item_income_back);
    }

    @Override
    public void convert(MyBaseViewHolder helper, InComeAndBackDialogBean item) {
        // Each of the three fields goes through StrUtil.getDefaultValue instead of going straight
        // to setText.
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getTitle()));
        helper.setText(R.id.contentTextView, StrUtil.getDefaultValue(item.getContent()));
        helper.setText(R.id.unitTextView, StrUtil.getDefaultValue(item.getUnit()));
    }
}
