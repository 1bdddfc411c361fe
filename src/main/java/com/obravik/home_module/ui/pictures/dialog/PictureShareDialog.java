/*
 * Shows a LocalMedia list full-screen in a RecyclerView with snap paging, starting at a given
 * index, with an optional text watermark. The constructor and initView clamp a start index past
 * the end to the last item. initView builds a PictureShareAdapter whose removal callback mirrors
 * each removal into an optional HomePictureImgAdapter and notifies an ICommonImageShareDialog.
 * initEvent then loads the list into that adapter. A null or empty list makes initView return
 * early, so no adapter is created and initEvent does nothing.
 */
package com.obravik.home_module.ui.pictures.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.watermark.WaterMarkDrawable;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.pictures.adapter.HomePictureImgAdapter;
import com.obravik.home_module.ui.pictures.dialog.adapter.PictureShareAdapter;
import com.obravik.home_module.ui.pictures.dialog.interfaces.ICommonImageShareDialog;
import com.obravik.network_library.model.LocalMedia;

import java.util.List;

public class PictureShareDialog extends Dialog {
    private RecyclerView recyclerView;
    private PictureShareAdapter pictureShareAdapter;
    //是否展示水印
    private boolean isShowWater = false;

    private String waterMarkStr;
    private View waterView;

    private HomePictureImgAdapter homePictureImgAdapter;

    private ICommonImageShareDialog iCommonImageShareDialog;

    private List<LocalMedia> listImage;
    private int position;


    public PictureShareDialog(@NonNull Context context, List<LocalMedia> list, int position, HomePictureImgAdapter homePictureImgAdapter, ICommonImageShareDialog iCommonImageShareDialog) {
        super(context, R.style.common_DialogFullScreen);
        this.listImage = list;
        this.position = position;
        this.homePictureImgAdapter = homePictureImgAdapter;
        this.iCommonImageShareDialog = iCommonImageShareDialog;
        // A start index past the end is clamped, so 3 items with position 5 gives position 2.
        // Negative indexes are left as they are.
        if (CollectionUtils.isNotEmpty(list)&&CollectionUtils.size(listImage)<=position){
            this.position=CollectionUtils.size(listImage)-1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_picture_share);
        initView();
        initEvent();
    }


    public PictureShareDialog setWaterStr(String content) {
        this.waterMarkStr = content;
        return this;
    }


    private void initEvent() {
        if (pictureShareAdapter != null) {
            // Data is supplied only after initView has attached the adapter and scrolled to
            // position.
            pictureShareAdapter.setNewData(listImage);
        }
    }


    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        waterView = findViewById(R.id.waterView);
        if (isShowWater) {
            waterView.setVisibility(View.VISIBLE);
        } else {
            waterView.setVisibility(View.GONE);
        }

        if (CollectionUtils.isEmpty(listImage)) {
            return;
        }

        if (CollectionUtils.size(listImage)<=position){
            position=CollectionUtils.size(listImage)-1;
        }
        // The callback receives the removed index. The dialog closes only when the outside adapter
        // reports zero items, so without an outside adapter it stays open.
        pictureShareAdapter = new PictureShareAdapter(pos -> {
            if (homePictureImgAdapter != null) {
                homePictureImgAdapter.remove(pos);
            }
            if (iCommonImageShareDialog != null) {
                iCommonImageShareDialog.ref("");
            }
            if(homePictureImgAdapter!=null && homePictureImgAdapter.getItemCount()==0){
                dismiss();
            }
        });
        recyclerView.setAdapter(pictureShareAdapter);
        // Each fling settles on exactly one item, giving pager-style paging.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.scrollToPosition(position);
        // Tapping the child view with id imageView closes the dialog. This lambda's position
        // parameter shadows the field.
        pictureShareAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.imageView){
                dismiss();
            }
        });


        // A non-empty watermark string shows the watermark regardless of isShowWater, but only
        // when the list is non-empty, because an empty list returns before this point.
        if (!TextUtils.isEmpty(waterMarkStr)) {
            WaterMarkDrawable waterMarkDrawable = new WaterMarkDrawable(waterMarkStr);
            waterView.setBackground(waterMarkDrawable);
            waterView.setVisibility(View.VISIBLE);
        }
    }

}
