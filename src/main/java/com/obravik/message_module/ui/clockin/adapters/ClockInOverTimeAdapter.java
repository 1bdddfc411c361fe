/*
 * Binds overtime photo records to list rows showing the upload time as hours and minutes, the
 * address and a thumbnail. Tapping the thumbnail opens a `CommonImageDialog` holding one
 * `LocalMedia` that carries both the full and the small image URL. Top and bottom spacer views are
 * toggled by adapter position, so the first row hides its top spacer and the last row of a
 * multi-item list drops its bottom spacer.
 */
package com.obravik.message_module.ui.clockin.adapters;

import android.view.View;
import android.widget.ImageView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.clockin.OvertimePhotoListBean;

import java.util.ArrayList;
import java.util.List;

public class ClockInOverTimeAdapter extends MyBaseQuickAdapter<OvertimePhotoListBean, MyBaseViewHolder> {

    public ClockInOverTimeAdapter() {
        super(R.layout.message_item_clock_in_over_time);
    }

    @Override
    public void convert(MyBaseViewHolder helper, final OvertimePhotoListBean item) {

        View topSpaceView = helper.getView(R.id.topSpaceView);
        View bottomSpaceView = helper.getView(R.id.bottomSpaceView);

        helper.setText(R.id.timeTextView, StrUtil.getDefaultValue(DateUtils.getHHmm(item.getUploadTime())));
        helper.setText(R.id.addressTextView, StrUtil.getDefaultValue(item.getPositionAddress()));

        ImageView headImageView = helper.getView(R.id.headImageView);
        // The thumbnail uses the small-file URL and passes the full-file URL as the fallback when
        // the small one is missing.
        String path = StrUtil.getDefaultValue(item.getFileMinUrl(), item.getFileUrl());
        GlideUtils.getInstance().loadImage(mContext, headImageView, path, 17, R.drawable.common_bg_edd1d2_radius_10);

        // A new listener is set on every bind and captures this bind's final `item`, so a reused
        // row opens the image of the record it now shows.
        headImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                List<LocalMedia> list = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                // The full URL goes to the high-definition slot and the small URL to the path
                // slot, each passed through `ImageUtils.urlPath` first.
                localMedia.setHdUrl(ImageUtils.urlPath(item.getFileUrl()));
                localMedia.setPathUrl(ImageUtils.urlPath(item.getFileMinUrl()));
                list.add(localMedia);

                //创建对象
                CommonImageDialog dialog = new CommonImageDialog(mContext, list);
                //弹出
                dialog.show();
            }
        });

        // `INVISIBLE` keeps the top spacer's space for the first row while hiding it, unlike
        // `GONE`.
        if(helper.getAbsoluteAdapterPosition() == 0){
            topSpaceView.setVisibility(View.INVISIBLE);
        }else{
            topSpaceView.setVisibility(View.VISIBLE);
        }
        // With 3 items, position 2 drops its bottom spacer. With 1 item the count check fails, so
        // the single row keeps its bottom spacer.
        if(getItemCount() > 1 && helper.getAbsoluteAdapterPosition() == getItemCount() - 1){
            bottomSpaceView.setVisibility(View.GONE);
        }else{
            bottomSpaceView.setVisibility(View.VISIBLE);
        }

    }
}
