/*
 * Shows each photo of a work entry in an item_work_world_img cell. It loads the thumbnail (minUrl
 * resolved through ImageUtils.urlPath) with center crop and 20 px rounded corners, uses a rounded
 * background drawable as both placeholder and error image, and shows the creation time formatted
 * by TimeUtil.timeStyle.
 */
package com.obravik.home_module.ui.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.work.InspectionWorkBean;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * describe：工作圈图片列表适配器
 */

public class WorkWorldImgAdapters extends MyBaseQuickAdapter<InspectionWorkBean.PhotoListBean, MyBaseViewHolder> {



    @Override
    public void convert(MyBaseViewHolder helper, InspectionWorkBean.PhotoListBean item) {
        ImageView riv = helper.getView(R.id.img);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        options.placeholder(R.drawable.common_bg_edd1d2_radius_10);
        options.error(R.drawable.common_bg_edd1d2_radius_10);
        // This call replaces the initial rounded-only transform, so the image is center-cropped
        // first and then rounded. Memory caching stays on, and disk caching is left to Glide's
        // automatic strategy.
        options.transform(new CenterCrop(), new RoundedCorners(20));
        options.skipMemoryCache(false);
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(mContext).load(ImageUtils.urlPath(item.getMinUrl())).apply(options).into(riv);
        helper.setText(R.id.time,TimeUtil.timeStyle(item.getCreateTime()));
    }

    public WorkWorldImgAdapters() {
        super(R.layout.item_work_world_img);
    }
}
