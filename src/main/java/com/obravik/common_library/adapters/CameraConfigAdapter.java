/*
 * A multi-select list of work groups in which the selection lives in each bean's selectFlag, so
 * the caller reads the choice back from the data list. typeTag is only stored and returned for
 * whoever opened the dialog.
 */
package com.obravik.common_library.adapters;

import android.text.TextUtils;
import android.view.View;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.work.WorkGroupListBean;

/**
 * 拍照所属工作组的多选列表：点一行切换选中（selectFlag "1" 选中，"0" 未选）
 */
public class CameraConfigAdapter extends MyBaseQuickAdapter<WorkGroupListBean, MyBaseViewHolder> {

    /**
     * 打开设置框的相机类型
     */
    private final int typeTag;

    public CameraConfigAdapter(int typeTag) {
        super(R.layout.common_adapter_camera_config);
        this.typeTag = typeTag;
    }

    public int getTypeTag() {
        return typeTag;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, WorkGroupListBean item) {
        helper.setText(R.id.tv_name, StrUtil.getDefaultValue(item.getWorkGroupName()));
        // Any flag other than "1", including null, shows as unchecked.
        boolean checked = TextUtils.equals("1", item.getSelectFlag());
        helper.getView(R.id.img_check).setSelected(checked);
        helper.itemView.setOnClickListener((View v) -> {
            // The flag is read again at click time instead of using checked, which was captured at
            // bind time. "1" becomes "0", while null or any other value becomes "1".
            item.setSelectFlag(TextUtils.equals("1", item.getSelectFlag()) ? "0" : "1");
            // Only this row is rebound, at the holder's current position.
            notifyItemChanged(helper.getBindingAdapterPosition());
        });
    }
}
