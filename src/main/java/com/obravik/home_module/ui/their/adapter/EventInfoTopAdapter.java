/*
 * Shows one thumbnail per handling image of an event detail, loaded with Glide as a
 * center-cropped, rounded picture with a placeholder and an error drawable. Tapping any thumbnail
 * builds a LocalMedia list from the adapter's whole data set and opens CommonImageDialog at the
 * tapped row. The bind runs inside a try block, so an exception is printed and leaves the row
 * partly bound instead of propagating out of convert.
 */
package com.obravik.home_module.ui.their.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.QualityEventDetailBean;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * @Description: 事件信息
 */
public class EventInfoTopAdapter extends MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> {

    public EventInfoTopAdapter() {
        super(R.layout.item_event_infos);
    }

    @Override
    public void convert(MyBaseViewHolder helper, QualityEventDetailBean.HandleImgListBean item) {
        try {
            if (!ObjectUtils.isEmpty(item)) {
                ImageView imageView = helper.getView(R.id.image);
                // The placeholder and the error image share one drawable, so a failed load looks
                // the same as a pending one.
                BaseRequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                options.placeholder(R.drawable.common_bg_edd1d2_radius_10);
                options.error(R.drawable.common_bg_edd1d2_radius_10);
                // Center crop runs before rounding, so the radius-10 corners are cut on the
                // already cropped image.
                options.transform(new CenterCrop(), new RoundedCorners(10));
                // skipMemoryCache(false) keeps memory caching on, and DiskCacheStrategy.ALL lets
                // Glide store both source and transformed data on disk.
                options.skipMemoryCache(false);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);

                // The thumbnail path from getMinUrl goes through ImageUtils.urlPath before it is
                // loaded.
                Glide.with(mContext)
                        .load(ImageUtils.urlPath(item.getMinUrl()))
                        .apply(options)
                        .into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<LocalMedia> localMedias = new ArrayList<>();
                        // Null entries are skipped. Each kept item maps minUrl to the preview path
                        // and url to the HD path, and its id fills both the photo id and the work
                        // id.
                        for (QualityEventDetailBean.HandleImgListBean bean : getData()) {
                            if (bean != null) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPathUrl(bean.getMinUrl());
                                localMedia.setHdUrl(bean.getUrl());
                                localMedia.setLat(bean.getLat());
                                localMedia.setLon(bean.getLon());
                                localMedia.setPhotoId(bean.getId());
                                localMedia.setWorkId(bean.getId());
                                localMedia.setAddress(bean.getAddress());
                                localMedias.add(localMedia);
                            }
                        }
                        // The position is read when the click happens, not at bind time, so it
                        // reflects where the row currently sits.
                        CommonImageDialog browser = new CommonImageDialog(mContext, localMedias, helper.getAdapterPosition(), true);
                        browser.show();
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
