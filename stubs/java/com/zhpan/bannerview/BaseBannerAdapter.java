/*
 * Stand-in for BannerViewPager 3.x (com.github.zhpanvip:BannerViewPager, served only from JitPack,
 * not from Maven Central). Builds banner pages: each page's view is inflated
 * from getLayoutId and filled by bindData.
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> {

    protected final List<T> mList = new ArrayList<>();

    public abstract int getLayoutId(int viewType);

    public abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public int getViewType(int position) {
        return 0;
    }

    public List<T> getData() {
        return mList;
    }

    void setData(List<T> list) {
        mList.clear();
        if (list != null) mList.addAll(list);
    }

    /** Inflates and fills the page at position. */
    BaseViewHolder<T> createPage(ViewGroup parent, int position) {
        int layoutId = getLayoutId(getViewType(position));
        BaseViewHolder<T> holder = new BaseViewHolder<>(
                LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        bindData(holder, mList.get(position), position, mList.size());
        return holder;
    }
}
