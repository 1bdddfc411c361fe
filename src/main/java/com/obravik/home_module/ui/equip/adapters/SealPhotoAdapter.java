/*
 * Binds each UploadBean to a photo row, with Glide loading its URL into img_photo using rounded
 * corners and one shared placeholder and error background. The close icon removes that row from
 * the adapter's data. Tapping the photo rebuilds a LocalMedia list from every current item and
 * opens CommonImageDialog at the tapped index. After setClose(true), rows bound later hide the
 * close icon.
 */
package com.obravik.home_module.ui.equip.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.upload.UploadBean;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class SealPhotoAdapter extends MyBaseQuickAdapter<UploadBean, MyBaseViewHolder> {

    private Context context;
    private boolean isClose = false;

    public SealPhotoAdapter(Context context) {
        super(R.layout.item_seal_phone);
        this.context = context;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    @Override
    public void convert(MyBaseViewHolder helper, UploadBean item) {

        // Corner radius 10 goes to RoundedCorners, and placeholder and error use the same
        // drawable, so an image still loading and a failed load look alike.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        requestOptions.placeholder(R.drawable.common_bg_edd1d2_radius_10);
        requestOptions.error(R.drawable.common_bg_edd1d2_radius_10);
        if (isClose) {
            helper.getView(R.id.img_close).setVisibility(View.GONE);
        }
        ImageView imgPhoto = (ImageView) helper.getView(R.id.img_photo);
        Glide.with(context).load(item.getUrl()).apply(requestOptions).into(imgPhoto);
        helper.getView(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because earlier removals shift the rows. A
                // negative value means the holder has no current position, so it is not passed to
                // remove.
                int position = helper.getAdapterPosition();
                if (position < 0) {
                    return;
                }
                remove(position);
            }
        });

        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh on each tap from getData(), so rows removed earlier are left out.
                // Each URL goes into the fourth LocalMedia argument, with 0 and empty strings for
                // the rest.
                List<LocalMedia> list = new ArrayList<>();
                for (UploadBean uri : getData()) {
                    list.add(new LocalMedia(0, "", "", uri.getUrl()));
                }
                CommonImageDialog commonImageDialog = new CommonImageDialog(context, list, helper.getPosition());
                commonImageDialog.show();
            }
        });

    }


}
