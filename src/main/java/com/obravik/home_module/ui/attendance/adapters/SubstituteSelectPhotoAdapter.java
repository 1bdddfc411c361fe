/*
 * Shows employee rows for a substitute clock-in form, each with a name plus a start-of-work and an
 * end-of-work photo slot, striped by position. A flag set at construction picks one of two views.
 * The read-only view shows only existing photos and hides the delete buttons. The editable view
 * puts an upload placeholder in empty slots and a delete button on filled ones. Taps on both
 * photos and both delete buttons reach the host as item child clicks.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;

public class SubstituteSelectPhotoAdapter extends MyBaseQuickAdapter<OvertimeGetEmpPhotoBean, MyBaseViewHolder> {

    /**
     * False by default, so the no-argument constructor gives the editable view; passing true gives
     * the read-only view.
     */
    private Boolean infoTag = false;

    public SubstituteSelectPhotoAdapter() {
        super(R.layout.item_substitute_select_photo);
    }

    public SubstituteSelectPhotoAdapter(Boolean infoTag) {
        super(R.layout.item_substitute_select_photo);
        this.infoTag = infoTag;
    }

    @Override
    public void convert(MyBaseViewHolder helper, OvertimeGetEmpPhotoBean item) {

        LinearLayout lin_bg = helper.getView(R.id.lin_bg);

        // Rows alternate white and tinted starting with white; for example, position 0 gives
        // (0+1)%2=1, so white, and position 1 gives 0, so tinted.
        if ((helper.getPosition() + 1) % 2 != 0) {
            // Resources.getDrawable on a color resource yields a ColorDrawable of that color, used
            // here as the row background.
            lin_bg.setBackground(mContext.getResources().getDrawable(R.color.white));
        } else {
            lin_bg.setBackground(mContext.getResources().getDrawable(R.color.base_color_EAF3FF));
        }

        try {
            helper.setText(R.id.name, StringUtils.isEmpty(item.getRealName()) ? "" : item.getRealName());

            ImageView img_start = helper.getView(R.id.img_start);
            LinearLayout lin_del_start = helper.getView(R.id.lin_del_start);
            ImageView img_end = helper.getView(R.id.img_end);
            LinearLayout lin_del_end = helper.getView(R.id.lin_del_end);

            if(infoTag) {
                lin_del_start.setVisibility(View.GONE);
                lin_del_end.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(item.getWorkPhoto())) {
                    GlideUtils.getInstance().loadImage(mContext, img_start, item.getWorkPhoto(), 10, R.drawable.common_bg_edd1d2_radius_10);
                } else {
                    // Clearing the image matters because row views are recycled; without it, a row
                    // with no photo could keep a previous row's picture.
                    img_start.setImageDrawable(null);
                }
                if (!StringUtils.isEmpty(item.getOffWorkPhoto())) {
                    GlideUtils.getInstance().loadImage(mContext, img_end, item.getOffWorkPhoto(), 10, R.drawable.common_bg_edd1d2_radius_10);
                } else {
                    img_end.setImageDrawable(null);
                }
            } else {
                // An empty slot shows the upload icon and hides its delete button, so the only
                // action offered there is adding a photo.
                if (StringUtils.isEmpty(item.getWorkPhoto())) {
                    img_start.setImageResource(R.mipmap.home_substitute_upload);
                    lin_del_start.setVisibility(View.GONE);
                } else {
                    GlideUtils.getInstance().loadImage(mContext, img_start, item.getWorkPhoto(), 10, R.drawable.common_bg_edd1d2_radius_10);
                    lin_del_start.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isEmpty(item.getOffWorkPhoto())) {
                    img_end.setImageResource(R.mipmap.home_substitute_upload);
                    lin_del_end.setVisibility(View.GONE);
                } else {
                    GlideUtils.getInstance().loadImage(mContext, img_end, item.getOffWorkPhoto(), 10, R.drawable.common_bg_edd1d2_radius_10);
                    lin_del_end.setVisibility(View.VISIBLE);
                }
            }


            // Registered in both modes, so in read-only mode the photos still report taps, while
            // the delete containers are GONE and cannot be tapped.
            helper.addOnClickListener(R.id.img_start)
                    .addOnClickListener(R.id.lin_del_start)
                    .addOnClickListener(R.id.img_end)
                    .addOnClickListener(R.id.lin_del_end);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
