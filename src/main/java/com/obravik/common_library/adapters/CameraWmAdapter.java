/*
 * A toggle list of watermark templates in which each switch writes straight into its bean's
 * showImg.
 */
package com.obravik.common_library.adapters;

import android.widget.CompoundButton;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.work.WorkGroupListBean;

/**
 * 水印模板开关列表：打开开关即启用该模板（showImg）
 */
public class CameraWmAdapter extends MyBaseQuickAdapter<WorkGroupListBean, MyBaseViewHolder> {

    public CameraWmAdapter() {
        super(R.layout.common_adapter_camera_wm);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, WorkGroupListBean item) {
        helper.setText(R.id.tv_name, StrUtil.getDefaultValue(item.getWatermarkName()));
        CompoundButton switchView = helper.getView(R.id.sw_open);
        // The old listener is removed first because recycled switches keep it. Otherwise
        // setChecked would fire it and write this item's value into the bean the view was
        // previously bound to.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(item.isShowImg());
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> item.setShowImg(isChecked));
    }
}
