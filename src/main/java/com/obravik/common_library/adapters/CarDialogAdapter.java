/*
 * Binds each vehicle search result to a row of common_adapter_dialog_car, showing its licence and
 * its in-project number.
 */
package com.obravik.common_library.adapters;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.SearchCarBean;

/**
 * 搜索车辆的结果：车牌号与项目内编号
 */
public class CarDialogAdapter extends MyBaseQuickAdapter<SearchCarBean, MyBaseViewHolder> {

    public CarDialogAdapter() {
        super(R.layout.common_adapter_dialog_car);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, SearchCarBean item) {
        // Both fields go through StrUtil.getDefaultValue; no click handling is attached here.
        helper.setText(R.id.tv_license, StrUtil.getDefaultValue(item.getLicense()));
        helper.setText(R.id.tv_inner_no, StrUtil.getDefaultValue(item.getProjectInnerNo()));
    }
}
