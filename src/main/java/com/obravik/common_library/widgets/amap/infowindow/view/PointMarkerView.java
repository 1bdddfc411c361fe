/*
 * Plain marker view that adds nothing to BaseMarkerView; its Builder only supplies the create
 * step.
 */
package com.obravik.common_library.widgets.amap.infowindow.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.obravik.common_library.widgets.amap.infowindow.marker.BaseMarkerView;

/**
 * 普通的点（如轨迹上的停留点），点击后显示信息窗
 */
public class PointMarkerView<T> extends BaseMarkerView<T> {

    protected PointMarkerView(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseMarkerView.Builder {

        public Builder(Context context, AMap aMap) {
            super(context, aMap);
        }

        @Override
        public PointMarkerView create() {
            return new PointMarkerView(this);
        }
    }
}
