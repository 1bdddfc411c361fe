/*
 * Binds one accident record per row by copying seven fields into text views, each passed through
 * StrUtil.getDefaultValue first.
 */
package com.obravik.message_module.ui.safe.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.safe.GetAccidentRecordListBean;

/**
 * 事故
 */
public final class SafeAdapter extends MyBaseQuickAdapter<GetAccidentRecordListBean, MyBaseViewHolder> {

    public SafeAdapter() {
        super(R.layout.message_item_safe);
    }

    
    @Override
    public void convert(MyBaseViewHolder helper, GetAccidentRecordListBean item) {
        // With a null holder or item, the method returns before any text is set, so the row keeps
        // whatever it showed before.
        if(helper==null || item==null){
            return;
        }


        helper.setText(R.id.accidentIdTextView, StrUtil.getDefaultValue(item.getAccidentNum()));
        helper.setText(R.id.accidentTypeNameTextView, StrUtil.getDefaultValue(item.getAccidentTypeName()));
        helper.setText(R.id.accidentTypeKindNameTextView, StrUtil.getDefaultValue(item.getAccidentTypeKindName()));
        helper.setText(R.id.accidentLevelNameTextView, StrUtil.getDefaultValue(item.getAccidentLevelName()));
        helper.setText(R.id.accidentTimeTextView, StrUtil.getDefaultValue(item.getAccidentTime()));
        helper.setText(R.id.personTextView, StrUtil.getDefaultValue(item.getCreateUserName()));
        helper.setText(R.id.timeTextView, StrUtil.getDefaultValue(item.getCreateTime()));
    }

}
