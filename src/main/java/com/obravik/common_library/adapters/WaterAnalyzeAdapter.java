/*
 * Binds each category name string to the tv_type view of one common_adapter_water_analyze row,
 * passing it through StrUtil.getDefaultValue.
 */
package com.obravik.common_library.adapters;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;

/**
 * 用水分析的车辆类别（清扫类、转运类、收集类），每行一个类别名称
 */
public class WaterAnalyzeAdapter extends MyBaseQuickAdapter<String, MyBaseViewHolder> {

    public WaterAnalyzeAdapter() {
        super(R.layout.common_adapter_water_analyze);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type, StrUtil.getDefaultValue(item));
    }
}
