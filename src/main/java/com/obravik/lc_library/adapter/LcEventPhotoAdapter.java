/*
 * Shows uploaded photos as rounded thumbnails loaded with Glide from each UploadBean's URL. Each
 * thumbnail has a delete area registered as a child-view click, so a listener on the adapter
 * receives the tap with the row position.
 */
package com.obravik.lc_library.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.lc_library.R;
import com.obravik.network_library.model.upload.UploadBean;

public class LcEventPhotoAdapter extends MyBaseQuickAdapter< UploadBean, MyBaseViewHolder> {
    private Context context;

    public LcEventPhotoAdapter(Context context) {
        super(R.layout.adapter_lc_event_photo);
        this.context=context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, UploadBean item) {
        helper.getLayoutPosition();
        ImageView photo = helper.getView(R.id.image_photo);

        // Skips the memory cache but caches all variants on disk, so a reloaded thumbnail is read
        // from disk rather than kept in memory. It is center-cropped and rounded by 20 px, with
        // the same background used as placeholder and error image.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.drawable.common_bg_edd1d2_radius_10)
                .error(R.drawable.common_bg_edd1d2_radius_10)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(20)));
        Glide.with(mContext).load(item.getUrl()).apply(options).into(photo);

        helper.addOnClickListener(R.id.lin_delete);
    }
}
