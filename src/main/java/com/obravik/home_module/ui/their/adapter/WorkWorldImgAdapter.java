/*
 * Shows one work photo per row. The creation time is formatted by TimeUtil.timeStyle, and the
 * thumbnail from getMinUrl is loaded through GlideUtils with corner value 20 and the shared
 * rounded background drawable.
 */
package com.obravik.home_module.ui.their.adapter;

import android.widget.ImageView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.work.InspectionWorkBean;

/**
 * @Description: 作业世界 图片
 */
public class WorkWorldImgAdapter extends MyBaseQuickAdapter<InspectionWorkBean.PhotoListBean, MyBaseViewHolder> {

    public WorkWorldImgAdapter() {
        super(R.layout.item_work_world_img);
    }

    @Override
    public void convert(MyBaseViewHolder helper, InspectionWorkBean.PhotoListBean item) {
        ImageView imgView = helper.getView(R.id.img);
        helper.setText(R.id.time, TimeUtil.timeStyle(item.getCreateTime()));
        GlideUtils.getInstance().loadImage(mContext, imgView, item.getMinUrl(), 20, R.drawable.common_bg_edd1d2_radius_10);
    }
}
