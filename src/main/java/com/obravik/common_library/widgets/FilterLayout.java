/*
 * Shows a horizontal RecyclerView of filter items through a FilterAdapter built with a text size
 * from the f_text_size attribute. Tapping an item's close image removes that item and passes the
 * remaining list to the registered FilterLayoutItemClickListener. setList replaces the data and
 * addList appends to it. clearAll empties the adapter's list in place and refreshes it without
 * calling the listener.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.adapters.FilterAdapter;
import com.obravik.common_library.widgets.interfaces.FilterLayoutItemClickListener;
import com.obravik.common_library.widgets.layoutmanager.HorizontalItemDecoration;

import java.util.List;

/**
 *  description：通用筛选框
 */

public class FilterLayout<T> extends LinearLayout {
    private String TAG = getClass().getSimpleName();
    private RecyclerView filterRecyclerView;
    private FilterAdapter filterAdapter;

    private FilterLayoutItemClickListener filterLayoutItemClickListener;

    public FilterLayout(Context context) {
        this(context, null);
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
        initEvent();
    }


    private void initEvent() {
        // Only clicks on closeImageView count; the item is removed by adapter position before the
        // listener receives getData(), so it sees the list without that item.
        filterAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.closeImageView) {
                filterAdapter.remove(position);
                if (filterLayoutItemClickListener != null) {
                    filterLayoutItemClickListener.onItemClick(filterAdapter.getData());
                }
            }
        });
    }

    private void initView(Context context, AttributeSet attrs) {
        View inflate = View.inflate(context, R.layout.common_layout_filter, this);
        filterRecyclerView = inflate.findViewById(R.id.filterRecyclerView);
        TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.CommonFilterLayout);
        // Stays 0 when no styled attributes are returned or the attribute is unset; the adapter
        // gets that value as is.
        float textSize=0;
        if (a!=null){
            textSize=a.getDimension(R.styleable.CommonFilterLayout_f_text_size,0);
            a.recycle();
        }

        filterRecyclerView.addItemDecoration(new HorizontalItemDecoration(29, filterRecyclerView.getContext(), false));
        filterAdapter = new FilterAdapter(textSize);
        filterRecyclerView.setAdapter(filterAdapter);
    }

    public void setFilterLayoutItemClickListener(FilterLayoutItemClickListener filterLayoutItemClickListener) {
        this.filterLayoutItemClickListener = filterLayoutItemClickListener;
    }

    public void setList(List<T> list) {
        if (filterAdapter != null) {
            filterAdapter.setNewData(list);
        }
    }

    public void addList(List<T> list) {
        if (filterAdapter != null) {
            filterAdapter.addData(list);
        }
    }

    /**
     * Clears the list returned by getData() directly, so the adapter must be refreshed by
     * notifyAdapter; an empty or null list is left untouched.
     */
    public void clearAll() {
        if (filterAdapter != null) {
            List<T> data= filterAdapter.getData();
            if (CollectionUtils.isNotEmpty(data)){
                data.clear();
                notifyAdapter();
            }
        }
    }

    public List<T> getList() {
        if (filterAdapter != null) {
            return filterAdapter.getData();
        }
        return null;
    }

    /**
     * Full refresh; used by clearAll after changing the data list in place.
     */
    public void notifyAdapter(){
        if (filterAdapter!=null){
            filterAdapter.notifyDataSetChanged();
        }
    }
}
