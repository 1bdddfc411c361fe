/*
 * Binds one mark in a footprint list: its name, creation time, address and thumbnail, plus action
 * buttons. Tapping the thumbnail opens a CommonImageDialog on a list that holds one image. The
 * conversion, navigation, edit and delete buttons are only registered as child clicks, so whoever
 * owns the adapter handles them.
 */
package com.obravik.location_module.ui.footprint.adapters;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.location_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMarkByDrawBean;

import java.util.ArrayList;
import java.util.List;

public class FootprintItemAdapter extends MyBaseQuickAdapter<QuerySurveyMapMarkByDrawBean, MyBaseViewHolder> {

    public FootprintItemAdapter() {
        super(R.layout.location_footprint_list_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, QuerySurveyMapMarkByDrawBean item) {
        // Null or empty text is shown as an empty string, so a recycled row does not keep the
        // previous mark's value.
        helper.setText(R.id.tv_name, StringUtils.isEmpty(item.getMarkName()) ? "" : item.getMarkName());
        helper.setText(R.id.tv_time, StringUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime());
        helper.setText(R.id.tv_address, !StringUtils.isEmpty(item.getAddress()) ? item.getAddress() : "");
        ImageView img = helper.getView(R.id.img);
        GlideUtils.getInstance().loadImage(mContext, img, item.getMarkImgUrl(), 10, R.drawable.common_bg_edd1d2_radius_10);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets a list holding only this mark's image, opened at index 0, its
                // only position.
                List<LocalMedia> beans = new ArrayList<>();
                LocalMedia bean = new LocalMedia(0, "", "", ImageUtils.urlPath(item.getMarkImgUrl()));
                beans.add(bean);
                new CommonImageDialog(mContext, beans, 0).show();
            }
        });
        helper.addOnClickListener(R.id.tv_conversion).addOnClickListener(R.id.tv_navigation).addOnClickListener(R.id.tv_edit).addOnClickListener(R.id.tv_del);
        // A mark with no draw point id shows tv_conversion, and one with an id shows
        // tv_conversions instead. Each branch sets both views, so a recycled row cannot keep the
        // other state.
        if (StringUtils.isEmpty(item.getDrawPointId())) {
            helper.getView(R.id.tv_conversion).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_conversions).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_conversion).setVisibility(View.GONE);
            helper.getView(R.id.tv_conversions).setVisibility(View.VISIBLE);
        }
    }

}
