/*
 * Binds each CollectionBean to one row of the favourites list: an icon picked from the content
 * type, the title, the type name, and the creation time formatted by TimeUtil with FORMAT2.
 */
package com.obravik.home_module.ui.collect.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.CollectionBean;

/**
 * <p>description：收藏</p>
 */
public class CollectAdapter extends MyBaseQuickAdapter<CollectionBean, MyBaseViewHolder> {

    public CollectAdapter() {
        // Rows are inflated from adapter_collect, and convert looks up icon, tv_name, tv_type and
        // tv_time in that layout.
        super(R.layout.adapter_collect);
    }

    @Override
    public void convert(MyBaseViewHolder helper, CollectionBean item) {
        ImageView icon = helper.getView(R.id.icon);
        // Content type "1" gets the news icon and "2" the repair icon. An empty type or any other
        // value leaves the background untouched by this method.
        if (!StringUtils.isEmpty(item.getContentType())){
            if ("1".equals(item.getContentType())){
                icon.setBackgroundResource(R.mipmap.icon_news);
            }else if ("2".equals(item.getContentType())){
                icon.setBackgroundResource(R.mipmap.icon_repair);
            }
        }
        ((TextView)helper.getView(R.id.tv_name)).setText(item.getContentTitle());
        ((TextView) helper.getView(R.id.tv_type)).setText(item.getContentTypeName());
        ((TextView) helper.getView(R.id.tv_time)).setText(TimeUtil.long2String(item.getCreateTime(), TimeUtil.FORMAT2));
    }
}
