/*
 * Binds one photo-group cell per GroupPhotoBean: a rounded, centre-cropped thumbnail loaded
 * through Glide, the photo count with a "张" suffix, and the work-group name. A new set of request
 * options is built on every bind.
 */
package com.obravik.home_module.ui.circle.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.model.work.GroupPhotoBean;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class JobPhotoAdapter extends MyBaseQuickAdapter<GroupPhotoBean, MyBaseViewHolder> {
    public JobPhotoAdapter() {
        super(R.layout.item_job_photo);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GroupPhotoBean item) {
        ImageView imageView = helper.getView(R.id.img);
        RequestOptions imageRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));//圆角
        imageRequestOptions.placeholder(R.drawable.common_bg_edd1d2_radius_10);//占位图
        imageRequestOptions.error(R.drawable.common_bg_edd1d2_radius_10);//错误占位图
        // Crops to fill the view first and then rounds the corners by 10, so the rounding applies
        // to the cropped image.
        imageRequestOptions.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));
        imageRequestOptions.skipMemoryCache(false);
        imageRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);//设置缓存策略
        // thumbnail(0.1f) shows a 10%-size load of the same URL first, while the full image is
        // still loading.
        Glide.with(mContext).load(ImageUtils.urlPath(item.getMinUrl())).thumbnail(0.1f).apply(imageRequestOptions).into(imageView);
        // An empty count shows as "0张"; otherwise the raw count gets the "张" suffix.
        helper.setText(R.id.tv_numbers, StringUtils.isEmpty(item.getPhotoCount()) ? "0张" : item.getPhotoCount() + "张");
        helper.setText(R.id.tv_wn, StringUtils.isEmpty(item.getWorkGroupName()) ? "" : item.getWorkGroupName());
    }
}
