/*
 * Shows keyword search results that mix map places and sample areas in one list. PoiItemV2 items
 * fill the address block and LcAreaSampleListBean items fill the sample block, each hiding the
 * other block. Items of any other type change nothing, leaving the row as it was last bound.
 */
package com.obravik.lc_library.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.services.core.PoiItemV2;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.lc_library.R;
import com.obravik.network_library.model.LcAreaSampleListBean;

public class LcKeywordSearchAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {
    public LcKeywordSearchAdapter() {
        super(R.layout.adapter_lc_item_search_gong);
    }

    @Override
    public void convert(MyBaseViewHolder helper, T item) {
        LinearLayout linAddress = helper.getView(R.id.lin_item_address);
        LinearLayout linItemSample = helper.getView(R.id.lin_item_sample);

        if (item instanceof PoiItemV2) {
            linAddress.setVisibility(View.VISIBLE);
            linItemSample.setVisibility(View.GONE);
            PoiItemV2 poiItem = (PoiItemV2) item;
            helper.setText(R.id.textView, StrUtil.getDefaultValue(poiItem.getTitle()));
            // Numbers start at 1. For the third result the text is "3." followed by province,
            // city, ad name and snippet joined with no separator, and any null part appears as the
            // word null.
            int order = helper.getAbsoluteAdapterPosition() + 1;
            String provinceName = poiItem.getProvinceName();
            String cityName = poiItem.getCityName();
            String adName = poiItem.getAdName();
            String snippet = poiItem.getSnippet();
            String name = order + "." + provinceName + cityName + adName + snippet;
            helper.setText(R.id.addressTextView, name);
        } else if (item instanceof LcAreaSampleListBean) {
            linAddress.setVisibility(View.GONE);
            linItemSample.setVisibility(View.VISIBLE);
            LcAreaSampleListBean bean = (LcAreaSampleListBean) item;
            helper.setText(R.id.tv_type_name, StrUtil.getDefaultValue(bean.getKeyAreasName(), ""));
        }
    }
}
