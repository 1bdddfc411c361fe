/*
 * Binds InsurancePolicyBean rows into an insurance policy item showing type, purchaser, company,
 * price and a date line. The price falls back to 0 when empty, and the date line is built from
 * whichever of the two dates exist. The date line turns #F23A3A when the bean asks for an expiry
 * reminder and otherwise takes the default colour from the context given at construction.
 */
package com.obravik.home_module.ui.upkeep.adapters;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.InsurancePolicyBean;

import androidx.core.content.ContextCompat;

public class InsuranceTypeListAdapter extends MyBaseQuickAdapter<InsurancePolicyBean, MyBaseViewHolder> {

    /**
     * Used only to resolve the default date colour in convert.
     */
    private Context context;

    public InsuranceTypeListAdapter(Context context) {
        super(R.layout.adapter_insurance_type_list);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, InsurancePolicyBean item) {
        helper.<TextView>getView(R.id.tv_insurance_type).setText(item.getMajorTypeName());

        helper.<TextView>getView(R.id.tv_buyer).setText("投保方："+item.getInsurancePurchaser());

        helper.<TextView>getView(R.id.tv_insurance_company).setText(item.getInsuranceCompany());

        // Empty or null price shows "价格：0元"; "120" shows "价格：120元".
        helper.<TextView>getView(R.id.tv_insurance_money_single).setText("价格："+(StringUtils.isEmpty(item.getPrice())?"0元":item.getPrice()+"元"));

        TextView tv_insurance_time = helper.getView(R.id.tv_insurance_time);

        // Both dates give "start 至 end", only one gives it with its own prefix, and neither gives
        // an empty line, so every path overwrites the recycled text.
        if (!StringUtils.isEmpty(item.getInsureDate()) && !StringUtils.isEmpty(item.getInsureExpireDate())) {
            tv_insurance_time.setText(item.getInsureDate() + " 至 " + item.getInsureExpireDate());
        } else if(!StringUtils.isEmpty(item.getInsureDate())){
            tv_insurance_time.setText("投保日期："+item.getInsureDate());
        } else if(!StringUtils.isEmpty(item.getInsureExpireDate())){
            tv_insurance_time.setText("到期日期："+item.getInsureExpireDate());
        } else {
            tv_insurance_time.setText("");
        }

        // Both branches set a colour, so a reused view never keeps the previous row's red.
        if(item.isExpireRemind()){
            tv_insurance_time.setTextColor(Color.parseColor("#F23A3A"));
        }else {
            tv_insurance_time.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
        }

    }
}
