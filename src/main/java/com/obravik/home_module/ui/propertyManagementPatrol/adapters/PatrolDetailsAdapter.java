/*
 * Renders one row per patrol participant: avatar, real name, photo count, and a nested
 * CellPhotoAdapter list of that person's photos that can be expanded and collapsed. The expanded
 * flag lives on the bean (isEx/setEx) rather than on the view. convert applies it through
 * setItemEx on every bind, and the header click flips it and reapplies it through refreshItemEx.
 * Tapping a photo opens CommonImageDialog over all of the row's photos, starting at the tapped
 * one.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.home.propertyManagementPatrol.GetPatrolDetailsItemBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.GetPatrolDetailsItemPhotoBean;

import java.util.ArrayList;
import java.util.List;

public class PatrolDetailsAdapter extends MyBaseQuickAdapter<GetPatrolDetailsItemBean, MyBaseViewHolder> {
    public PatrolDetailsAdapter() {
        super(R.layout.home_adapter_patrol_details);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetPatrolDetailsItemBean item) {
        ImageView headImageView = helper.getView(R.id.headImageView);
        GlideUtils.getInstance().loadImage(mContext, headImageView, item.getPersonUrl(), R.mipmap.common_bg_person_default);
        helper.setText(R.id.nickNameTextView, StrUtil.getDefaultValue(item.getRealName()));
        // The count is suffixed with the photo measure word, so 5 photos shows as "5张"; "0" is
        // passed as the value to use when the count is absent.
        helper.setText(R.id.countTextView, StrUtil.getDefaultValue(item.getPhotoCount(),"0") + "张");
        //展开收回
        ImageView exImageView = helper.getView(R.id.exImageView);
        RecyclerView cellRecyclerView = helper.getView(R.id.cellRecyclerView);
        // A fresh nested adapter is built on every bind, so a recycled row never keeps the
        // previous item's photos. The click listener below captures this bind's item.
        final MyBaseQuickAdapter<GetPatrolDetailsItemPhotoBean, MyBaseViewHolder> cellPhotoAdapter = new CellPhotoAdapter();
        cellRecyclerView.setAdapter(cellPhotoAdapter);
        cellPhotoAdapter.setNewData(item.getPhotoList());
        cellPhotoAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {

                // The debounce check drops rapid repeat taps. The LocalMedia list is rebuilt from
                // the bean on each tap, with the full URL as HD and the thumbnail as the path.
                // Because it follows the same order as the nested adapter's data, position opens
                // the dialog on the tapped photo.
                if (NoDoubleClickUtils.isNotDoubleClick() && CollectionUtils.isNotEmpty(item.getPhotoList())) {
                    List<LocalMedia> localMedias = new ArrayList<>();
                    for (GetPatrolDetailsItemPhotoBean bean : item.getPhotoList()) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setHdUrl(ImageUtils.urlPath(bean.getUrl()));
                        localMedia.setPathUrl(ImageUtils.urlPath(bean.getMinUrl()));
                        localMedias.add(localMedia);
                    }
                    CommonImageDialog commonImageDialog = new CommonImageDialog(mContext,localMedias,position);
                    commonImageDialog.show();
                }

            }
        });

        // This must run on every bind, because a recycled view may still carry another item's
        // visibility and arrow icon.
        setItemEx(item, cellRecyclerView, exImageView);
        helper.getView(R.id.topLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The state is toggled on the bean, not the view, so scrolling away and rebinding
                // restores the same expanded or collapsed state.
                item.setEx(!item.isEx());
                refreshItemEx(PatrolDetailsAdapter.this, item, cellRecyclerView, exImageView);
            }
        });

    }

    /**
     * 打开收回刷新视图
     *
     * @param mAdapter
     * @param item
     */
    public static void refreshItemEx(PatrolDetailsAdapter mAdapter, GetPatrolDetailsItemBean item, RecyclerView recyclerView, ImageView collectImg) {
        // Static entry point that delegates to the private setItemEx on the given adapter
        // instance.
        mAdapter.setItemEx(item, recyclerView, collectImg);
    }

    /**
     * When expanded, the list is visible and the arrow points up. When collapsed, the list is
     * GONE, so it takes no space, and the arrow points down.
     */
    private void setItemEx(GetPatrolDetailsItemBean item, RecyclerView recyclerView, ImageView collectImg) {
        boolean isEx = item.isEx();
        if (isEx) {
            recyclerView.setVisibility(View.VISIBLE);
            collectImg.setBackgroundResource(R.mipmap.icon_enclosure_top);
        } else {
            recyclerView.setVisibility(View.GONE);
            collectImg.setBackgroundResource(R.mipmap.icon_enclosure_down);
        }
    }
}
