/*
 * Connects CarListActivity's view fields to its layout and sends clicks on three views to its
 * handler methods. The constructor looks up each view by id, casts it to the field's type and
 * wraps each handler in ButterKnife's debouncing click listener. It keeps the clickable views
 * privately so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.obravik.common_library.ui.manage.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.AutoToolbar;

public class CarListActivity_ViewBinding implements Unbinder {
    private CarListActivity target;

    private View viewLinRight;
    private View viewImgClose;
    private View viewLinSearch;

    public CarListActivity_ViewBinding(CarListActivity target) {
        // Looks up views under the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CarListActivity_ViewBinding(final CarListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, with the quoted description, if the id is missing or the view has a
        // different type.
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
        // One lookup serves both the linRight field and the onTypeSelect listener.
        view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onTypeSelect'");
        target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
        viewLinRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeSelect();
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        viewImgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // lin_search has no field on the activity; only its listener is set, and the view is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.lin_search, "method 'onSearch'");
        viewLinSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
    }

    @Override
    public void unbind() {
        CarListActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoToolbar = null;
        target.linRight = null;
        target.tvRight = null;
        target.rvList = null;
        target.etInput = null;
        target.imgClose = null;
        target.mSwipeRefreshLayout = null;

        // Removing the listeners drops the views' references to the listeners, which hold the
        // activity.
        viewLinRight.setOnClickListener(null);
        viewLinRight = null;
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewLinSearch.setOnClickListener(null);
        viewLinSearch = null;
    }
}
