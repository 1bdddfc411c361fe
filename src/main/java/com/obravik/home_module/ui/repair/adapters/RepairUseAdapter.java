/*
 * Binds DataBaseInfoBean records to adapter_repair_use rows, each showing an icon chosen by page
 * type, the scene name, the creator and a formatted creation time. The adapter starts with a null
 * data list, so its rows come from data supplied later.
 */
package com.obravik.home_module.ui.repair.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.model.DataBaseInfoBean;

public class RepairUseAdapter extends MyBaseQuickAdapter<DataBaseInfoBean, MyBaseViewHolder> {

    /**
     * Fixed at construction: 0 selects the safety icon, 1 selects the operating icon, and any
     * other value sets no icon.
     */
    private int mPage;

    public RepairUseAdapter(int mPageType) {
        super(R.layout.adapter_repair_use, null);
        this.mPage = mPageType;
    }

    @Override
    public void convert(com.obravik.common_library.adapters.helper.MyBaseViewHolder holder, DataBaseInfoBean dataBean) {
        ImageView imageView = holder.getView(R.id.icon);
        if (mPage == 0) {
            imageView.setBackgroundResource(R.mipmap.safety_item_icons);
        } else if (mPage == 1) {
            imageView.setBackgroundResource(R.mipmap.operating_item_icons);
        }
        TextView tv_name = holder.getView(R.id.tv_name);
        // The scene name and creator are joined to fixed label prefixes by string concatenation,
        // so a null value is shown as "null".
        tv_name.setText("场景：" + dataBean.getScenesName());
        TextView tv_type = holder.getView(R.id.tv_type);
        tv_type.setText("创建人：" + dataBean.getCreateUser());
        TextView tv_desc = holder.getView(R.id.tv_desc);
        try {
            // createTime is parsed with Long.valueOf. If it is null or not numeric, the exception
            // is caught and the date text is cleared.
            tv_desc.setText(DateUtils.formatDate(Long.valueOf(dataBean.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        }catch (Exception e){
            tv_desc.setText("");
            e.printStackTrace();
        }

    }
}
