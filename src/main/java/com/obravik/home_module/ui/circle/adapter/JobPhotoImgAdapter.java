/*
 * Binds one photo per grid cell, loading a centre-cropped thumbnail at a fixed scaled size. With
 * tag 1 each cell gets a select toggle and a preview tap. The toggle flips the photo's tag flag,
 * swaps the check icon and posts the photo on EventBusUtils with code -1184 when ticked or -1189
 * when unticked. When the host is PhotoDetailActivity, a new tick is refused while its getMaxs()
 * equals getMax(). With any other tag the check icon is hidden.
 */
package com.obravik.home_module.ui.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.view.PhotoDetailActivity;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;

import com.bumptech.glide.request.RequestOptions;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import decor.DecorViewHelper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class JobPhotoImgAdapter extends MyBaseQuickAdapter<GroupPhotoDetailBean.PhotoListBean, MyBaseViewHolder> {

    /**
     * Mode flag from JobPhotoDetailAdapter; only the value 1 switches on the toggle and the
     * preview.
     */
    private int tag;

    public JobPhotoImgAdapter(int tag) {
        super(R.layout.item_photo_img);
        this.tag = tag;
    }

    @Override
    public void convert(MyBaseViewHolder helper, GroupPhotoDetailBean.PhotoListBean item) {
        ImageView imageView = helper.getView(R.id.img);
        LinearLayout linSelect = helper.getView(R.id.lin_select);
        RequestOptions imageRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));//圆角
        imageRequestOptions.placeholder(R.drawable.common_bg_edd1d2_radius_10);//占位图
        imageRequestOptions.error(R.drawable.common_bg_edd1d2_radius_10);//错误占位图
        imageRequestOptions.transform(new CenterCrop());
        imageRequestOptions.skipMemoryCache(false);
        imageRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);//设置缓存策略
        // Fixes the decoded size to scaleSize(253) on both sides through DecorViewHelper, so every
        // cell requests the same square.
        imageRequestOptions.override(DecorViewHelper.getInstance().scaleSize(253), DecorViewHelper.getInstance().scaleSize(253));
        Glide.with(mContext).load(ImageUtils.urlPath(item.getMinUrl())).apply(imageRequestOptions).into(imageView);
        ImageView imageViews = helper.getView(R.id.img_select);
        if (tag == 1) {
            // Both branches make the toggle area and icon visible; only the icon differs, select_t
            // when ticked and select_f when not.
            if (item.isTag()) {
                linSelect.setVisibility(View.VISIBLE);
                imageViews.setVisibility(View.VISIBLE);
                imageViews.setBackgroundResource(R.mipmap.select_t);
            } else {
                linSelect.setVisibility(View.VISIBLE);
                imageViews.setVisibility(View.VISIBLE);
                imageViews.setBackgroundResource(R.mipmap.select_f);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the preview from this grid's photos only, with their URLs and
                    // coordinates, and opens it at the tapped cell.
                    List<LocalMedia> images = new ArrayList<>();
                    List<GroupPhotoDetailBean.PhotoListBean> data = getData();
                    for (GroupPhotoDetailBean.PhotoListBean photoListBean : data) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(ImageUtils.urlPath(photoListBean.getMinUrl()));
                        localMedia.setHdUrl(ImageUtils.urlPath(photoListBean.getUrl()));
                        localMedia.setLat(photoListBean.getLat());
                        localMedia.setLon(photoListBean.getLon());
                        images.add(localMedia);
                    }
                    new CommonImageDialog(mContext, images, helper.getPosition()).show();
                }
            });
            linSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the tap happens, so the toggle acts on the row shown
                    // at that moment and changes the list item, which keeps the state when the
                    // cell is rebound.
                    GroupPhotoDetailBean.PhotoListBean photoListBean = getData().get(helper.getPosition());
                    if (photoListBean.isTag()) {
                        photoListBean.setTag(false);
                        EventBusUtils.post(-1189, photoListBean);
                        imageViews.setBackgroundResource(R.mipmap.select_f);
                    } else {
                        if (mContext instanceof PhotoDetailActivity) {
                            PhotoDetailActivity photoDetailActivity = (PhotoDetailActivity) mContext;
                            // Refuses a new tick with a toast when the host reports that getMaxs()
                            // equals getMax(); unticking is always allowed.
                            if (photoDetailActivity.getMaxs() == photoDetailActivity.getMax()) {
                                ToastUtils.showLong("选中图片已达最大值！");
                                return;
                            }
                        }
                        // Updates the icon directly instead of redrawing the cell.
                        imageViews.setBackgroundResource(R.mipmap.select_t);
                        photoListBean.setTag(true);
                        EventBusUtils.post(-1184, photoListBean);
                    }
                }
            });
        } else {
            // Only the icon is hidden; the toggle area keeps whatever visibility it had.
            imageViews.setVisibility(View.GONE);
        }
    }
}
