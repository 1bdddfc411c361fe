package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (the library is served only
 * from JitPack, not Maven Central). It is the project's MyBaseQuickAdapter with BaseViewHolder
 * as the holder.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends MyBaseQuickAdapter<T, K> {

    public BaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected abstract void convert(K helper, T item);

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }
}
