package com.obravik.home_module.ui.their.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.b_2;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.QualityEventDetailBean;

import e6.a_2;
import e6.f_2;

import java.util.ArrayList;
import java.util.List;

import p5.c_2;

import w5.b0_2;
import w5.l_2;

/**
 * @Description: 事件信息
 */
public class EventInfoTopAdapter extends MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> {

    public EventInfoTopAdapter() {
        super(R.layout.item_event_infos);
    }

    /**
     * Binds one handling image. The whole bind is wrapped so any exception is printed and the cell
     * is left as far as it got, instead of failing the list.
     */
    @Override
    public void convert(MyBaseViewHolder helper, QualityEventDetailBean.HandleImgListBean item) {
        try {
            // An empty item skips binding entirely, including the click listener.
            if (!ObjectUtils.isEmpty(item)) {
                ImageView imageView = helper.getView(R.id.image);
                a_2 options = f_2.n0(new b0_2(10));
                options.W(R.drawable.common_bg_edd1d2_radius_10);
                options.k(R.drawable.common_bg_edd1d2_radius_10);
                options.k0(new l_2());
                options.g0(false);
                options.h(c_2.a);

                b_2.u(mContext)
                        .m(ImageUtils.urlPath(item.getMinUrl()))
                        .a(options)
                        .z0(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The browser list is built from the whole adapter data at click time, not
                        // just this item, so the dialog can page through every image. Null entries
                        // are skipped.
                        List<LocalMedia> localMedias = new ArrayList<>();
                        for (QualityEventDetailBean.HandleImgListBean bean : getData()) {
                            if (bean != null) {
                                LocalMedia localMedia = new LocalMedia();
                                // The thumbnail URL is the display path, and the full URL is the
                                // HD source.
                                localMedia.setPathUrl(bean.getMinUrl());
                                localMedia.setHdUrl(bean.getUrl());
                                localMedia.setLat(bean.getLat());
                                localMedia.setLon(bean.getLon());
                                localMedia.setPhotoId(bean.getId());
                                // The work id is filled with the same id as the photo id.
                                localMedia.setWorkId(bean.getId());
                                localMedia.setAddress(bean.getAddress());
                                localMedias.add(localMedia);
                            }
                        }
                        // Opens at this holder's current adapter position.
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
