/*
 * Shows one thumbnail per handling image of an event detail, loading it through the shared
 * GlideUtils helper with corner value 10 and a rounded background drawable. Tapping a thumbnail
 * turns every item in the adapter into a LocalMedia and opens CommonImageDialog at the tapped row.
 * Exceptions during binding are caught and printed, so one bad item does not propagate out of
 * convert.
 */
package com.obravik.home_module.ui.their.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.QualityEventDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 事件信息
 */
public class EventInfoTopAdapters extends MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> {

    public EventInfoTopAdapters() {
        super(R.layout.item_event_infos);
    }

    @Override
    public void convert(MyBaseViewHolder helper, QualityEventDetailBean.HandleImgListBean item) {
        try {
            if (!ObjectUtils.isEmpty(item)) {
                ImageView imageView = helper.getView(R.id.image);

                // The URL from getMinUrl goes through ImageUtils.urlPath first. The value 10 and
                // the drawable are passed on to GlideUtils.loadImage.
                GlideUtils.getInstance().loadImage(mContext, imageView, ImageUtils.urlPath(item.getMinUrl()), 10, R.drawable.common_bg_edd1d2_radius_10);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<LocalMedia> localMedias = new ArrayList<>();
                        // Each item maps minUrl to the preview path, url to the HD path, and
                        // copies latitude, longitude and address. Its id fills both the photo id
                        // and the work id.
                        for (QualityEventDetailBean.HandleImgListBean bean : getData()) {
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

                        // getAdapterPosition is read at click time, so the dialog opens at the
                        // row's current position rather than the one it had when bound.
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
