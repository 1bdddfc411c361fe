package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (not on Maven Central):
 * an item that names its own view type for a multi-type adapter.
 */
public interface MultiItemEntity {
    int getItemType();
}
