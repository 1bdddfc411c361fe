/*
 * Renders an audit flow as a timeline, one row per flow node, each showing the formatted creation
 * time and the audit explanation.
 */
package com.obravik.common_library.adapters;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.manage.CarInfoBean;

/**
 * 审批流程时间轴：每个节点的时间与审批说明，最后一个节点不画下面的连线
 */
public class UpDateCarAdapter extends MyBaseQuickAdapter<CarInfoBean.FlowListBean, MyBaseViewHolder> {

    public UpDateCarAdapter() {
        super(R.layout.common_adapter_update_car_flow);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, CarInfoBean.FlowListBean item) {
        helper.setText(R.id.tv_time, DateUtils.formatDateTime(item.getCreateTime()));
        helper.setText(R.id.tv_content, StrUtil.getDefaultValue(item.getAuditExplaintion()));
        // The connector shows on every row except the last. With three nodes, positions 0 and 1
        // have it and position 2 does not.
        helper.setVisible(R.id.v_line, helper.getBindingAdapterPosition() < getData().size() - 1);
    }
}
