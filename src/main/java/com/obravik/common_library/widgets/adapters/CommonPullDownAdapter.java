/*
 * Binds pull-down option chips into one TextView per row. It accepts two item types: a FilterBean
 * gives its title, checked state and an optional pixel text size, and a NoticeTabBean gives its
 * name and highlight flag. Items of any other type leave the view untouched.
 */
package com.obravik.common_library.widgets.adapters;

import android.util.TypedValue;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.network_library.model.NoticeTabBean;

public class CommonPullDownAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {
    private float textSize;

    public CommonPullDownAdapter() {
        // A text size of 0 means the layout's own size is kept, because only positive values are
        // applied in convert.
        this(0);
    }

    public CommonPullDownAdapter(float textSize) {
        super(R.layout.common_item_common_pull_down);
        this.textSize = textSize;
    }

    @Override
    public void convert(MyBaseViewHolder helper, T data) {
        TextView textView = helper.getView(R.id.textView);

        if (data instanceof FilterBean) {
            FilterBean filterBean = (FilterBean) data;

            textView.setText(StrUtil.getDefaultValue(filterBean.getTitle()));
            // The checked flag drives the view's selected state, which the layout can style; the
            // adapter changes it only when the bound data changes.
            textView.setSelected(filterBean.isCheck());
            if (textSize > 0) {
                // The stored size is applied in raw pixels, not sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        } else if (data instanceof NoticeTabBean) {
            NoticeTabBean topTabBean = (NoticeTabBean) data;

            textView.setText(StrUtil.getDefaultValue(topTabBean.getName()));
            textView.setSelected(topTabBean.isBgShwo());
        }
    }

}
