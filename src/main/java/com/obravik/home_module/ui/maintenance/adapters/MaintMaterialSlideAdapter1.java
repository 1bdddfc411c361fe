/*
 * Binds selectable material rows. Each row shows a checked or unchecked icon from isCheck, an
 * optional platform badge, then the name, brand, specification, unit price and quantity. Every
 * view is set on each bind, so recycled rows carry nothing over from earlier items.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.UnityMaintMaterialBean;

import androidx.core.content.ContextCompat;

public class MaintMaterialSlideAdapter1 extends MyBaseQuickAdapter<UnityMaintMaterialBean, MyBaseViewHolder> {
    private Context context;
    public MaintMaterialSlideAdapter1(Context context) {
        super(R.layout.adapter_maint_side_material1);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, UnityMaintMaterialBean item) {
        ImageView icon_check = helper.getView(R.id.icon_check);
        // The check state is read from the item on every bind, so the selection lives in the data
        // and survives recycling.
        if(item.isCheck()){
            icon_check.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_checked_maint));
        }
        else{
            icon_check.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_uncheck_maint));
        }

        TextView tv_attribute = helper.getView(R.id.tv_attribute);
        // The badge is cleared and hidden first. It becomes visible only for platform type "0"
        // (平台) or "1" (自建) with its own background; null or any other value leaves it hidden.
        tv_attribute.setText("");
        tv_attribute.setVisibility(View.GONE);
        if (item.getPlatformType()!=null){
            if (item.getPlatformType().equals("0")){
                tv_attribute.setText("平台");
                tv_attribute.setBackground(ContextCompat.getDrawable(context,R.drawable.common_bg_0361fd_radius_10));
                tv_attribute.setVisibility(View.VISIBLE);
            }else if (item.getPlatformType().equals("1")){
                tv_attribute.setText("自建");
                tv_attribute.setBackground(ContextCompat.getDrawable(context,R.drawable.common_bg_00c1ff_radius_10));
                tv_attribute.setVisibility(View.VISIBLE);
            }
        }

        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(StringUtils.isEmpty(item.getMaterialName()) ? "" : item.getMaterialName());
        TextView tv_brand = (TextView) helper.getView(R.id.tv_brand);
        // Brand, specification and quantity keep their label prefix even when the value is empty,
        // e.g. an empty brand shows just "品牌：".
        tv_brand.setText("品牌："+ (StringUtils.isEmpty(item.getMaterialBrand()) ? "" : item.getMaterialBrand()));
        TextView tv_model = (TextView) helper.getView(R.id.tv_model);
        tv_model.setText("型号："+ (StringUtils.isEmpty(item.getMaterialSpecification()) ? "" : item.getMaterialSpecification()));

        TextView tv_money = (TextView) helper.getView(R.id.tv_money);
        // An empty price shows "¥0.00". Any other price is shown as given after the ¥ sign, so
        // "12.5" reads "¥12.5" with no padding to two decimals.
        if (StringUtils.isEmpty(item.getSinglePrice())){
            tv_money.setText("¥0.00");
        }else {
            tv_money.setText("¥" + item.getSinglePrice());
        }

        TextView tv_quantity = (TextView) helper.getView(R.id.tv_quantity);
        tv_quantity.setText("数量："+ (StringUtils.isEmpty(item.getMaterialQuantity()) ? "" : item.getMaterialQuantity()));

    }
}
