/*
 * Shows a list of image URLs as rounded thumbnails loaded with Glide. Each thumbnail has a close
 * button that removes it from the adapter. Tapping a photo opens CommonImageDialog with every
 * current image, starting at the tapped position. setClose can hide the close buttons.
 */
package com.obravik.message_module.ui.daily.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.message_module.R;
import com.obravik.network_library.model.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailPhotoAdapter extends MyBaseQuickAdapter<String, MyBaseViewHolder> {

    private Context context;
    /**
     * Read on every bind. When true, convert hides the close button, but it never makes the button
     * visible again.
     */
    private boolean isClose = false;

    public ReportDetailPhotoAdapter(Context context) {
        super(R.layout.message_item_phone);
        this.context = context;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    @Override
    public void convert(MyBaseViewHolder helper, String item) {

        // RoundedCorners(10) rounds the bitmap corners with a 10-pixel radius before the image is
        // placed in the view.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        if (isClose) {
            helper.getView(R.id.img_close).setVisibility(View.GONE);
        }
        ImageView photoView = (ImageView) helper.getView(R.id.img_photo);
        Glide.with(context)
                .load(ImageUtils.urlPath(item))
                .apply(options)
                .into(photoView);

        helper.getView(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the adapter position at the moment of the tap rather than at bind time, so
                // after earlier removals it still removes the row that was actually tapped.
                remove(helper.getAdapterPosition());
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer list is rebuilt from getData() on every tap, so it reflects removals
                // made since the row was bound. Each URL goes through urlPath just as it does for
                // the thumbnail.
                List<LocalMedia> list1 = new ArrayList<>();
                for (String string : getData()) {
                    LocalMedia localMedia = new LocalMedia(0, "", "", ImageUtils.urlPath(string));
                    list1.add(localMedia);
                }
                new CommonImageDialog(context, list1, helper.getPosition()).show();
            }
        });
    }
}
