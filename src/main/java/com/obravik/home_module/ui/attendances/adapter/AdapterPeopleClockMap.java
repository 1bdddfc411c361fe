/*
 * Lists clock records, each with a node label, a status icon, the time, the address and a
 * thumbnail of the first photo. When there is no usable first photo, a text view takes the
 * thumbnail's place. Tapping the thumbnail opens CommonImageDialog with every photo URL of the
 * record.
 */
package com.obravik.home_module.ui.attendances.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.attendances.ClockRecordBean;

import java.util.ArrayList;
import java.util.List;

public class AdapterPeopleClockMap extends MyBaseQuickAdapter<ClockRecordBean.RecordsBean, MyBaseViewHolder> {

    public AdapterPeopleClockMap() {
        super(R.layout.item_clock_map_dialog);
    }

    @Override
    public void convert(MyBaseViewHolder helper, ClockRecordBean.RecordsBean item) {
        ImageView imgRound = (ImageView) helper.getView(R.id.img_round);
        // Node codes "1", "2" and "0" map to the work-start, work-end and sign-in labels; any
        // other code leaves the label empty.
        String nodeStr = "";
        if (StringUtils.equals("1", item.getClockNode())) {
            nodeStr = "上班";
        } else if (StringUtils.equals("2", item.getClockNode())) {
            nodeStr = "下班";
        } else if (StringUtils.equals("0", item.getClockNode())) {
            nodeStr = "签到";
        }
        // Node "0" always gets the green icon. Other nodes get green for roundTag 0 and blue for
        // 1, and any other roundTag sets no image here.
        if (StringUtils.equals("0", item.getClockNode())) {
            imgRound.setImageResource(R.mipmap.common_round_green_icons);
        } else {
            if (item.getRoundTag() == 0) {
                imgRound.setImageResource(R.mipmap.common_round_green_icons);
            } else if (item.getRoundTag() == 1) {
                imgRound.setImageResource(R.mipmap.common_round_blue_icons);
            }
        }
        helper.setText(R.id.tv_type, nodeStr);
        // Null or empty time and address display as empty strings.
        helper.setText(R.id.tv_time, StringUtils.isEmpty(item.getClockTime()) ? "" : item.getClockTime());
        helper.setText(R.id.tv_address, StringUtils.isEmpty(item.getClockAddress()) ? "" : item.getClockAddress());
        ImageView mImageView = (ImageView) helper.getView(R.id.img_type1);
        TextView textView = (TextView) helper.getView(R.id.textView);
        // A null or empty URL list, or an empty first URL, shows textView instead of the image.
        if (!ObjectUtils.isEmpty(item.getImgUrls()) && item.getImgUrls().size() > 0) {
            if (StringUtils.isEmpty(item.getImgUrls().get(0))) {
                mImageView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
                mImageView.setVisibility(View.VISIBLE);
                // Only the first URL is loaded as the thumbnail, passed through
                // ImageUtils.urlPath, with the given drawable passed to the loader as well.
                GlideUtils.getInstance()
                        .loadImage(mContext, mImageView, ImageUtils.urlPath(item.getImgUrls().get(0)),
                                12, R.drawable.common_bg_edd1d2_radius_10);
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is built at tap time from every URL of the record, not only the
                        // first one.
                        List<LocalMedia> list = new ArrayList<>();
                        for (String img : item.getImgUrls()) {
                            list.add(new LocalMedia(0, "", "", img));
                        }
                        CommonImageDialog commonImageDialog = new CommonImageDialog(mContext, list);
                        commonImageDialog.show();
                    }
                });
            }
        } else {
            mImageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
