/*
 * Binds each QualityAreaBean to one row of common_adapter_appraisal, showing the area name, the
 * organisation name and the address.
 */
package com.obravik.common_library.adapters;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.work.QualityAreaBean;

/**
 * 考核区域列表：区域名称、所属组织、地址，点一行即选定该区域
 */
public class AppraisalAdapter extends MyBaseQuickAdapter<QualityAreaBean, MyBaseViewHolder> {

    public AppraisalAdapter() {
        super(R.layout.common_adapter_appraisal);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, QualityAreaBean item) {
        // Each field goes through StrUtil.getDefaultValue before display. No click listener is
        // attached in this adapter; selecting a row is left to the owner's item listener.
        helper.setText(R.id.tv_name, StrUtil.getDefaultValue(item.getAreaName()));
        helper.setText(R.id.tv_org, StrUtil.getDefaultValue(item.getProjectOrgName()));
        helper.setText(R.id.tv_address, StrUtil.getDefaultValue(item.getAreaAddress()));
    }
}
