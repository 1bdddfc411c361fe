/*
 * Generic list adapter that only renders RepeatBean items, putting each item's maintenance order
 * number, through StrUtil.getDefaultValue, into contentTextView. For any other item type, convert
 * sets nothing, so the row keeps whatever text its view already holds.
 */
package com.obravik.common_library.widgets.dialog.adapters;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.maintain.RepeatBean;

public class CommonListAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {

    public CommonListAdapter() {
        super(R.layout.common_item_dialog_list);
    }

    @Override
    public void convert(MyBaseViewHolder holder, T t) {
        if (t instanceof RepeatBean) {
            RepeatBean repeatBean = (RepeatBean) t;
            String maintainOrderNum = repeatBean.getMaintainOrderNum();
            holder.setText(R.id.contentTextView, StrUtil.getDefaultValue(maintainOrderNum));
        }
    }
}
