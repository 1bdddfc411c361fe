/*
 * Shows one key/value pair as a title and a value in the nested list of an alert card, passing
 * both through StrUtil.getDefaultValue before display.
 */
package com.obravik.home_module.ui.alert_klmy.adapter;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.alert.KeyAndValueBean;

public class AlertKlmyChildAdapter extends MyBaseQuickAdapter<KeyAndValueBean, MyBaseViewHolder> {
    public AlertKlmyChildAdapter(){
        super(R.layout.home_item_alert_klmy_child);
    }
    @Override
    public void convert(MyBaseViewHolder helper, KeyAndValueBean item) {
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getKey()));
        helper.setText(R.id.valueTextView, StrUtil.getDefaultValue(item.getValue()));
    }
}
