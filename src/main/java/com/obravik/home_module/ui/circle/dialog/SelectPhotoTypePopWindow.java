/*
 * Shows a full-size drop-down popup listing selfie evaluation types in a RecyclerView and reports
 * the tapped type to a caller-supplied listener. The constructor inflates the layout and stores
 * its arguments. It then binds the adapter and loads the list, wires the item click, and
 * configures the window, in that order. A tap marks exactly one item as selected in the
 * constructor's list, refreshes the rows, notifies the listener and closes the popup.
 */
package com.obravik.home_module.ui.circle.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.adapter.PhotoDetailSelectAdapter;
import com.obravik.network_library.model.SelfPhotoEvaluateTypeBean;

import java.util.List;

import decor.DecorViewHelper;

/**
 * 自拍单选下拉
 */
public class SelectPhotoTypePopWindow extends PopupWindow {

    /**
     * The list given to the constructor; its items' select flags are what a tap rewrites, even if
     * setData later puts a different list on screen.
     */
    private List<SelfPhotoEvaluateTypeBean> selfPhotoEvaluateTypeBeanList;
    private OnItemClickListener onItemClickListener;
    private View contentView;
    private LayoutInflater inflater;
    private int screenWidth;
    private int screenHeight;
    private RecyclerView rvList;

    private PhotoDetailSelectAdapter adapter = new PhotoDetailSelectAdapter();

    /**
     * Fields are assigned before initView runs because it reads selfPhotoEvaluateTypeBeanList to
     * fill the adapter.
     */
    public SelectPhotoTypePopWindow(Context activity, int screenWidth, int screenHeight, OnItemClickListener onItemClickListener, List<SelfPhotoEvaluateTypeBean> selfPhotoEvaluateTypeBeanList) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.home_popwindow_select_photo_type, null);
        DecorViewHelper.getInstance().apply(contentView);
        this.onItemClickListener = onItemClickListener;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.selfPhotoEvaluateTypeBeanList = selfPhotoEvaluateTypeBeanList;

        initView();
        initEvent();
        setPopup();

    }

    private void initEvent() {
        // Clicks that arrive too close together are dropped by the debounce check, so a quick
        // double tap selects and dismisses only once.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SelfPhotoEvaluateTypeBean photoDetailBeanList = this.adapter.getData().get(position);
            if (!NoDoubleClickUtils.isDoubleClick()) {
                myOnItemClick(photoDetailBeanList);
                dismiss();
            }
        });
    }

    private void initView() {
        rvList = contentView.findViewById(R.id.recyclerView);
        rvList.setAdapter(adapter);
        setData(selfPhotoEvaluateTypeBeanList);
    }

    private void myOnItemClick(SelfPhotoEvaluateTypeBean selfPhotoEvaluateTypeBean) {
        // Clearing every flag first keeps the selection single: picking the third item after the
        // first leaves only the third flagged.
        for (SelfPhotoEvaluateTypeBean photoEvaluateType : selfPhotoEvaluateTypeBeanList) {
            photoEvaluateType.setSelect(false);
        }
        selfPhotoEvaluateTypeBean.setSelect(true);
        adapter.notifyDataSetChanged();
        // With a null listener the selection is still updated and the popup still closes.
        if (onItemClickListener != null)
            onItemClickListener.onItemClickListener(selfPhotoEvaluateTypeBean);
    }

    private void setPopup() {
        this.setContentView(contentView);
        // Width and height come straight from the constructor, so the popup spans whatever size
        // the caller passed in.
        this.setWidth(screenWidth);
        this.setHeight(screenHeight);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.common_AnimationFade);
        this.setBackgroundDrawable(new ColorDrawable(0x33000000));
    }

    public void setData(List<SelfPhotoEvaluateTypeBean> datas) {
        if (adapter != null) {
            adapter.replaceData(datas);
        }
    }

    public void show(View view) {
        showAsDropDown(view);
    }

    public interface OnItemClickListener {
        void onItemClickListener(SelfPhotoEvaluateTypeBean selfPhotoEvaluateTypeBean);
    }

}
