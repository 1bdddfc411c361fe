/*
 * Lists check-in photo records. Each row shows the creation time and clock address, using empty
 * text when either is blank, and a head image loaded from the record's URL. Tapping the image
 * opens a CommonImageDialog with just that one photo.
 */
package com.obravik.common_library.widgets.dialog.adapters;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.checkin.CurrentEmpTaskBean;

import java.util.ArrayList;
import java.util.List;

public class CheckInAdapter extends MyBaseQuickAdapter<CurrentEmpTaskBean.PhotoListBean, MyBaseViewHolder> {

    public CheckInAdapter() {
        super(R.layout.common_adapter_checkin_item);
    }

    @Override
    public void convert(MyBaseViewHolder holder, CurrentEmpTaskBean.PhotoListBean item) {
        holder.setText(R.id.time, StringUtils.isEmpty(item.getCreateTime())?"":item.getCreateTime());
        holder.setText(R.id.address, StringUtils.isEmpty(item.getClcokAddress())?"":item.getClcokAddress());
        HeadImageView headImageView = holder.getView(R.id.headImageView);
        headImageView.setImageUrl(item.getUrl(),"");
        headImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<LocalMedia> list=new ArrayList<>();
                // A one-entry list whose path is the record URL passed through ImageUtils.urlPath;
                // the other constructor arguments are fixed at 0 and empty strings.
                list.add(new LocalMedia(0,"","",ImageUtils.urlPath(item.getUrl())));
                // mContext comes from the base adapter, so the dialog opens on the adapter's
                // context.
                CommonImageDialog commonImageDialog=new CommonImageDialog(mContext,list);
                commonImageDialog.show();
            }
        });
    }

}
