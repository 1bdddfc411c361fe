/*
 * Binds each area entry of a bottom selection list to a row that shows the area name and its
 * distance followed by the meter unit 米.
 */
package com.obravik.home_module.ui.cityPatrolGong.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.location.QualityAreasInfoBean;

public class BottomSelectAdapter extends MyBaseQuickAdapter<QualityAreasInfoBean, MyBaseViewHolder> {

    public BottomSelectAdapter() {
        super(R.layout.home_item_dialog_bottom_select);
    }

    @Override
    public void convert(MyBaseViewHolder helper, QualityAreasInfoBean item) {
        helper.setText(R.id.contentTextView, StrUtil.getDefaultValue(item.getKeyAreasName()));
        // The distance is concatenated as it is, so a value of 350 shows as 350米.
        helper.setText(R.id.tv_distance, item.getDistance()+"米");
    }
}
