/*
 * Banner page adapter that loads each advertisement's image into one ImageView through GlideUtils.
 * The showBigPic flag, fixed at construction, chooses for every page between the big photo URL and
 * the normal one.
 */
package com.obravik.home_module.ui.home.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.MiniProgramAdvertisingBean;

public class MyBannerAdapter extends BaseBannerAdapter<MiniProgramAdvertisingBean> {

    /**
     * Context handed to the image loader on each bind.
     */
    private Context context;
    private boolean showBigPic;

    @Override
    public int getLayoutId(int viewType) {
        // getLayoutId ignores viewType, so every page uses this one layout.
        return R.layout.home_item_banner;
    }

    public MyBannerAdapter(Context context, boolean showBigPic) {
        this.context = context;
        this.showBigPic = showBigPic;
    }

    @Override
    public void bindData(BaseViewHolder<MiniProgramAdvertisingBean> holder, MiniProgramAdvertisingBean data, int position, int pageSize) {
        ImageView bannerImageView = (ImageView) holder.findViewById(R.id.bannerImageView);
        GlideUtils.getInstance().loadImage(context, bannerImageView, showBigPic ? data.getMiniProgramBigPhotoUrl() : data.getMiniProgramPhotoUrl());
    }

}
