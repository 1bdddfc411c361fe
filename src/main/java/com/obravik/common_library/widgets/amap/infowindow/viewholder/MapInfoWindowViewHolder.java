/*
 * Wraps an info window's root view and finds child views by id, caching each result in a
 * SparseArray so repeated getView or setText calls on the same id skip the view-tree search.
 */
package com.obravik.common_library.widgets.amap.infowindow.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 地图信息窗的布局：按 id 查找并缓存子View
 */
public class MapInfoWindowViewHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public MapInfoWindowViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The cast is unchecked, so the caller's target type must match the view's real class or the
     * assignment throws ClassCastException; a lookup that finds nothing stores null, so the next
     * call searches again.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public MapInfoWindowViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
}
