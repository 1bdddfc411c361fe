/*
 * Binds each NoticeTabBean to one tab item: its name as text and its bgShwo flag as the TextView's
 * selected state.
 */
package com.obravik.message_module.ui.notice.adapters;

import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.NoticeTabBean;

/**
 * 通知页顶部的异常类型标签，当前页的标签（bgShwo）高亮
 */
public class NoticeTabAdapter extends MyBaseQuickAdapter<NoticeTabBean, MyBaseViewHolder> {

    public NoticeTabAdapter() {
        super(R.layout.message_item_notice_tab);
    }

    @Override
    public void convert(MyBaseViewHolder helper, NoticeTabBean item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(StrUtil.getDefaultValue(item.getName()));
        // The selected state lets state-dependent drawables or colours in the item layout mark the
        // current tab.
        textView.setSelected(item.isBgShwo());
    }
}
