/*
 * Binds each audit record to a row: the step name as title, the approver and opinion after fixed
 * labels, and the time as plain text. An empty or null value becomes an empty string or the bare
 * label, so setText never receives null.
 */
package com.obravik.home_module.ui.equip.adapters;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.equip.DtsBean;

public class SealsItemAdapter extends MyBaseQuickAdapter<DtsBean.AduitListBean, MyBaseViewHolder> {

    public SealsItemAdapter() {
        super(R.layout.seals_item_layout);
    }

    @Override
    public void convert(MyBaseViewHolder helper, DtsBean.AduitListBean item) {

        helper.setText(R.id.text_title, StringUtils.isEmpty(item.getWorkitemname()) ? "" : item.getWorkitemname());
        helper.setText(R.id.text_name, !StringUtils.isEmpty(item.getUsername()) ? "审批人：" + item.getUsername() : "审批人：");
        helper.setText(R.id.text_seal_type, !StringUtils.isEmpty(item.getDealresult()) ? "意见：" + item.getDealresult() : "意见：");
        // Unlike the other fields, the time gets no label.
        helper.setText(R.id.text_start_time, !StringUtils.isEmpty(item.getTime()) ? item.getTime() : "");


    }

}
