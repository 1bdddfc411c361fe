/*
 * Binds each string of a letter index list into the textView of the adapter_sort_letter row
 * layout.
 */
package com.obravik.common_library.widgets.contacts.adapter;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;

/**
 * Description :   a,b,c字母表
 */
public class SortLetterAdapter extends MyBaseQuickAdapter<String, MyBaseViewHolder> {

    public SortLetterAdapter() {
        super(R.layout.adapter_sort_letter);
    }

    @Override
    public void convert(MyBaseViewHolder helper, String item) {
        // String concatenation with "" turns a null item into the text "null" rather than passing
        // null to setText.
        helper.setText(R.id.textView, "" + item);
    }
}
