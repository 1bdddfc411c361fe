/*
 * Stand-in for BannerViewPager 3.x (com.github.zhpanvip:BannerViewPager, served only from JitPack,
 * not from Maven Central). Holds the view of one banner page.
 */
package com.zhpan.bannerview;

import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder<T> {

    public final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
