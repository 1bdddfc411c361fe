/*
 * Banner adapter that inflates a single-image page layout and loads each advert's photo into it
 * through GlideUtils, using the Context given at construction.
 */
package com.obravik.common_library.widgets.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.network_library.model.work.AttendanceAdvertBean;

public class ClockInBannerAdapter extends BaseBannerAdapter<AttendanceAdvertBean.ModelBean> {
    private Context context;

    public ClockInBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.clock_in_adapter_banner;
    }

    @Override
    public void bindData(BaseViewHolder holder, AttendanceAdvertBean.ModelBean data, int position, int pageSize) {
        ImageView imageView = (ImageView) holder.findViewById(R.id.bannerImageView);

        // The photo URL is first passed through ImageUtils.urlPath and then loaded into that
        // page's ImageView.
        GlideUtils.getInstance().loadImage(context, imageView, ImageUtils.urlPath(data.getPhotoUrl()));
    }
}
