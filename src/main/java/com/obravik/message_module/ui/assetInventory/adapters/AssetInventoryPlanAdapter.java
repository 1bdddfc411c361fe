/*
 * Binds an inventory plan to a row with a name, two counts, an explanation and a status badge. The
 * badge's background colour, text and text colour come from a map that
 * AssetInventoryUtils.getAssetInventoryCheckStatus builds from the check status.
 */
package com.obravik.message_module.ui.assetInventory.adapters;

import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.assetInventory.utils.AssetInventoryUtils;
import com.obravik.network_library.model.message.assetinventory.AssetInventoryPlanBean;

import java.util.Map;

public class AssetInventoryPlanAdapter extends MyBaseQuickAdapter<AssetInventoryPlanBean, MyBaseViewHolder> {
    public AssetInventoryPlanAdapter() {
        super(R.layout.message_item_asset_inventory_plan);
    }

    @Override
    public void convert(MyBaseViewHolder helper, AssetInventoryPlanBean item) {
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getPlanName()));
        helper.setText(R.id.oneTextView, StrUtil.getDefaultValue(item.getPlanNum()));
        helper.setText(R.id.twoTextView, StrUtil.getDefaultValue(item.getTotalNum()));
        helper.setText(R.id.contentTextView, StrUtil.getDefaultValue(item.getPlanExplain()));
        FilletRelativeLayout handleBackgroundLayout = helper.getView(R.id.handleBackgroundLayout);
        TextView handleTypeTextView = helper.getView(R.id.handleTypeTextView);
        // The map is raw and read by key. "bgColor" and "textColor" must map to Integer colours
        // for the int-taking setters, while "text" goes through StrUtil.getDefaultValue.
        Map statusMap = AssetInventoryUtils.getAssetInventoryCheckStatus(StrUtil.getDefaultValue(item.getCheckStatus()));
        handleBackgroundLayout.setBackgroundColor((Integer) statusMap.get("bgColor"));
        handleTypeTextView.setText(StrUtil.getDefaultValue(statusMap.get("text")));
        handleTypeTextView.setTextColor((Integer) statusMap.get("textColor"));
    }
}
