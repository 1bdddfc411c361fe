/*
 * Binds each work item to a summary row: the biz object's pcode as title, then the applicant, step
 * name and creation time, each after a fixed label. An empty value leaves just the label, and the
 * end-time view is set invisible on every row.
 */
package com.obravik.home_module.ui.equip.adapters;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.equip.WorkitemsBean;

public class SealsAdapter extends MyBaseQuickAdapter<WorkitemsBean.WorkitemsBeans, MyBaseViewHolder> {

    public SealsAdapter() {
        super(R.layout.item_seal_pro);
    }

    @Override
    public void convert(MyBaseViewHolder helper, WorkitemsBean.WorkitemsBeans item) {

        // getBizObject() is dereferenced with no check, so an item whose biz object is null throws
        // here.
        helper.setText(R.id.text_title, StringUtils.isEmpty(item.getBizObject().getPcode()) ? "" : item.getBizObject().getPcode());
        helper.setText(R.id.text_name, !StringUtils.isEmpty(item.getBizObject().getEmpname()) ? "申请人：" + item.getBizObject().getEmpname() : "申请人：");
        helper.setText(R.id.text_seal_type, !StringUtils.isEmpty(item.getWorkItemName()) ? "环节：" + item.getWorkItemName() : "环节：");
        helper.setText(R.id.text_start_time, !StringUtils.isEmpty(item.getBizObject().getCreatetime()) ? "流程申请发起时间：" + item.getBizObject().getCreatetime() : "流程申请发起时间：");
        // INVISIBLE keeps the view's space in the row, unlike GONE.
        helper.getView(R.id.text_end_time).setVisibility(View.INVISIBLE);

    }

}
