/*
 * Binds each DepotListBean to an adapter_depot row. The row shows the facility name, and Glide
 * loads the first of the item's "|"-separated photo URLs into a rounded image.
 */
package com.obravik.home_module.ui.depot.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.model.DepotListBean;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class DepotAdapter extends MyBaseQuickAdapter<DepotListBean, MyBaseViewHolder> {

    /**
     * This is the context Glide is tied to for each load, so it must still be valid whenever a row
     * is bound.
     */
    private Context context;

    public DepotAdapter(Context context) {
        super(R.layout.adapter_depot);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, DepotListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getFacilityName());

        ImageView imageView = helper.getView(R.id.image);
        // The same drawable serves as placeholder and error image. It is shown while loading and
        // when the URL fails or is empty.
        RequestOptions option = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .placeholder(R.drawable.common_bg_edd1d2_radius_10)
                .error(R.drawable.common_bg_edd1d2_radius_10);

        // Stays empty when there is no photo, and is still passed to ImageUtils.urlPath.
        String s="";
        if (item.getPhotoUrl() != null) {
            // The pipe is escaped because split takes a regex. For "a.jpg|b.jpg", s becomes
            // "a.jpg". For the input "|", split drops trailing empty strings and returns a
            // zero-length array, so s stays empty.
            String[] photoUrls = item.getPhotoUrl().split("\\|");
            if (photoUrls.length != 0) {
                s=photoUrls[0];
            }
        }
        Glide.with(context).load(ImageUtils.urlPath(s)).apply(option).into(imageView);
    }
}
