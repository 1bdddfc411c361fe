/*
 * Connects FacilityFragment to its layout: it looks up each required view by id, stores it in the
 * matching fragment field and routes clicks on the close icon, add button and search row to the
 * fragment's handler methods. unbind reverses this, and it may run only once.
 */
package com.obravik.common_library.ui.manage.fragment.facility;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class FacilityFragment_ViewBinding implements Unbinder {
    private FacilityFragment target;

    private View viewImgClose;
    private View viewBtnAdd;
    private View viewLinSearch;

    /**
     * Each lookup throws if the id is missing from source or has the wrong type; the description
     * string names the field or method in that error.
     */
    public FacilityFragment_ViewBinding(final FacilityFragment target, View source) {
        this.target = target;

        View view;
        target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        // These view references are kept only so unbind can detach the listeners.
        viewImgClose = view;
        // A debouncing listener drops repeat clicks that arrive too close together, on top of the
        // fragment's own NoDoubleClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddFacility'");
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddFacility();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_search, "method 'onSearch'");
        viewLinSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearch();
            }
        });
    }

    @Override
    public void unbind() {
        FacilityFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.rvList = null;
        target.mSwipeRefreshLayout = null;
        target.imgClose = null;

        // Removing the listeners stops the views from keeping the fragment reachable after unbind.
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewLinSearch.setOnClickListener(null);
        viewLinSearch = null;
    }
}
