/*
 * Binds each TwoBean to one row of the home_item_anas_klmy_two layout: icon, title, content text
 * and a count shown in a RedPointTextView. Taps on the row's content layout are registered as
 * child clicks, so a listener set on the adapter receives them. The bottom view is toggled per row
 * depending on whether the row is the last one.
 */
package com.obravik.home_module.ui.operations_analysis_klmy.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.widgets.RedPointTextView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operations_analysis_klmy.bean.TwoBean;

public class TwoAdapter extends MyBaseQuickAdapter<TwoBean, MyBaseViewHolder> {

    public TwoAdapter() {
        super(R.layout.home_item_anas_klmy_two);
    }

    @Override
    public void convert(MyBaseViewHolder helper, TwoBean item) {
        helper.setImageResource(R.id.oneImageView, item.getResId());
        helper.setText(R.id.oneTitleTextView, item.getTitle());
        helper.setText(R.id.oneContentTextView, item.getContent());
        ((RedPointTextView) helper.getView(R.id.oneRedPointTextView)).setText(item.getCount());
        helper.addOnClickListener(R.id.contentConstraintLayout);
        // Compares the bound position with the last index, so with 4 items only position 3 passes
        // false and positions 0 to 2 pass true; the last row's bottom view thus gets the opposite
        // state from every other row.
        helper.setGone(R.id.bottomView, helper.getBindingAdapterPosition() == getItemCount() - 1 ? false : true);
    }
}
