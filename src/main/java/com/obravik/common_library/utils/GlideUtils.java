/*
 * Loads images into ImageViews with Glide, resolving the source from either a path string or a
 * LocalMedia record. The path-string overloads all funnel into the six-argument loadImage, which
 * sets placeholder and error drawables, skips the memory cache, caches everything on disk, and
 * adds center-crop plus rounded corners only when radius is positive. Paths go through
 * ImageUtils.urlPath before loading, and an empty path loads the error drawable itself. A lazily
 * created shared instance is reached through getInstance.
 */
package com.obravik.common_library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.R;
import com.obravik.network_library.model.LocalMedia;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class GlideUtils {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile GlideUtils instance;

    /**
     * The outer null check skips locking once the instance exists; the inner check inside the lock
     * stops two threads that both saw null from each creating one.
     */
    public static GlideUtils getInstance() {
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Takes the first non-empty source in the order pathUrl, compressPath, path, imageId. A
     * pathUrl not starting with "http" is prefixed with Consts.HOST, e.g. "/a.png" becomes
     * Consts.HOST + "/a.png". The result is a String or an Integer resource id, hence Object for
     * Glide's load. Null media or no source gives "".
     */
    public Object getImageUrlPath(LocalMedia localMedia) {
        if (localMedia == null) return "";
        if (!StringUtils.isEmpty(localMedia.getPathUrl())) {
            return localMedia.getPathUrl().startsWith("http") ? localMedia.getPathUrl() : Consts.HOST + localMedia.getPathUrl();
        } else if (!StringUtils.isEmpty(localMedia.getCompressPath())) {
            return localMedia.getCompressPath();
        } else if (!StringUtils.isEmpty(localMedia.getPath())) {
            return localMedia.getPath();
        } else if (localMedia.getImageId() != 0) {
            return localMedia.getImageId();
        } else return "";
    }

    /**
     * 直接加载网络图片
     *
     * @param context   上下文
     * @param imageView view
     * @param imgPath   图片地址
     */
    public void loadImage(final Context context, final ImageView imageView, String imgPath) {
        // Uses the shared default drawable as both placeholder and error image, with no corner
        // radius.
        loadImage(context, imageView, imgPath, R.drawable.common_bg_edd1d2_radius_10);
    }

    /**
     * Checks path before compressPath, unlike getImageUrlPath, and passes pathUrl as is, so the
     * host prefix is added downstream by ImageUtils.urlPath. Path-based sources load with a radius
     * of 10 and center crop.
     */
    public void loadLocalMedia(final Context context, final ImageView imageView, LocalMedia localMedia) {
        // These options round corners by 10 without center crop and apply only to the null-media
        // and imageId branches, which call Glide directly.
        BaseRequestOptions imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        imageOptions.placeholder(R.drawable.common_bg_edd1d2_radius_10)
                .error(R.drawable.common_bg_edd1d2_radius_10);
        if (localMedia == null) {
            Glide.with(context).load(R.drawable.common_bg_edd1d2_radius_10).apply(imageOptions).into(imageView);
            return;
        }
        if (!StringUtils.isEmpty(localMedia.getPathUrl())) {
            loadImage(context, imageView, localMedia.getPathUrl(), 10, R.drawable.common_bg_edd1d2_radius_10);
        } else if (!StringUtils.isEmpty(localMedia.getPath())) {
            loadImage(context, imageView, localMedia.getPath(), 10, R.drawable.common_bg_edd1d2_radius_10);
        } else if (!StringUtils.isEmpty(localMedia.getCompressPath())) {
            loadImage(context, imageView, localMedia.getCompressPath(), 10, R.drawable.common_bg_edd1d2_radius_10);
        } else if (localMedia.getImageId() != 0) {
            Glide.with(context).load(localMedia.getImageId()).apply(imageOptions).into(imageView);
        } else {
            // An empty path makes the six-argument overload load the error drawable, which is the
            // same default drawable here.
            loadImage(context, imageView, "", 10, R.drawable.common_bg_edd1d2_radius_10);
        }
    }

    /**
     * 加载占位图
     *
     * @param context     上下文
     * @param imageView   view
     * @param holderResId 占位图资源
     */
    public void loadImage(final Context context, final ImageView imageView, int holderResId) {
        // A null path takes the empty-path branch downstream, so the view shows holderResId.
        loadImage(context, imageView, null, holderResId);
    }

    /**
     * 直接加载网络图片
     *
     * @param context     上下文
     * @param imageView   view
     * @param imgPath     图片地址
     * @param holderResId 占位图资源
     */
    public void loadImage(final Context context, final ImageView imageView, String imgPath, int holderResId) {
        // A radius of 0 adds no corner transformation.
        loadImage(context, imageView, imgPath, 0, holderResId, holderResId);
    }

    /**
     * 直接加载网络图片
     *
     * @param context     上下文
     * @param imageView   view
     * @param imgPath     图片地址
     * @param radius       radius
     * @param holderResId 占位图资源
     */
    public void loadImage(final Context context, final ImageView imageView, String imgPath,int radius,  int holderResId) {
        loadImage(context, imageView, imgPath,radius, holderResId, holderResId);
    }

    public void loadImage(final Context context, final ImageView imageView, String imgPath,int radius, int holderResId,
                          int errorResId) {
        // skipMemoryCache(true) makes each load come from disk or the source, while
        // DiskCacheStrategy.ALL keeps both the original and the transformed data on disk.
        BaseRequestOptions imageOptions = new RequestOptions();
        imageOptions.placeholder(holderResId)// 加载成功前显示的图片
                .error(errorResId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped bitmap.
        // A zero or negative radius leaves the image untransformed.
        if (radius>0) {
            imageOptions.transform(new com.bumptech.glide.load.MultiTransformation(new CenterCrop(), new RoundedCorners(radius)));
        }
        if (!StringUtils.isEmpty(imgPath)) {
            // ImageUtils.urlPath prefixes Consts.HOST onto any path not starting with "http"
            // before loading.
            Glide.with(context).load(ImageUtils.urlPath(imgPath)).apply(imageOptions).into(imageView);
        } else {
            // The error resource is loaded with the same options, so it also gets the rounding
            // when radius is positive.
            Glide.with(context).load(errorResId).apply(imageOptions).into(imageView);
        }
    }
}
