/*
 * Binds each report message row: content and time text, an image loaded through GlideUtils, and a
 * details label whose text and color both come from the item.
 */
package com.obravik.message_module.ui.operate.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.GetMsgReportListMethodBean;

public final class OperateAdapter extends MyBaseQuickAdapter<GetMsgReportListMethodBean, MyBaseViewHolder> {

    public OperateAdapter() {
        super(R.layout.message_item_operate);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetMsgReportListMethodBean item) {
        // If either argument is null the whole row is skipped, and the recycled view keeps
        // whatever it showed before.
        if (helper == null || item == null) return;
        helper.setText(R.id.contentTextView, StrUtil.getDefaultValue(item.getMsgContent()));
        helper.setText(R.id.timeTextView, StrUtil.getDefaultValue(item.getMsgTime()));

        ImageView imageView = helper.getView(R.id.imageView);
        GlideUtils.getInstance().loadImage(mContext, imageView, item.getImgUrl());

        TextView detailsTextView = helper.getView(R.id.detailsTextView);
        detailsTextView.setText(StrUtil.getDefaultValue(item.getMsgMore()));
        // The item's own color string is passed to StrUtil.getTextColor, with the literal
        // "#1875FE" as the second argument.
        detailsTextView.setTextColor(StrUtil.getTextColor(item.getMsgMoreColor(), "#1875FE"));
    }
}
