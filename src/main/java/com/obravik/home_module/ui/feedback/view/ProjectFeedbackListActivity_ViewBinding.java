/*
 * Binds a ProjectFeedbackListActivity to its layout. It assigns the search input, the start and
 * end time labels, the list, its swipe-refresh container and a close image to the activity's
 * fields. The two time labels and the close image also get debounced click listeners that call
 * onTimeStart, onTimeEnd and onViewClicked. unbind nulls those fields and removes the three
 * listeners, and it throws if called a second time.
 */
package com.obravik.home_module.ui.feedback.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class ProjectFeedbackListActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; a null value marks the binding as cleared.
     */
    private ProjectFeedbackListActivity target;

    private View view7f0902d5;
    private View view7f0902d9;
    private View view7f0902a5;

    public ProjectFeedbackListActivity_ViewBinding(ProjectFeedbackListActivity target) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectFeedbackListActivity_ViewBinding(final ProjectFeedbackListActivity target, View source) {
        this.target = target;

        View view;
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        // The start label is both a field and a click target, so the found view is cast for the
        // field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onTimeStart'");
        target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        view7f0902d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeStart();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onTimeEnd'");
        target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        view7f0902d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeEnd();
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The field is mSwipeRefreshLayout while the id is swipeLayout; the binding goes by the
        // id, so renaming either side needs this line changed too.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The close image is both a field and the click target for onViewClicked, so one lookup
        // feeds the cast and the listener.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        view7f0902a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProjectFeedbackListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.etInput = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.rvList = null;
        target.mSwipeRefreshLayout = null;
        target.imgClose = null;

        // Detaching the listeners drops the views' references to the activity held by each
        // anonymous listener.
        view7f0902d5.setOnClickListener(null);
        view7f0902d5 = null;
        view7f0902d9.setOnClickListener(null);
        view7f0902d9 = null;
        view7f0902a5.setOnClickListener(null);
        view7f0902a5 = null;
    }
}
