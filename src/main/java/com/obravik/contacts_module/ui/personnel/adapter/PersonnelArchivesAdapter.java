/*
 * Renders each PersonnelArchivesBean as a name/value row, masking the salary value and colouring
 * the two phone-related values. Name, value and colour are all written on every bind, so a
 * recycled row does not keep another item's masking or colour.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.PersonnelArchivesBean;

public class PersonnelArchivesAdapter extends MyBaseQuickAdapter<PersonnelArchivesBean, MyBaseViewHolder> {

    public PersonnelArchivesAdapter() {
        super(R.layout.adapter_personnel_archives);
    }

    @Override
    public void convert(MyBaseViewHolder helper, PersonnelArchivesBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(StrUtil.getDefaultValue(item.getName()));

        TextView tv_value = (TextView) helper.getView(R.id.tv_value);
        tv_value.setText(StrUtil.getDefaultValue(item.getValue()));
        // 薪资金额
        if (TextUtils.equals(item.getName(), "薪资金额")) {
            // The mask has one asterisk per character already shown, so a value displayed as
            // "8000" becomes "****". The length comes from tv_value after getDefaultValue, not
            // from the raw value.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < tv_value.getText().length(); i++) {
                sb.append("*");
            }
            tv_value.setText(sb.toString());
        }

        // The default colour is applied first, so a recycled row that was a phone row loses its
        // highlight before the name checks below.
        tv_value.setTextColor(Color.parseColor("#1A2833"));
        if (TextUtils.equals(item.getName(), "手机号")) {
            tv_value.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
        } else if (TextUtils.equals(item.getName(), "紧急联系人电话")) {
            tv_value.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_33C0FF));
        }
    }
}
