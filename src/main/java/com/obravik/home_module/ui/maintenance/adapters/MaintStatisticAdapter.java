/*
 * Binds settlement summary rows from MaintainSettlementListBeans.RowsBean. Each row shows the
 * settlement number, the total cost, the count of settled linked orders, the settling shop and the
 * creation time. Every value is checked with StringUtils.isEmpty, so null or empty data shows an
 * empty string. The exception is the total cost, which falls back to a zero amount.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.MaintainSettlementListBeans;

/**
 * description : 残件维保单统计： 列表适配器
 */
public class MaintStatisticAdapter extends MyBaseQuickAdapter<MaintainSettlementListBeans.RowsBean, MyBaseViewHolder> {

    public MaintStatisticAdapter( ) {
        super(R.layout.item_maint_statistic);
    }

    /**
     * The total cost is the raw string after the currency sign: "300" becomes "¥300" and is not
     * padded to two decimals.
     */
    @Override
    public void convert(MyBaseViewHolder holder, MaintainSettlementListBeans.RowsBean item) {
        //编号
        holder.setText(R.id.tv_num, StringUtils.isEmpty(item.getMaintainSettlementNum()) ? "" : item.getMaintainSettlementNum());
        //合计费用
        holder.setText(R.id.tv_totalCost, StringUtils.isEmpty(item.getTotalCost()) ?  "¥0.00" :"¥"+item.getTotalCost() );
        //结清关联单数
        holder.setText(R.id.tv_settlementCount,StringUtils.isEmpty(item.getSettlementCount()) ? "" : item.getSettlementCount());
        //结算商
        holder.setText(R.id.tv_manufactorName,StringUtils.isEmpty(item.getManufactorName())?"" : item.getManufactorName());
        //结算时间
        holder.setText(R.id.tv_createDate,!StringUtils.isEmpty(item.getCreateDate()) ? item.getCreateDate() : "");
    }
}
