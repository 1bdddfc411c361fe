/*
 * Lists DepotDetailBean camera entries in adapter_depot_camera rows. Each row is numbered from its
 * adapter position, and the row whose position equals the stored position gets the playing icon.
 * The selection is read only inside convert, so after setPosition the rows must be rebound before
 * the icons change.
 */
package com.obravik.home_module.ui.depot.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.DepotDetailBean;

import androidx.core.content.ContextCompat;

/**
 * 视频列表
 */
public class DepotCameraAdapter extends MyBaseQuickAdapter<DepotDetailBean, com.obravik.common_library.adapters.helper.MyBaseViewHolder> {

    private Context context;

    /**
     * The selected row's adapter position. It starts at -1 and changes only through setPosition.
     */
    private int position = -1;

    public int getPosition() {
        return position;
    }

    /**
     * Only stores the value. Nothing is redrawn until the adapter rebinds its rows.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public DepotCameraAdapter(Context context) {
        super(R.layout.adapter_depot_camera);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, DepotDetailBean item) {

        ImageView icon_play = helper.getView(R.id.icon_play);

        // Example: with position 2, the third row gets icon_depot_play, and every other bound row
        // gets icon_depot_no_play.
        if (position == helper.getAdapterPosition()) {
            icon_play.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_depot_play));
        } else {
            icon_play.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_depot_no_play));
        }

        TextView tv_serial_num = helper.getView(R.id.tv_serial_num);
        // Numbering is 1-based, so adapter position 0 shows "1" and the name "摄像头1". The label
        // comes from the row's place in the list, not from any field of the item.
        tv_serial_num.setText(String.valueOf(helper.getAdapterPosition() + 1));

        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText("摄像头" + (helper.getAdapterPosition() + 1));

        TextView tv_create_time = helper.getView(R.id.tv_create_time);
        // A null create or update time is shown as empty text rather than the string "null".
        tv_create_time.setText(item.getCreateTime() == null ? "" : item.getCreateTime());

        TextView tv_update_time = helper.getView(R.id.tv_update_time);
        tv_update_time.setText(item.getUpdateTime() == null ? "" : item.getUpdateTime());
    }
}
