/*
 * Decides which rows may be picked up for dragging and onto which rows they may be dropped, and
 * receives each move step as adapter positions; ItemTouchHelperCallback makes these calls.
 */
package com.obravik.common_library.adapters.helper.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动排序：哪一项可以拖动、可以放到哪一项的位置，以及拖动一步后交换数据
 */
public interface IMoveAndSwipeCallback {
    boolean isCanMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    boolean isCanTouch(RecyclerView.ViewHolder source);

    void onItemMove(int srcPosition, int targetPosition);
}
