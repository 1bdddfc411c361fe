/*
 * Extends the base adapter with per-item layouts and in-place tree expansion. getDefItemViewType
 * takes the type from each item and onCreateDefViewHolder looks up its layout in layouts, so
 * addItemType must run for every type before rows are created. expand and collapse change mData
 * directly, inserting or removing a node's visible descendants, and then notify with positions
 * shifted by the header count. The expanded flag on each IExpandable node decides which
 * descendants are visible.
 */
package com.obravik.common_library.adapters.helper;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 多类型列表适配器：每条数据的 getItemType 决定用 addItemType 登记的哪个布局。
 * 数据是 IExpandable 的树节点时，expand/collapse 在其下插入或移除子节点。
 */
public abstract class MyBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends MyBaseViewHolder> extends MyBaseQuickAdapter<T, K> {

    /**
     * 类型 -> 布局
     */
    private SparseIntArray layouts;

    /**
     * The type returned for a null item; it has a layout only if addItemType registered it.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;

    public MyBaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        if (item != null) {
            return item.getItemType();
        }
        return DEFAULT_VIEW_TYPE;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every type must be registered first: an unregistered type yields layout 0 from
        // SparseIntArray.get, and before any registration layouts is still null.
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    /**
     * 登记一种类型的布局；同一类型登记两次时后一次有效
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    /**
     * 展开position（列表中的位置）处的节点，把其子节点（及已展开的子孙）插入到它下面
     *
     * @return 插入的条数
     */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        // Converts the adapter position to an mData index; with 2 headers, position 5 becomes
        // index 3.
        position -= getHeaderLayoutCount();
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        List<T> subItems = expandable.getSubItems();
        // A node with no children is still marked expanded and rebound so its row can show that
        // state, but nothing is inserted.
        if (subItems == null || subItems.isEmpty()) {
            expandable.setExpanded(true);
            notifyItemChanged(position + getHeaderLayoutCount());
            return 0;
        }
        int subItemCount = 0;
        // An already expanded node inserts nothing; the notifications below then report its row as
        // changed and an empty range as inserted.
        if (!expandable.isExpanded()) {
            mData.addAll(position + 1, subItems);
            // Counts the direct children plus whatever recursiveExpand inserts beneath children
            // that were already expanded.
            subItemCount += subItems.size() + recursiveExpand(position + 1, subItems);
            expandable.setExpanded(true);
        }
        int parentPos = position + getHeaderLayoutCount();
        notifyItemChanged(parentPos);
        // Insertion starts just below the parent. For example, with one header and a parent at
        // mData index 3 with 2 children, row 4 is reported changed and rows 5 and 6 inserted.
        notifyItemRangeInserted(parentPos + 1, subItemCount);
        return subItemCount;
    }

    /**
     * 已展开的子节点把它们的子节点也插入进来
     */
    @SuppressWarnings("unchecked")
    private int recursiveExpand(int position, List<T> list) {
        int count = 0;
        // Walks the children from last to first, with pos tracking each child's mData index.
        // Inserting below a later child first leaves the indices of earlier children unchanged.
        int pos = position + list.size() - 1;
        for (int i = list.size() - 1; i >= 0; i--, pos--) {
            if (list.get(i) instanceof IExpandable) {
                IExpandable item = (IExpandable) list.get(i);
                List<T> subList = item.getSubItems();
                if (item.isExpanded() && subList != null && !subList.isEmpty()) {
                    // Recurses into the grandchildren so that expanded nodes at any depth bring
                    // their own subtrees back.
                    mData.addAll(pos + 1, subList);
                    int subItemCount = recursiveExpand(pos + 1, subList);
                    count += subItemCount + subList.size();
                }
            }
        }
        return count;
    }

    /**
     * 收起position（列表中的位置）处的节点，移除其下显示的全部子孙节点
     *
     * @return 移除的条数
     */
    public int collapse(int position) {
        position -= getHeaderLayoutCount();
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        // Descendants are removed before the flag is cleared, because recursiveCollapse only
        // removes the children of nodes still marked expanded.
        int subItemCount = recursiveCollapse(position);
        expandable.setExpanded(false);
        int parentPos = position + getHeaderLayoutCount();
        notifyItemChanged(parentPos);
        // The removed rows directly follow the parent, so the count alone gives the range.
        notifyItemRangeRemoved(parentPos + 1, subItemCount);
        return subItemCount;
    }

    @SuppressWarnings("unchecked")
    private int recursiveCollapse(int position) {
        T item = getItem(position);
        // An item that is not an IExpandable has nothing to remove.
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable expandable = (IExpandable) item;
        int subItemCount = 0;
        // A collapsed node has no visible children, so nothing is removed and its subtree keeps
        // its own expanded flags.
        if (expandable.isExpanded()) {
            List<T> subItems = expandable.getSubItems();
            if (subItems == null) {
                return 0;
            }
            // Goes from the last child to the first and finds each one with indexOf, which
            // compares with equals and takes the first match; children not currently in mData are
            // skipped.
            for (int i = subItems.size() - 1; i >= 0; i--) {
                T subItem = subItems.get(i);
                int pos = mData.indexOf(subItem);
                if (pos < 0) {
                    continue;
                }
                if (subItem instanceof IExpandable) {
                    // Grandchildren lie after the child, so removing them first leaves pos valid
                    // for the child's own removal. Their expanded flags stay set, so they show
                    // again on the next expand.
                    subItemCount += recursiveCollapse(pos);
                }
                mData.remove(pos);
                subItemCount++;
            }
        }
        return subItemCount;
    }

    /**
     * Takes the same header-free index as mData and returns null for a non-tree item, which expand
     * and collapse treat as nothing to do.
     */
    private IExpandable getExpandableItem(int position) {
        T item = getItem(position);
        if (item instanceof IExpandable) {
            return (IExpandable) item;
        }
        return null;
    }
}
