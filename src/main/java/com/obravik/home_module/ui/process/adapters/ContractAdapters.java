/*
 * Binds read-only contract rows: each row shows a 1-based title and the bean's name, dates, amount
 * and counterparty as plain text, with empty values shown as empty strings, and nothing is written
 * back to the bean.
 */
package com.obravik.home_module.ui.process.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.seal.ContractBean;

/**
 * 合同适配器
 */
public class ContractAdapters extends MyBaseQuickAdapter<ContractBean, MyBaseViewHolder> {

    public ContractAdapters() {
        super(R.layout.item_seal_contracts);
    }

    @Override
    public void convert(MyBaseViewHolder helper, ContractBean item) {
        helper.<TextView>getView(R.id.title).setText("合同" + (helper.getPosition() + 1));
        // 合同名称
        TextView contractName = helper.getView(R.id.contractName);
        contractName.setText(StringUtils.isEmpty(item.getContractName())? "":item.getContractName());
        // 合同开始时间和结束时间
        TextView startTime = helper.getView(R.id.startTime);
        TextView endTime =  helper.getView(R.id.endTime);
        startTime.setText(StringUtils.isEmpty(item.getStartDate())?"":item.getStartDate());
        endTime.setText(StringUtils.isEmpty(item.getEndDate())?"":item.getEndDate());

        // 任务时间
        LinearLayout linTime = helper.getView(R.id.linTime);
        // The date row appears only when both the start and end dates are set; if either is
        // missing it is GONE and takes no space.
        if (StringUtils.isEmpty(item.getStartDate()) || StringUtils.isEmpty(item.getEndDate())){
            linTime.setVisibility(View.GONE);
        }else {
            linTime.setVisibility(View.VISIBLE);
        }
        // 合同金额
        TextView  editMoney = helper.getView(R.id.editMoney);
        // Both text fields are always set, even to an empty string, so a recycled view never shows
        // another contract's values.
        if (StringUtils.isEmpty(item.getMoney())){
            editMoney.setText("");
        }else {
            editMoney.setText(item.getMoney());
        }
        // 相对方
        TextView editContent = helper.getView(R.id.editContent);
        if (StringUtils.isEmpty(item.getCustomer())){
            editContent.setText("");
        }else {
            editContent.setText(item.getCustomer());
        }
    }


}
