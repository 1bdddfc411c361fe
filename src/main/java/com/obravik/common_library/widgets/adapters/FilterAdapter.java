/*
 * Binds removable filter chips that show a FilterBean's title next to a close icon. Items of other
 * types bind without any text being set. An optional pixel text size from the constructor
 * overrides the layout's size.
 */
package com.obravik.common_library.widgets.adapters;

import android.util.TypedValue;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.bean.FilterBean;

public class FilterAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {
    /**
     * Pixels; zero, which the no-argument constructor leaves in place, or any negative value keeps
     * the layout's size.
     */
    private float textSize;

    public FilterAdapter(float textSize) {
        super(R.layout.common_item_filter);
        this.textSize = textSize;
    }

    @Override
    public void convert(MyBaseViewHolder helper, T item) {
        TextView textView = helper.getView(R.id.filterTextView);
        // The close icon is registered for clicks on every item, whether it is a FilterBean or
        // not.
        helper.addOnClickListener(R.id.closeImageView);

        if (item instanceof FilterBean) {
            textView.setText(StrUtil.getDefaultValue(((FilterBean) item).getTitle()));
            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    public FilterAdapter() {
        super(R.layout.common_item_filter);
    }
}
