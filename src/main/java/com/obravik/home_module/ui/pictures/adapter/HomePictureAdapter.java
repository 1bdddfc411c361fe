/*
 * Renders photo groups keyed by search date, each row showing a date header and a four-column grid
 * of that date's photos in a nested HomePictureImgAdapter. Rows whose search date matches the row
 * above hide their header, so consecutive groups of one day read as one section. Tapping a
 * thumbnail merges every group with the same date into one LocalMedia list and opens
 * PictureShareDialog at the tapped photo. The dialog gets the nested adapter and a callback that
 * rewrites this row's photo count afterwards.
 */
package com.obravik.home_module.ui.pictures.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.pictures.dialog.PictureShareDialog;
import com.obravik.home_module.ui.pictures.dialog.interfaces.ICommonImageShareDialog;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.work.PhotoListBeans;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePictureAdapter extends MyBaseQuickAdapter<PhotoListBeans, MyBaseViewHolder> {
    /**
     * Passed unchanged to every nested HomePictureImgAdapter, which decides from it whether to
     * draw the select icons.
     */
    private boolean type=false;//是否可以选择图片
    public HomePictureAdapter(boolean type) {
        super(R.layout.home_item_picture);
        this.type=type;
    }

    @Override
    public void convert(final MyBaseViewHolder helper, final PhotoListBeans item) {
        // Both sides are yyyy-MM-dd strings, so a search date carrying a time part still matches
        // today; otherwise the header shows the reformatted 年月日 form.
        if (StringUtils.equals(
                DateUtils.getNowDate(),
                DateUtils.formatDate(DateUtils.parseDate(item.getSearchDate(),"yyyy-MM-dd"),"yyyy-MM-dd"))){
            helper.setText(R.id.tv_date,"今天");
        }else {
            helper.setText(R.id.tv_date,
                    DateUtils.formatDate(DateUtils.parseDate(item.getSearchDate(),"yyyy-MM-dd"),"yyyy年MM月dd日"));
        }
        // A null or empty photo list skips the grid and click setup entirely and falls to the last
        // branch.
        if (item.getPhotoList()!=null&&item.getPhotoList().size()>0) {
            helper.setText(R.id.tv_pn,"/"+item.getPhotoList().size()+"张照片");
            helper.getView(R.id.tv_pn).setVisibility(View.VISIBLE);
            final RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_list);
            // A fresh nested adapter and layout manager are created on every bind, so a recycled
            // row never keeps another row's photos.
            final HomePictureImgAdapter adapter = new HomePictureImgAdapter(type);
            final GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getPhotoList());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(MyBaseQuickAdapter baseAdapter, View itemView, int position) {
                    // The lookup is by search date over the outer adapter's whole data, not just
                    // this row, because several consecutive rows can share one date.
                    List<PhotoListBeans> datas= getData();
                    List<PhotoListBeans.PhotoListBean> showImgs = new ArrayList<>();
                    for (PhotoListBeans data : datas) {
                        if (StringUtils.equals(data.getSearchDate(), item.getSearchDate())) {
                            showImgs.addAll(data.getPhotoList());
                        }
                    }
                    List<LocalMedia> medias = new ArrayList<>();
                    // index is the clicked photo's place in the merged list. With same-date rows
                    // of 3 and 2 photos, tapping the second photo of the second row gives index 3.
                    // If no id matches, index stays 0.
                    int index = 0;int i = 0;
                    for (PhotoListBeans.PhotoListBean showImg : showImgs) {
                        if (StringUtils.equals(showImg.getId(),item.getPhotoList().get(position).getId())) {
                            index = i;
                        }
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(ImageUtils.urlPath(showImg.getMinUrl()));
                        localMedia.setHdUrl(ImageUtils.urlPath(showImg.getUrl()));
                        localMedia.setLat(showImg.getLat());
                        localMedia.setLon(showImg.getLon());
                        localMedia.setAddress(showImg.getAddress());
                        localMedia.setIds(showImg.getId());
                        medias.add(localMedia);
                        i++;
                    }
                    if (medias.size()>0) {
                        // The callback counts only this row's nested adapter data, so after the
                        // dialog changes that list the row's "/N张照片" label is redrawn from it.
                        final PictureShareDialog s = new PictureShareDialog(mContext, medias, index, adapter, new ICommonImageShareDialog() {
                            @Override
                            public void ref(Object msg) {
                                helper.setText(R.id.tv_pn,"/" + adapter.getData().size() + "张照片");
                            }
                        });
                        s.show();
                    }else {
                        ToastUtils.show("图片数目为0，请联系管理员！");
                    }
                }
            });
            // The first row has no predecessor and always shows its header.
            if (helper.getAdapterPosition()>0){
                if (StringUtils.equals(getData().get(helper.getAdapterPosition()-1).getSearchDate(),item.getSearchDate())){
                    // INVISIBLE keeps the header's space in the layout, while the item_view
                    // divider is removed completely with GONE.
                    helper.getView(R.id.lin_layout).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.item_view).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.lin_layout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_view).setVisibility(View.VISIBLE);
                }
            }else {
                helper.getView(R.id.lin_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_view).setVisibility(View.VISIBLE);
            }
        }else {
            // The count text is reset even though it is hidden, so no stale number from a recycled
            // row remains.
            helper.setText(R.id.tv_pn,"/0张照片");
            helper.getView(R.id.tv_pn).setVisibility(View.GONE);
            helper.getView(R.id.lin_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_view).setVisibility(View.VISIBLE);
        }
    }
}
