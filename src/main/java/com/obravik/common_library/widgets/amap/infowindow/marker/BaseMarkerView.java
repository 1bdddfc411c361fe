/*
 * Manages one map marker plus an optional info window drawn as a second marker. A subclass Builder
 * collects the context, map and marker options, and the constructor takes them over; addToMap adds
 * the marker once. showInfoWindow renders the bound BaseInfoWindowView layout into an image placed
 * at the marker's position, and hideInfoWindow, setVisible(false) and destory remove it.
 */
package com.obravik.common_library.widgets.amap.infowindow.marker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.obravik.common_library.widgets.amap.infowindow.viewholder.MapInfoWindowViewHolder;

/**
 * 地图上的一个点，带一个自定义信息窗：信息窗由布局画成图片，作为另一个点显示在该点上方
 *
 * @param <T> 信息窗显示的数据
 */
public abstract class BaseMarkerView<T> {

    protected final Context mContext;
    protected final AMap mAMap;
    protected final MarkerOptions mOptions;
    protected Marker mMarker;
    private BaseInfoWindowView<T> mInfoWindowView;
    private Marker mInfoWindowMarker;

    /**
     * Keeps the builder's MarkerOptions object itself, so builder setters called before addToMap
     * still change the marker that is added.
     */
    protected BaseMarkerView(Builder builder) {
        mContext = builder.context;
        mAMap = builder.aMap;
        mOptions = builder.options;
    }

    /**
     * 信息窗的布局与绑定方式
     */
    public void bindInfoWindowView(BaseInfoWindowView<T> infoWindowView) {
        mInfoWindowView = infoWindowView;
    }

    /**
     * Adds the marker only the first time; later calls keep the existing one.
     */
    public void addToMap() {
        if (mMarker == null) {
            mMarker = mAMap.addMarker(mOptions);
        }
    }

    public Marker getMarker() {
        return mMarker;
    }

    public void setVisible(boolean visible) {
        if (mMarker != null) {
            mMarker.setVisible(visible);
        }
        // Hiding removes the info window marker rather than hiding it, so showing it again needs
        // another showInfoWindow call.
        if (!visible) {
            hideInfoWindow();
        }
    }

    public boolean isShowInfoWindow() {
        return mInfoWindowMarker != null;
    }

    /**
     * 用 data 显示信息窗（先关掉已显示的）
     */
    public void showInfoWindow(T data) {
        // Removing first keeps at most one info window marker per view.
        hideInfoWindow();
        // Without a bound layout, or before addToMap, nothing is shown and isShowInfoWindow stays
        // false.
        if (mInfoWindowView == null || mMarker == null) {
            return;
        }
        // A fresh view is inflated on each show and filled with the data argument, not the data
        // given to BaseInfoWindowView.
        View view = LayoutInflater.from(mContext).inflate(mInfoWindowView.layoutId, null);
        mInfoWindowView.bindData(new MapInfoWindowViewHolder(view), data);
        // Anchored at bottom centre, so the image sits above the point; the position is copied
        // once and does not follow the marker if it moves later.
        mInfoWindowMarker = mAMap.addMarker(new MarkerOptions()
                .position(mMarker.getPosition())
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromView(view)));
    }

    public void hideInfoWindow() {
        if (mInfoWindowMarker != null) {
            mInfoWindowMarker.remove();
            mInfoWindowMarker = null;
        }
    }

    /**
     * 移除信息窗（点本身由调用方移除）
     */
    public void destory() {
        hideInfoWindow();
        mInfoWindowView = null;
    }

    /**
     * 信息窗：布局与初始数据，bindData 把数据填到布局上
     */
    public abstract static class BaseInfoWindowView<T> {
        final int layoutId;
        final T data;

        public BaseInfoWindowView(int layoutId, T data) {
            this.layoutId = layoutId;
            this.data = data;
        }

        public abstract void bindData(MapInfoWindowViewHolder mapInfoWindowViewHolder, T data);
    }

    public abstract static class Builder {
        final Context context;
        final AMap aMap;
        final MarkerOptions options = new MarkerOptions();

        public Builder(Context context, AMap aMap) {
            this.context = context;
            this.aMap = aMap;
        }

        public Builder setPosition(LatLng position) {
            options.position(position);
            return this;
        }

        public Builder setIcon(BitmapDescriptor icon) {
            options.icon(icon);
            return this;
        }

        public abstract BaseMarkerView create();
    }
}
