/*
 * Binds InsuranceListBean entries from an insurance detail into list items showing type, price and
 * sum insured. Coverage info is hidden for type id "1", and edit and delete buttons appear
 * according to two flags shared by all rows. Taps on those buttons go to the adapter's child click
 * listener, which the host sets.
 */
package com.obravik.home_module.ui.upkeep.adapters;

import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.InsuranceDetailBean;

public class TrafficInsuranceAdapter extends MyBaseQuickAdapter<InsuranceDetailBean.InsuranceListBean, MyBaseViewHolder>{

    /**
     * Shared by every row and read during each bind, so a change only shows in rows bound after
     * it.
     */
    private boolean canEdit;
    private boolean canDelete;

    public void setCanDelete(boolean canDelete){
        this.canDelete = canDelete;
    }

    public void setCanEdit(boolean canEdit){
        this.canEdit =canEdit;
    }

    public TrafficInsuranceAdapter() {
        super(R.layout.adapter_traffic_insurance);
    }

    @Override
    public void convert(MyBaseViewHolder helper, InsuranceDetailBean.InsuranceListBean item) {
        helper.<TextView>getView(R.id.tv_insurance_type).setText(item.getInsuranceTypeName());

        helper.<TextView>getView(R.id.tv_insurance_money).setText(item.getPrice());

        helper.<TextView>getView(R.id.tv_insurance_money_total).setText(item.getSuminsured());

        //保险类型为1时隐藏保障信息
        helper.getView(R.id.lin_coverage).setVisibility(item.getInsuranceTypeId().equals("1")?View.GONE:View.VISIBLE);
        // Visibility is set on every bind in both directions, so recycled rows follow the current
        // flags.
        helper.getView(R.id.tv_edit).setVisibility(canEdit?View.VISIBLE:View.GONE);
        helper.getView(R.id.tv_delete).setVisibility(canDelete?View.VISIBLE:View.GONE);

        // Registers both buttons for child clicks even while hidden; the host's listener receives
        // the view id and position to tell edit from delete.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
