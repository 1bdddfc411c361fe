package com.chad.library.adapter.base;

import android.view.View;

import com.obravik.common_library.adapters.helper.MyBaseViewHolder;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (the library is served only
 * from JitPack, not Maven Central). It is the project's MyBaseViewHolder, whose members are the
 * ones the callers use.
 */
public class BaseViewHolder extends MyBaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
