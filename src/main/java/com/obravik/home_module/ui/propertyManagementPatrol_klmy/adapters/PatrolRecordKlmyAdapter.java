/*
 * Binds one patrol inspection record per row. Each row gets an avatar, name, group, area, address
 * and time texts, with missing values passed through StrUtil defaults. When the record has photos,
 * the row also holds a four-column thumbnail grid, collapsed by default, that a toggle row expands
 * and collapses. Tapping a thumbnail turns the record's whole photo list into LocalMedia objects
 * and opens a CommonImageDialog at that position. Because rows are recycled, each bind resets
 * every view it touches, including those in the no-photo branch.
 */
package com.obravik.home_module.ui.propertyManagementPatrol_klmy.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.propertyManagementPatrol.adapters.PatrolRecordImgViewAdapter;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.work.InspectionWorkBean;

import java.util.ArrayList;
import java.util.List;

public class PatrolRecordKlmyAdapter extends MyBaseQuickAdapter<InspectionWorkBean, MyBaseViewHolder> {
    public PatrolRecordKlmyAdapter() {
        super(R.layout.home_adapter_patrol_record_klmy);
    }

    @Override
    public void convert(MyBaseViewHolder helper, InspectionWorkBean item) {
        // These five child views are registered so their clicks are reported through the adapter
        // instead of being handled in this class.
        helper.addOnClickListener(R.id.tv_pt, R.id.tv_statistics, R.id.tv_delete, R.id.tv_quote, R.id.tv_event);

        ImageView mIcon = helper.getView(R.id.tv_riv);
        //图片圆角设置
        int radius = 20;
        GlideUtils.getInstance().loadImage(mContext, mIcon, item.getPersonUrl(), radius, R.mipmap.defp_img);

        TextView mEventTv = helper.getView(R.id.tv_event);
        // The underline flag is added to the paint's existing flags.
        mEventTv.getPaint().setFlags(mEventTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        String name = StrUtil.getDefaultValue(item.getRealName());
        String qualityGroupName = StrUtil.getDefaultValue(item.getQualityGroupName());
        helper.setText(R.id.tv_name, name);
        // The group name is wrapped in parentheses after the person's name.
        helper.setText(R.id.tv_group, "(" + qualityGroupName + ")");

        helper.setText(R.id.tv_areas, StrUtil.getDefaultValue(item.getKeyAreasName()));
        helper.setText(R.id.tv_area, StrUtil.getDefaultValue(item.getLocaleName()));
        helper.setText(R.id.tv_address, StrUtil.getDefaultValue((item.getAddress())));
        helper.setText(R.id.tv_time, StrUtil.getDefaultValue((item.getCreateTime())));

        if (CollectionUtils.isNotEmpty(item.getPhotoList())) {
            List<InspectionWorkBean.PhotoListBean> photoListBeanList = item.getPhotoList();
            // A new grid adapter and layout manager are set on each bind, so a recycled row never
            // keeps the previous record's photos.
            PatrolRecordImgViewAdapter viewAdapter = new PatrolRecordImgViewAdapter();
            MyRecyclerView recyclerView = (MyRecyclerView) helper.getView(R.id.rv_list);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(viewAdapter);
            viewAdapter.setNewData(photoListBeanList);

            TextView tvDown = helper.getView(R.id.tv_down);
            ImageView imgDown = helper.getView(R.id.img_down);
            // The grid is forced closed with the down arrow on every bind, so a row recycled while
            // expanded starts collapsed.
            recyclerView.setVisibility(View.GONE);
            imgDown.setImageResource(R.mipmap.icon_blue_down);

            // The label shows the photo count; with 3 photos it reads "3张".
            tvDown.setText(CollectionUtils.size(item.getPhotoList()) + "张");
            // The listener captures this bind's grid, label, icon and item, and it replaces any
            // listener left from an earlier bind.
            helper.getView(R.id.lin_down).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The toggle uses the grid's current visibility as its state. Expanding shows
                    // "收起" with the up icon, and collapsing restores the count label.
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvDown.setText("收起");
                        imgDown.setImageResource(R.mipmap.icon_blue_on);
                    } else if (recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.setVisibility(View.GONE);
                        imgDown.setImageResource(R.mipmap.icon_blue_down);
                        tvDown.setText(CollectionUtils.size(item.getPhotoList()) + "张");
                    }
                }
            });


            viewAdapter.setOnItemClickListener((adapter, view, position) -> onPhotoClick(photoListBeanList, item, adapter, view, position));
        } else {
            // With no photos, the adapter, visibility, count text, arrow icon and toggle listener
            // a recycled row may carry are all cleared.
            MyRecyclerView recyclerView = (MyRecyclerView) helper.getView(R.id.rv_list);
            recyclerView.setAdapter(null);
            recyclerView.setVisibility(View.GONE);
            helper.setText(R.id.tv_down, "");
            ((ImageView) helper.getView(R.id.img_down)).setImageDrawable(null);
            helper.getView(R.id.lin_down).setOnClickListener(null);
        }
    }

    /**
     * One LocalMedia is built per photo in list order, so the tapped position indexes the same
     * photo in the dialog. The full image URL comes from getUrl and the thumbnail from getMinUrl,
     * both through ImageUtils.urlPath. The work id and address are taken from the record.
     */
    private void onPhotoClick(List<InspectionWorkBean.PhotoListBean> photoList, InspectionWorkBean item, MyBaseQuickAdapter adapter, View view, int position) {
        List<LocalMedia> photos = new ArrayList<>();
        for (InspectionWorkBean.PhotoListBean photoListBean : photoList) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setHdUrl(ImageUtils.urlPath(photoListBean.getUrl()));
            localMedia.setPathUrl(ImageUtils.urlPath(photoListBean.getMinUrl()));
            localMedia.setLat(photoListBean.getLat());
            localMedia.setLon(photoListBean.getLon());
            localMedia.setWorkId(item.getId());
            localMedia.setPhotoId(photoListBean.getId());
            localMedia.setAddress(item.getAddress());
            photos.add(localMedia);
        }
        CommonImageDialog commonImageDialog;
        // When getOneself is "1" the three-argument dialog is used; any other value, including
        // null, passes false as a fourth argument.
        if (StringUtils.equals("1", item.getOneself())) {
            commonImageDialog = new CommonImageDialog(mContext, photos, position);
        } else {
            commonImageDialog = new CommonImageDialog(mContext, photos, position, false);
        }
        commonImageDialog.show();
    }
}
