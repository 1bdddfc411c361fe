/*
 * Builds banner pages as center-cropped ImageViews for MiniProgramAdvertisingBean items; the
 * bannerType given at construction picks which image URL is loaded and its corner radius. A tap on
 * a page opens the item through FunctionRouterHelper.goWXMall when the context is an Activity.
 */
package com.obravik.home_module.ui.home.interfaces;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.to.aboomy.banner.HolderCreator;

import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.MiniProgramAdvertisingBean;

public class ImageHolderCreator implements HolderCreator {

    /**
     * Banner types passed to the constructor; each one selects a different image URL getter and
     * corner radius in createView.
     */
    public static final int BIG = 1;
    public static final int SMALL = 2;
    public static final int MINI = 3;
    public static final int DO_CARD = 4;
    public int bannerType;

    public ImageHolderCreator(int type) {

        this.bannerType = type;
    }

    @Override

    public View createView(Context context, int position, Object item) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Items of any other type get a blank ImageView with no image loaded, and their click
        // listener does nothing.
        if (item instanceof MiniProgramAdvertisingBean) {
            // The defaults match BIG, so a bannerType outside 1 to 4 still loads the big photo
            // with radius 35. For example, SMALL loads getMiniProgramPhotoUrl with radius 17, and
            // MINI loads getMiniMProgramPhotoUrl with radius 12.
            int radius = 35;
            String path = ((MiniProgramAdvertisingBean) item).getMiniProgramBigPhotoUrl();
            if (this.bannerType == BIG) {
                radius = 35;
                path = ((MiniProgramAdvertisingBean) item).getMiniProgramBigPhotoUrl();
            } else if (this.bannerType == SMALL) {
                radius = 17;
                path = ((MiniProgramAdvertisingBean) item).getMiniProgramPhotoUrl();
            } else if (this.bannerType == MINI) {
                radius = 12;
                path = ((MiniProgramAdvertisingBean) item).getMiniMProgramPhotoUrl();
            } else if (this.bannerType == DO_CARD) {
                radius = 17;
                path = ((MiniProgramAdvertisingBean) item).getMiniProgramNarrowPhotoUrl();
            }
            // The drawable passed here is the placeholder GlideUtils receives along with the
            // chosen path and radius.
            GlideUtils.getInstance().loadImage(context, imageView, path, radius, R.drawable.common_bg_edd1d2_radius_10);
        }
        imageView.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {
                if (item instanceof MiniProgramAdvertisingBean) {
                    // The mall call needs an Activity, so a non-Activity context makes the tap do
                    // nothing.
                    if (context instanceof Activity) {
                        FunctionRouterHelper.goWXMall((Activity) context, (MiniProgramAdvertisingBean) item);
                    }
                }
            }
        });
        return imageView;
    }
}
