/*
 * Binds each option string to the textView of one common_adapter_dialog_choose_bottom row, passing
 * it through StrUtil.getDefaultValue first.
 */
package com.obravik.common_library.adapters;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;

/**
 * 底部n选一弹窗的选项，每行一个文字
 */
public class BottomChooseDialogAdapter extends MyBaseQuickAdapter<String, MyBaseViewHolder> {

    public BottomChooseDialogAdapter() {
        super(R.layout.common_adapter_dialog_choose_bottom);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, String item) {
        helper.setText(R.id.textView, StrUtil.getDefaultValue(item));
    }
}
