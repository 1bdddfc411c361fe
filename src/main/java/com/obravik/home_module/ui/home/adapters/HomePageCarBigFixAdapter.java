/*
 * Binds each large-maintenance item into a row that shows its title and a two-part big-and-small
 * text of amount followed by unit. It is a plain one-to-one mapping with no state and no click
 * handling.
 */
package com.obravik.home_module.ui.home.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HorizontalBigAndSmallTextView;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.GetLargeMaintainBean;

/**
 * <pre>
 *     描述：首页
 * </pre>
 */
public class HomePageCarBigFixAdapter extends MyBaseQuickAdapter<GetLargeMaintainBean, MyBaseViewHolder> {
    public HomePageCarBigFixAdapter() {
        super(R.layout.home_item_home_page_c_big_fix);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetLargeMaintainBean item) {
        HorizontalBigAndSmallTextView contentView = helper.getView(R.id.contentView);
        // The amount fills the first part of the two-part view and the unit fills the second; both
        // use the one-argument StrUtil.getDefaultValue, with no explicit fallback.
        contentView.setText(StrUtil.getDefaultValue(item.getAmount()), StrUtil.getDefaultValue(item.getUnit()));

        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getTitle()));
    }
}
