/*
 * Lets ItemTouchHelper start a drag on long press, with swiping turned off. getMovementFlags asks
 * isCanTouch for each row and allows four directions in a grid, otherwise only up and down. onMove
 * asks isCanMove and, when the move is allowed, passes the from and to positions to onItemMove,
 * which is left to move the data and notify the adapter. With no callback set, rows can be picked
 * up but onMove refuses every drop.
 */
package com.obravik.common_library.adapters.helper.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 长按拖动排序（不支持侧滑删除）：是否可拖、可放由 IMoveAndSwipeCallback 决定
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private IMoveAndSwipeCallback iMoveAndSwipeCallback;

    public void setiMoveAndSwipeCallback(IMoveAndSwipeCallback iMoveAndSwipeCallback) {
        this.iMoveAndSwipeCallback = iMoveAndSwipeCallback;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (iMoveAndSwipeCallback != null && !iMoveAndSwipeCallback.isCanTouch(viewHolder)) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags;
        // Subclasses of GridLayoutManager, such as FullyGridLayoutManager, also match here and get
        // four-direction dragging.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (iMoveAndSwipeCallback == null || !iMoveAndSwipeCallback.isCanMove(viewHolder, target)) {
            return false;
        }
        // Positions are read as each step happens; returning true tells ItemTouchHelper the move
        // was accepted.
        iMoveAndSwipeCallback.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    /**
     * Swipe flags are always 0 and isItemViewSwipeEnabled returns false, so there is nothing to
     * handle here.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
