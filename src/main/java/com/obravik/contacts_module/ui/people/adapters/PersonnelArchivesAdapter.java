/*
 * Shows a person's archive as label/value rows, masking the salary value and colouring the phone
 * number.
 */
package com.obravik.contacts_module.ui.people.adapters;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.PersonnelArchivesBean;

import androidx.core.content.ContextCompat;

public class PersonnelArchivesAdapter extends MyBaseQuickAdapter<PersonnelArchivesBean, MyBaseViewHolder> {

    private Context context;

    public PersonnelArchivesAdapter(Context context) {
        super(R.layout.adapter_personnel_archives);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, PersonnelArchivesBean item) {
        TextView tvn = helper.getView(R.id.tv_name);
        // A null or empty name or value becomes empty text, so the mask below sees length 0 for
        // it.
        tvn.setText(StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        TextView tvv = helper.getView(R.id.tv_value);
        tvv.setText(StringUtils.isEmpty(item.getValue()) ? "" : item.getValue());
        // The salary value (label 薪资金额) becomes one asterisk per character, so "12000" shows as
        // "*****".
        if (tvn.getText().toString().equals("薪资金额")) {
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < tvv.getText().length(); j++) {
                sb.append("*");
            }
            tvv.setText(sb.toString());
        }

        // The phone row (label 手机号) uses the base_color_75D126 resource; every other row resets to
        // #1A2833 so a recycled phone row does not keep that colour.
        if (tvn.getText().toString().equals("手机号")) {
            tvv.setTextColor(ContextCompat.getColor(context, R.color.base_color_75D126));
        } else {
            tvv.setTextColor(Color.parseColor("#1A2833"));
        }
    }
}
