/*
 * Renders selectable material rows from UnityMaintMaterialBean. Each row shows a check icon, the
 * name, the specification, the unit price, the quantity and the order finish time. Drawables
 * resolve against mContext, which the class inherits from the base adapter rather than taking it
 * in its constructor. Text fields go through StrUtil.getDefaultValue, so null values get its
 * default.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.UnityMaintMaterialBean;

import androidx.core.content.ContextCompat;

public class MaintSelfSlideAdapter1 extends MyBaseQuickAdapter<UnityMaintMaterialBean, MyBaseViewHolder> {

    public MaintSelfSlideAdapter1() {
        super(R.layout.home_item_maint_side_self);
    }

    @Override
    public void convert(MyBaseViewHolder holder, UnityMaintMaterialBean item) {
        // The icon is set in both branches because a recycled row would otherwise keep the
        // previous item's check state.
        ImageView icon_check = holder.getView(R.id.icon_check);
        if (item.isCheck()){
            icon_check.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.icon_checked_maint));
        }else {
            icon_check.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.icon_uncheck_maint));
        }

        holder.setText(R.id.tv_name, StrUtil.getDefaultValue(item.getMaterialName()));
        TextView tv_brand = holder.getView(R.id.tv_brand);
        holder.setText(R.id.tv_model, "型号：" + StrUtil.getDefaultValue(item.getMaterialSpecification()));
        TextView tv_money = holder.getView(R.id.tv_money);
        // An empty or null unit price shows a zero amount. Otherwise the raw string is appended
        // after the currency sign without formatting.
        if (StringUtils.isEmpty(item.getSinglePrice())) {
            tv_money.setText("¥0.00");  //初始化值为0
        } else {
            tv_money.setText("¥" + item.getSinglePrice());
        }

        holder.setText(R.id.tv_quantity, "数量：" + StrUtil.getDefaultValue(item.getMaterialQuantity()));
        holder.setText(R.id.tv_time, "工单完成时间:" + StrUtil.getDefaultValue(item.getFinishTime()));
    }
}
