package com.obravik.home_module.ui.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.model.SelfPhotoEvaluateTypeBean;

import imageoptions.ImageOptions;
import imageoptions.ImageRequestOptions;

import imagecache.CacheStrategy;

import screen.DecorViewHelper;

import imagetransform.CenterCropTransform;
import imagetransform.RoundedCornersTransform;

/**
 * Grid of evaluation-type photos, each with a green tick when selected and a "name(count)" title.
 */
public class PhotoDetailSelectAdapter extends BaseQuickAdapter<SelfPhotoEvaluateTypeBean, BaseViewHolder> {

    public PhotoDetailSelectAdapter() {
        super(R.layout.home_adapter_photo_details_item);
    }

    @Override
    public void convert(BaseViewHolder helper, SelfPhotoEvaluateTypeBean item) {
        ImageView imageView = helper.getView(R.id.img);
        ImageRequestOptions imageRequestOptions = ImageOptions.transform(new RoundedCornersTransform(10));//圆角
        imageRequestOptions.placeholder(R.drawable.common_bg_edd1d2_radius_10);//占位图
        imageRequestOptions.error(R.drawable.common_bg_edd1d2_radius_10);//错误占位图
        imageRequestOptions.setTransformation(new CenterCropTransform());
        imageRequestOptions.cacheable(false);
        imageRequestOptions.diskCacheStrategy(CacheStrategy.ALL);//设置缓存策略
        imageRequestOptions.size(DecorViewHelper.get().scale(253), DecorViewHelper.get().scale(253));
        Glide.with(mContext).load(ImageUtils.urlPath(item.getUrl()))
                .apply(imageRequestOptions).into(imageView);
        ImageView selectSign = helper.getView(R.id.iv_gou);
        // Unselected cells get a transparent background rather than a hidden view, so a recycled
        // cell loses a previous tick.
        if (item.isSelect()) {
            selectSign.setBackgroundResource(R.mipmap.ic_gou_green);
        } else {
            selectSign.setBackgroundResource(R.color.base_transparent);
        }
        // Title joins name and count as-is, e.g. "Clean" and 3 give "Clean(3)".
        helper.setText(R.id.tvTitle, item.getEvaluateTypeName() + "(" + item.getCount() + ")");
    }
}
