/*
 * Wraps one list row's view, caches child views by id, and offers chained setters used from
 * convert. addOnClickListener routes taps on chosen children to the adapter's child-click
 * listener, converting the position to a data index. The adapter link comes from setAdapter,
 * called in MyBaseQuickAdapter.onCreateViewHolder.
 */
package com.obravik.common_library.adapters.helper;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项的ViewHolder：缓存查找过的子View，提供常用的设置方法，
 * 并把指定子View的点击交给适配器的 OnItemChildClickListener
 */
public class MyBaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * 已查找过的子View
     */
    private final SparseArray<View> views = new SparseArray<>();

    /**
     * Null for holders created outside the adapter, in which case child clicks do nothing.
     */
    private MyBaseQuickAdapter adapter;

    public MyBaseViewHolder(View view) {
        super(view);
    }

    /**
     * 查找子View，找到后缓存
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // An id that is not found caches null, so the next lookup searches the view tree
            // again.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public MyBaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // no view has that id.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * visible为true时显示，否则GONE
     */
    public MyBaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * visible为true时显示，否则INVISIBLE（仍占位）
     */
    public MyBaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public MyBaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public MyBaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * 子View的点击交给适配器的 OnItemChildClickListener，position为数据中的位置
     */
    public MyBaseViewHolder addOnClickListener(@IdRes final int... viewIds) {
        // Ids with no matching view are skipped; calling this again for the same id replaces that
        // view's earlier click listener.
        for (final int viewId : viewIds) {
            View view = getView(viewId);
            if (view != null) {
                if (!view.isClickable()) {
                    view.setClickable(true);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapter != null && adapter.getOnItemChildClickListener() != null) {
                            // The position is read at click time; NO_POSITION is dropped, and the
                            // header row is subtracted to give the data index.
                            int position = getBindingAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            position -= adapter.getHeaderLayoutCount();
                            adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                        }
                    }
                });
            }
        }
        return this;
    }

    MyBaseViewHolder setAdapter(MyBaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }
}
