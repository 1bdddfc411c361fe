/*
 * A suggestion list for city patrol events. It reuses the layout of SearchListAdapter and shows
 * each event number in tv_name.
 */
package com.obravik.common_library.adapters;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.home.cityPatrol.CityEventListBean;

/**
 * 城市巡查事件的搜索联想：每行显示事件编号
 */
public class SearchListToAdapter extends MyBaseQuickAdapter<CityEventListBean, MyBaseViewHolder> {

    public SearchListToAdapter() {
        super(R.layout.common_adapter_search_list);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, CityEventListBean item) {
        // The number passes through StrUtil.getDefaultValue before display, and no click handling
        // is attached here.
        helper.setText(R.id.tv_name, StrUtil.getDefaultValue(item.getEventNo()));
    }
}
