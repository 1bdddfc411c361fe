/*
 * Shows name/value rows of a person's details, masking the salary row.
 */
package com.obravik.contacts_module.ui.people.adapters;

import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.PeopleDetailBean;

public class PeopleDetailAdapter extends MyBaseQuickAdapter<PeopleDetailBean, MyBaseViewHolder> {
    public PeopleDetailAdapter() {
        super(R.layout.adapter_people_detail);
    }

    @Override
    public void convert(MyBaseViewHolder helper,PeopleDetailBean item) {
        TextView tvn=helper.getView(R.id.tv_name);
        tvn.setText(item.getName());
        TextView tvv=helper.getView(R.id.tv_value);
        tvv.setText( item.getValue());
        // When the label is 薪资金额, the value is replaced by one asterisk per character, e.g.
        // "8000.50" becomes "*******"; a null value sets empty text and so yields no asterisks.
        if (tvn.getText().toString().equals("薪资金额")) {
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < tvv.getText().length(); j++) {
                sb.append("*");
            }
            tvv.setText(sb.toString());
        }

    }
}
