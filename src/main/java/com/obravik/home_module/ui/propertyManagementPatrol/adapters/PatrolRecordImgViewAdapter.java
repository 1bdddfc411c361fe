/*
 * Binds one photo of a patrol record inside the grid built by PatrolRecordAdapterTo: the photo's
 * creation time is formatted through TimeUtil with FORMAT4 and set as text, and its thumbnail is
 * loaded with a drawable placeholder.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.adapters;

import android.widget.ImageView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.work.InspectionWorkBean;

/**
 * 描述 : 记录图片
 */
public class PatrolRecordImgViewAdapter extends MyBaseQuickAdapter<InspectionWorkBean.PhotoListBean, MyBaseViewHolder> {
    public PatrolRecordImgViewAdapter() {
        super(R.layout.item_patrol_record_img);
    }

    @Override
    public void convert(MyBaseViewHolder helper, InspectionWorkBean.PhotoListBean item) {
        ImageView img = helper.getView(R.id.img);
        String time = TimeUtil.dateToStrings(item.getCreateTime(), TimeUtil.FORMAT4);
        helper.setText(R.id.time, time);

        // The grid loads the small minUrl image; the full url is used only by the viewer that the
        // record adapter opens on tap.
        GlideUtils.getInstance().loadImage(mContext, img, item.getMinUrl(), 10, R.drawable.common_bg_edd1d2_radius_10);
    }
}
