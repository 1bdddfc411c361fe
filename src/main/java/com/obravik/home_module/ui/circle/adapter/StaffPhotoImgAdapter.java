/*
 * Binds one cell of the thumbnail grid that StaffPhotoAdapter nests in each row. It loads the
 * photo's small image with Glide, center-cropped and rounded, and shows the photo's formatted
 * creation time below it. The same drawable is used while loading and on failure, and results are
 * cached in memory and on disk.
 */
package com.obravik.home_module.ui.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.work.PhotoListBeans;

import com.bumptech.glide.request.RequestOptions;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class StaffPhotoImgAdapter extends MyBaseQuickAdapter<PhotoListBeans.PhotoListBean, MyBaseViewHolder> {

    public StaffPhotoImgAdapter() {
        super(R.layout.home_item_photo_imgs);
    }

    @Override
    public void convert(MyBaseViewHolder helper, PhotoListBeans.PhotoListBean item) {

        // 图片显示
        ImageView img = helper.getView(R.id.img);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        requestOptions.placeholder(R.drawable.common_bg_edd1d2_radius_10);
        requestOptions.error(R.drawable.common_bg_edd1d2_radius_10);
        // Center-crop runs first and rounding second, so the radius-20 corners are cut from the
        // final cropped square.
        requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(20)));
        requestOptions.skipMemoryCache(false);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        // The thumbnail URL goes through ImageUtils.urlPath, which is the same path
        // StaffPhotoAdapter gives the preview dialog as pathUrl.
        Glide.with(mContext).load(ImageUtils.urlPath(item.getMinUrl())).apply(requestOptions).into(img);
        helper.setText(R.id.time, TimeUtil.timeStyle(item.getCreateTime()));
    }


}
