/*
 * Vertical RecyclerView that lists upload entries through QYSPhotoUploadAdapter. The click
 * listener is kept in the view as well as the adapter, so it survives setData creating a new
 * adapter, whichever of setData and setOnItemClickListener runs first. Change animations are off,
 * so refreshing a row redraws it without a cross-fade.
 */
package com.lorsalia.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.List;

public class QYSPhotoUploadChooseView extends RecyclerView {
    private List<QYSPhotoUploadBean> mData;
    private QYSPhotoUploadAdapter mAdapter;
    private Context mContext;
    private LinearLayoutManager mLayoutManager;
    private QYSPhotoUploadAdapter.OnItemClickListener mClickListener;

    public QYSPhotoUploadChooseView(Context context) {
        this(context, null);
    }

    public QYSPhotoUploadChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QYSPhotoUploadChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(mLayoutManager);
        ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * A null list is ignored and the current adapter stays; otherwise a new adapter wraps the
     * given list itself.
     */
    public void setData(List<QYSPhotoUploadBean> data) {
        if (null != data) {
            mData = data;
            mAdapter = new QYSPhotoUploadAdapter(mContext, mData);
            setAdapter(mAdapter);
            if (null != mClickListener) {
                mAdapter.setOnItemClickListener(mClickListener);
            }
        }
    }

    public void setOnItemClickListener(QYSPhotoUploadAdapter.OnItemClickListener clickListener) {
        mClickListener = clickListener;
        if (null != mAdapter) {
            mAdapter.setOnItemClickListener(clickListener);
        }
    }

    /**
     * Drops the listener from both the view and its adapter, so later taps reach no one.
     */
    public void unregisterCallback() {
        mClickListener = null;
        if (null != mAdapter) {
            mAdapter.setOnItemClickListener(null);
        }
    }

    /**
     * Needs setData to have run first; after a full refresh it scrolls the last row to the top,
     * for example index 4 for five entries.
     */
    public void update() {
        mAdapter.notifyDataSetChanged();
        mLayoutManager.scrollToPositionWithOffset(mData.size() - 1, 0);
    }

}
