/*
 * Lists vehicles for association. Each row has a checkbox image, a class title and an identifying
 * line built by AssetInventoryUtils. Partial rebinding lets the checkbox change without redrawing
 * the texts.
 */
package com.obravik.message_module.ui.assetInventory.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.assetInventory.utils.AssetInventoryUtils;
import com.obravik.network_library.model.message.assetinventory.GetVehBaseListBean;

import java.util.List;

public class AssociatedCarAdapter extends MyBaseQuickAdapter<GetVehBaseListBean, MyBaseViewHolder> {
    public AssociatedCarAdapter() {
        super(R.layout.message_item_associated_car);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetVehBaseListBean item) {
        helper.setBackgroundRes(R.id.itemCheckImageView, item.isCheck() ? R.mipmap.common_bg_rect_check : R.mipmap.common_bg_rect_uncheck);
        helper.setText(R.id.titleTextView, AssetInventoryUtils.getCarTitle(item.getVehClass(), item.getVehSecondClass()));
        helper.setText(R.id.oneTextView, AssetInventoryUtils.getMessage(item.getVbiLicense(), item.getManufacturingNo(), item.getFrameNo()));
    }

    // A non-empty payload only refreshes the check state of the item
    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list, as from a plain notifyItemChanged(position), goes through the
        // base adapter's normal bind.
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Any payload, whatever its content, takes this path. It reads the item's current
            // isCheck, so the bean must be toggled before notifyItemChanged(position, payload) for
            // the image to change.
            GetVehBaseListBean item = getItem(position);
            holder.setBackgroundRes(R.id.itemCheckImageView, item.isCheck() ? R.mipmap.common_bg_rect_check : R.mipmap.common_bg_rect_uncheck);
        }
    }
}
