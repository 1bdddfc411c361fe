/*
 * Binds a single RecyclerView from an activity's view tree into its rvList field and clears it on
 * unbind, which throws if called twice.
 */
package com.obravik.home_module.ui.maintenance.view.record;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class SelectShopActivity_ViewBinding implements Unbinder {
    private SelectShopActivity target;

    public SelectShopActivity_ViewBinding(SelectShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The id is taken from the common library's R class, so that layout id must exist under
     * source.
     */
    public SelectShopActivity_ViewBinding(SelectShopActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
