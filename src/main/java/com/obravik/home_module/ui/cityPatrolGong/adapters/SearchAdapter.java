/*
 * Lists search results of two kinds in one adapter. Map POI results show a numbered address line,
 * and sample-area records show their key-area name, each in its own section of the same row
 * layout.
 */
package com.obravik.home_module.ui.cityPatrolGong.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.services.core.PoiItemV2;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LcAreaSampleListBean;

/**
 * The type parameter is unchecked: convert picks the section with instanceof, and an item of any
 * other type leaves the recycled row's views as they were.
 */
public class SearchAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.home_item_search_gong);
    }

    @Override
    public void convert(MyBaseViewHolder helper, T item) {
        LinearLayout lin_item_address = helper.getView(R.id.lin_item_address);
        LinearLayout lin_item_sample = helper.getView(R.id.lin_item_sample);
        if (item instanceof PoiItemV2) {
            lin_item_address.setVisibility(View.VISIBLE);
            lin_item_sample.setVisibility(View.GONE);
            PoiItemV2 poiItemV2 = (PoiItemV2) item;
            helper.setText(R.id.textView, StrUtil.getDefaultValue(poiItemV2.getTitle()));
            // Numbers rows from 1 by absolute position, so the first result reads "1." followed by
            // province, city, district and detailed address, joined without separators.
            int index = helper.getAbsoluteAdapterPosition() + 1;
            String provinceName = poiItemV2.getProvinceName();// 省
            String cityName = poiItemV2.getCityName();// 市
            String adName = poiItemV2.getAdName();// 区
            String snippet = poiItemV2.getSnippet();// 详细地址
            helper.setText(R.id.addressTextView, index + "." + provinceName + cityName + adName + snippet);
        } else if (item instanceof LcAreaSampleListBean) {

            // Visibilities are set in both branches because rows are recycled between the two
            // kinds.
            lin_item_address.setVisibility(View.GONE);
            lin_item_sample.setVisibility(View.VISIBLE);
            LcAreaSampleListBean poiItemV2 = (LcAreaSampleListBean) item;
            helper.setText(R.id.tv_type_name, StrUtil.getDefaultValue(poiItemV2.getKeyAreasName(), ""));

        }
    }
}
