/*
 * Binds SearchCarBean items to a one-line row layout, joining the vehicle's project inner number
 * and license with its class name and type name.
 */
package com.obravik.contacts_module.adapters;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.SearchCarBean;

public class CarDialogAdapter extends MyBaseQuickAdapter<SearchCarBean, MyBaseViewHolder> {

    public CarDialogAdapter() {
        super(R.layout.common_item_single, null);
    }

    @Override
    public void convert(MyBaseViewHolder helper, SearchCarBean item) {
        TextView textView = helper.getView(R.id.text_name);
        String licenseInnerNO = "";
        // With both present the label for inner number A12 and license B34 is "A12(B34)". With
        // only one present that value is used alone, and with neither the label part stays empty.
        if (!StringUtils.isEmpty(item.getProjectInnerNo()) && !StringUtils.isEmpty(item.getLicense())) {
            licenseInnerNO = item.getProjectInnerNo() + "(" + item.getLicense() + ")";
        } else if (!StringUtils.isEmpty(item.getProjectInnerNo())) {
            licenseInnerNO = item.getProjectInnerNo();
        } else if (!StringUtils.isEmpty(item.getLicense())) {
            licenseInnerNO = item.getLicense();
        }
        // The parts are separated by full-width ideographic spaces, not ASCII spaces.
        textView.setText(licenseInnerNO + "　" + item.getVehClassName() + "　" + item.getVtiName());
    }

}
