/*
 * Lists photo groups as rows; each row holds an optional date header and a nested 4-column grid
 * driven by JobPhotoImgAdapter. The tag value goes to every grid: when it is 1, taps on a grid
 * item do nothing here and selection is left to JobPhotoImgAdapter. For any other tag, a tap opens
 * CommonImageDialog over all photos that share the row's date, starting at the tapped photo.
 * Consecutive rows with the same date share one header.
 */
package com.obravik.home_module.ui.circle.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;

import java.util.ArrayList;
import java.util.List;

public class JobPhotoDetailAdapter extends MyBaseQuickAdapter<GroupPhotoDetailBean, MyBaseViewHolder> {

    /**
     * Mode flag passed on to each nested grid; the value 1 switches on selection in the grid and
     * switches off the preview below.
     */
    private int tag;

    public JobPhotoDetailAdapter(int tag) {
        super(R.layout.item_photo_detail);
        this.tag = tag;
    }

    @Override
    public void convert(MyBaseViewHolder holder, GroupPhotoDetailBean item) {
        List<GroupPhotoDetailBean.PhotoListBean> photoList = item.getPhotoList();
        // A new grid adapter is built on every bind, so nested state does not carry over from a
        // recycled row.
        MyBaseQuickAdapter<GroupPhotoDetailBean.PhotoListBean, MyBaseViewHolder> adapter = new JobPhotoImgAdapter(tag);
        RecyclerView rv = holder.getView(R.id.rv_list);
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv.setAdapter(adapter);
        adapter.setNewData(photoList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int i) {
                if (tag != 1) {
                    List<GroupPhotoDetailBean> data = getData();
                    List<GroupPhotoDetailBean.PhotoListBean> dataList = new ArrayList<>();
                    for (GroupPhotoDetailBean groupPhotoDetailBean : data) {
                        // Gathers the photos of every row with this row's date, in list order, so
                        // the preview can page across rows of the same day.
                        if (StringUtils.equals(groupPhotoDetailBean.getSearchDate(), item.getSearchDate())) {
                            dataList.addAll(groupPhotoDetailBean.getPhotoList());
                        }
                    }
                    List<LocalMedia> images = new ArrayList<>();
                    int index = 0;
                    for (int i1 = 0; i1 < dataList.size(); i1++) {
                        GroupPhotoDetailBean.PhotoListBean photoListBean = dataList.get(i1);
                        // Finds the tapped photo by id within the combined list, e.g. rows of 3
                        // and 2 photos for one date with the first photo of the second row tapped
                        // give index 3.
                        if (StringUtils.equals(photoListBean.getId(), photoList.get(i).getId())) {
                            index = i1;
                        }
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(ImageUtils.urlPath(photoListBean.getMinUrl()));
                        localMedia.setHdUrl(ImageUtils.urlPath(photoListBean.getUrl()));
                        localMedia.setLat(photoListBean.getLat());
                        localMedia.setLon(photoListBean.getLon());
                        localMedia.setAddress(photoListBean.getAddress());
                        images.add(localMedia);
                    }
                    // If no id matches, index stays 0 and the preview opens at the first photo.
                    new CommonImageDialog(mContext, images, index).show();
                }
            }
        });
        // Shows the date only when it differs from the row above, e.g. dates D1, D1, D2 show
        // headers on rows 0 and 2 only.
        if (holder.getAdapterPosition() > 0) {
            if (StringUtils.equals(getData().get(holder.getAdapterPosition() - 1).getSearchDate(), item.getSearchDate())) {
                holder.getView(R.id.tv_date).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_date, TimeUtil.dateToStrings(item.getSearchDate()));
            }
        } else {
            // The first row always shows its date.
            holder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_date, TimeUtil.dateToStrings(item.getSearchDate()));
        }
    }
}
