/*
 * Lists insurance types as radio buttons. Each button's checked state comes from the item's select
 * flag, and a tap hands the item to the callback and then refreshes the whole list.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.widget.RadioButton;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.InsuranceTypeListBean;

public class InsuranceTypeAdapter extends MyBaseQuickAdapter<InsuranceTypeListBean, MyBaseViewHolder> {

    /**
     * This is called without a null check, so the constructor argument must be non-null or any tap
     * throws.
     */
    OnMyClickLister onMyClickLister;
    public InsuranceTypeAdapter(OnMyClickLister onMyClickLister) {
        super(R.layout.item_insurance_type);
        this.onMyClickLister = onMyClickLister;
    }

    @Override
    public void convert(MyBaseViewHolder helper, InsuranceTypeListBean item) {
        RadioButton radioButton = helper.getView(R.id.radioButton);
        radioButton.setChecked(item.isSelect());
        radioButton.setText(StrUtil.getDefaultValue(item.getInsuranceTypeName()));
        // The callback is expected to update the select flags, including clearing the others.
        // notifyDataSetChanged then rebinds every row so each button re-reads isSelect, which is
        // how single selection is kept visually.
        radioButton.setOnClickListener(v -> {
            onMyClickLister.onClick(item);
            InsuranceTypeAdapter.this.notifyDataSetChanged();
        });
    }
    /**
     * The callback receives the tapped item only. It does not receive the previous selection or a
     * position.
     */
    public interface OnMyClickLister{
        void onClick(InsuranceTypeListBean item);
    }
}
