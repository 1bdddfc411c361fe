/*
 * Binds one photo cell: the thumbnail, a check image that mirrors the bean's check flag, and a
 * caption built from the upload time. The thumbnail and check box are registered as child-click
 * views, so taps reach the listener set by the parent OverTimePhotosAdapter. A payload rebind
 * redraws only the check image.
 */
package com.obravik.message_module.ui.overtimephotos.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import java.util.List;

public class OverTimePhotosCellAdapter extends MyBaseQuickAdapter<OvertimeOrgPhotoItemBean, MyBaseViewHolder> {
    public OverTimePhotosCellAdapter() {
        super(R.layout.message_item_over_time_photos_cell);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OvertimeOrgPhotoItemBean item) {
        ImageView cellImageView = helper.getView(R.id.cellImageView);
        // StrUtil.getDefaultValue is given the small-image url first and the full-size url as its
        // second argument, and its result is what Glide loads.
        String urlPath = StrUtil.getDefaultValue(item.getFileMinUrl(), item.getFileUrl());
        GlideUtils.getInstance().loadImage(mContext, cellImageView, urlPath);

        ImageView checkImageView = helper.getView(R.id.checkImageView);
        checkImageView.setBackgroundResource(item.isCheck() ? R.mipmap.common_bg_rect_check : R.mipmap.common_bg_rect_uncheck);

        // Registering both ids is what routes taps to setOnItemChildClickListener in the parent
        // adapter. Without it, neither selection nor preview would fire.
        helper.addOnClickListener(R.id.checkImageView, R.id.cellImageView);

        TextView bottomTextView = helper.getView(R.id.bottomTextView);
        String photoTime = item.getPhotoTime();
        StringUtils.isEmpty(photoTime);
        // The caption is built from the upload time, formatted as "MM/dd HH:mm" by
        // DateUtils.getmmddHHMM.
        bottomTextView.setText(StrUtil.getDefaultValue(DateUtils.getmmddHHMM(item.getUploadTime(), "MM/dd HH:mm")));
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position, List<Object> payloads) {
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            OvertimeOrgPhotoItemBean item = getItem(position);
            holder.setBackgroundRes(R.id.checkImageView, item.isCheck() ? R.mipmap.common_bg_rect_check : R.mipmap.common_bg_rect_uncheck);
        }

    }
}
