/*
 * Binds each file entry of a DataBaseInfoBean to an item_repair_detail row, choosing an icon by
 * file type and showing the file name.
 */
package com.obravik.home_module.ui.repair.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.DataBaseInfoBean;

public class RepairDetailAdapter extends MyBaseQuickAdapter<DataBaseInfoBean.FileListBean, MyBaseViewHolder> {

    public RepairDetailAdapter() {
        super(R.layout.item_repair_detail);
    }

    @Override
    public void convert(MyBaseViewHolder holder, DataBaseInfoBean.FileListBean dataBean) {
        TextView nameTv = holder.getView(R.id.name);
        ImageView imgIV = holder.getView(R.id.img);
        // Type "2" gets the video icon and "1" the file icon; any other type, null included, sets
        // no background here.
        if (StringUtils.equals(dataBean.getFileType(), "2")) {
            imgIV.setBackgroundResource(R.mipmap.video_icons);
        } else if (StringUtils.equals(dataBean.getFileType(), "1")) {
            imgIV.setBackgroundResource(R.mipmap.file_icons);
        }
        // A null or empty file name is shown as an empty string.
        nameTv.setText(ObjectUtils.isEmpty(dataBean.getFileName()) ? "" : dataBean.getFileName());
    }
}
