/*
 * Binds one row per photo group in a staff photo list: the date, the photo and converted-event
 * counts, and a nested three-column thumbnail grid backed by StaffPhotoImgAdapter. Tapping a
 * thumbnail merges the photos of every row that shares the same search date and opens
 * CommonImageDialog at the tapped photo. The detail link starts StaffPhotoDetailActivity with the
 * user code, date and group id. Consecutive rows with the same date show the date header only on
 * the first of them. mContext must be a StaffPhotoActivity, because the detail click casts it.
 */
package com.obravik.home_module.ui.circle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.view.StaffPhotoActivity;
import com.obravik.home_module.ui.circle.view.StaffPhotoDetailActivity;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.work.PhotoListBeans;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StaffPhotoAdapter extends MyBaseQuickAdapter<PhotoListBeans, MyBaseViewHolder> {

    public StaffPhotoAdapter() {
        super(R.layout.home_item_staff_photo);
    }

    @Override
    public void convert(MyBaseViewHolder helper, PhotoListBeans item) {

        // 时间
        helper.setText(R.id.tv_date, TimeUtil.dateToStrings(item.getSearchDate()));

        // 拍照统计
        helper.setText(R.id.tv_pn, StringUtils.isEmpty(item.getPhotoCount()) ? "0张" : item.getPhotoCount() + "张");
        // An empty count shows as 0 after the label instead of a blank, the same fallback the
        // photo count above uses.
        helper.setText(R.id.tv_en, StringUtils.isEmpty(item.getTurnEnventCount()) ? "转事件数 0" : "转事件数 " + item.getTurnEnventCount());
        // Rows with at least one photo get their grid, detail click and header visibility set
        // here; other rows get an empty grid, no detail click and a visible header.
        if (item.getPhotoList() != null && item.getPhotoList().size() > 0) {
            RecyclerView img_recycler_view = helper.getView(R.id.rv_list);
            // A new inner adapter is created on every bind, so a recycled grid never keeps the
            // previous row's adapter or click listener.
            StaffPhotoImgAdapter adapter = new StaffPhotoImgAdapter();
            img_recycler_view.setLayoutManager(new GridLayoutManager(mContext, 3));
            img_recycler_view.setAdapter(adapter);
            adapter.setNewData(item.getPhotoList());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {

                    // index ends up as the tapped photo's position in the merged list, and
                    // realIndex counts entries as they are built.
                    int index = 0;
                    int realIndex = 0;
                    List<PhotoListBeans> beans = getData();
                    List<PhotoListBeans.PhotoListBean> beans1 = new ArrayList<>();
                    // Photos from all rows with the same search date are concatenated in list
                    // order; with rows A (3 photos) and B (2 photos) on one date, tapping B's
                    // second photo gives index 4.
                    for (PhotoListBeans bean : beans) {
                        if (StringUtils.equals(bean.getSearchDate(), item.getSearchDate()) && bean.getPhotoList() != null) {
                            beans1.addAll(bean.getPhotoList());
                        }
                    }

                    List<LocalMedia> localMedia = new ArrayList<>();
                    for (PhotoListBeans.PhotoListBean imgBean : beans1) {

                        // The tapped photo is matched by id across the merged list, so if ids
                        // repeat, the last match sets the starting index.
                        if (StringUtils.equals(imgBean.getId(), item.getPhotoList().get(position).getId())) {
                            index = realIndex;
                        }
                        LocalMedia media = new LocalMedia();
                        // Each preview carries both the thumbnail path and the full-size URL, both
                        // passed through ImageUtils.urlPath, plus location data for the viewer.
                        media.setPathUrl(ImageUtils.urlPath(imgBean.getMinUrl()));
                        media.setHdUrl(ImageUtils.urlPath(imgBean.getUrl()));
                        media.setLat(imgBean.getLat());
                        media.setLon(imgBean.getLon());
                        media.setAddress(imgBean.getAddress());
                        localMedia.add(media);
                        realIndex++;
                    }


                    // The dialog opens at the tapped photo only when the merged list is non-empty;
                    // otherwise a toast is shown instead.
                    if (localMedia.size() > 0) {
                        CommonImageDialog imageDialog = new CommonImageDialog(mContext, localMedia, index);
                        imageDialog.show();
                    } else {
                        ToastUtils.show("图片数目为0，请联系管理员！");
                    }

                }
            });

            helper.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both casts throw ClassCastException unless the adapter was created with a
                    // StaffPhotoActivity context; userCode is taken from that activity's own
                    // launching intent.
                    Activity activity = (StaffPhotoActivity) mContext;
                    Intent intent = new Intent(mContext, StaffPhotoDetailActivity.class);
                    StaffPhotoActivity temp = (StaffPhotoActivity) mContext;
                    Bundle bundle = new Bundle();
                    bundle.putString("userCode", activity.getIntent().getStringExtra("userCode"));
                    bundle.putString("searchDate", item.getSearchDate());
                    bundle.putString("groupId", temp.getGroupId());
                    intent.putExtras(bundle);
                    // The row position is posted on the event bus before the detail screen is
                    // started.
                    EventBusUtils.post(-1181, helper.getPosition());
                    // The same bundle is attached as intent extras and also passed as the
                    // startActivity options argument.
                    mContext.startActivity(intent, bundle);
                }
            });

            // Row 0 always shows its header; a later row hides it when the row above has the same
            // date. INVISIBLE on lin_layout keeps its space, while GONE on item_view removes it.
            if (helper.getAdapterPosition() > 0) {
                PhotoListBeans bean = getData().get(helper.getAdapterPosition() - 1);
                if (StringUtils.equals(bean.getSearchDate(), item.getSearchDate())) {
                    helper.getView(R.id.lin_layout).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.item_view).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.lin_layout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_view).setVisibility(View.VISIBLE);
                }
            } else {
                helper.getView(R.id.lin_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_view).setVisibility(View.VISIBLE);
            }
        } else {
            RecyclerView img_recycler_view = helper.getView(R.id.rv_list);
            // The adapter and click listener are cleared so a recycled holder does not show or
            // open the previous row's photos.
            img_recycler_view.setAdapter(null);
            helper.getView(R.id.tv_detail).setOnClickListener(null);
            helper.getView(R.id.lin_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_view).setVisibility(View.VISIBLE);
        }
    }


}
