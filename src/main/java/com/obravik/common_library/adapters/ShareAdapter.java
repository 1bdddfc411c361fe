/*
 * Binds each ChatBean to a share-target row, showing its icon and its name.
 */
package com.obravik.common_library.adapters;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.ChatBean;

/**
 * 分享平台：图标和名称（好友、朋友圈）
 */
public class ShareAdapter extends MyBaseQuickAdapter<ChatBean, MyBaseViewHolder> {

    public ShareAdapter() {
        super(R.layout.common_adapter_share);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, ChatBean item) {
        // getIcon must return a drawable resource id, since it is set with setImageResource; the
        // name goes through StrUtil.getDefaultValue.
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        helper.setText(R.id.tv_name, StrUtil.getDefaultValue(item.getName()));
    }
}
