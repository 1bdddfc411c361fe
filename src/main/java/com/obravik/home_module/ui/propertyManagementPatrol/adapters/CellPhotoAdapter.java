/*
 * Binds one patrol photo to a grid cell. It loads the thumbnail into the image view, falling back
 * to an error drawable, and shows the photo's creation time as hours and minutes.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.propertyManagementPatrol.GetPatrolDetailsItemPhotoBean;

public class CellPhotoAdapter extends MyBaseQuickAdapter<GetPatrolDetailsItemPhotoBean, MyBaseViewHolder> {
    public CellPhotoAdapter() {
        super(R.layout.home_item_cell_photo);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetPatrolDetailsItemPhotoBean item) {
        // Only the thumbnail URL (getMinUrl) is loaded here; PatrolDetailsAdapter passes the
        // full-size URL to the preview dialog when a cell is tapped.
        ImageView imageView = helper.getView(R.id.cellImageView);
        GlideUtils.getInstance().loadImage(mContext, imageView, item.getMinUrl(), R.drawable.common_bg_pic_error);
        TextView timeTextView = helper.getView(R.id.timeTextView);
        timeTextView.setText(StrUtil.getDefaultValue(DateUtils.getHHmm(item.getCreateTime())));

    }
}
