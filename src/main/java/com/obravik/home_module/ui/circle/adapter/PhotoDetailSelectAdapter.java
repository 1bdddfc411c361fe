/*
 * Binds an evaluation-type cell straight on the BaseQuickAdapter library class: an image loaded
 * through Glide at a fixed scaled size, a green check mark when the item is selected, and a title
 * holding the type name with its count. Selection is only read here; this adapter does not change
 * it.
 */
package com.obravik.home_module.ui.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.model.SelfPhotoEvaluateTypeBean;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import decor.DecorViewHelper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class PhotoDetailSelectAdapter extends BaseQuickAdapter<SelfPhotoEvaluateTypeBean, BaseViewHolder> {

    public PhotoDetailSelectAdapter() {
        super(R.layout.home_adapter_photo_details_item);
    }

    @Override
    public void convert(BaseViewHolder helper, SelfPhotoEvaluateTypeBean item) {
        ImageView imageView = helper.getView(R.id.img);
        RequestOptions imageRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));//圆角
        imageRequestOptions.placeholder(R.drawable.common_bg_edd1d2_radius_10);//占位图
        imageRequestOptions.error(R.drawable.common_bg_edd1d2_radius_10);//错误占位图
        imageRequestOptions.transform(new CenterCrop());
        imageRequestOptions.skipMemoryCache(false);
        imageRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);//设置缓存策略
        // Decodes at scaleSize(253) on both sides, the same as the photo grid cells.
        imageRequestOptions.override(DecorViewHelper.getInstance().scaleSize(253), DecorViewHelper.getInstance().scaleSize(253));
        Glide.with(mContext).load(ImageUtils.urlPath(item.getUrl()))
                .apply(imageRequestOptions).into(imageView);
        ImageView selectSign = helper.getView(R.id.iv_gou);
        // Selected items get the green check; unselected ones get a transparent background, so the
        // icon spot stays empty.
        if (item.isSelect()) {
            selectSign.setBackgroundResource(R.mipmap.ic_gou_green);
        } else {
            selectSign.setBackgroundResource(R.color.base_transparent);
        }
        // Shows the name with its count in brackets, e.g. name "A" with count 3 gives "A(3)".
        helper.setText(R.id.tvTitle, item.getEvaluateTypeName() + "(" + item.getCount() + ")");
    }
}
