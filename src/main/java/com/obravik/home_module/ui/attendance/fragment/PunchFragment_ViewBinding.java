/*
 * Binds PunchFragment's views from the fragment's root view: eight fields, including two
 * RecyclerViews, are stored on the fragment, and three controls get debouncing click handlers. The
 * punch-on and punch-off layouts are both stored and clickable, calling onDuty and offDuty, while
 * the detail button only calls onPunchDetail. unbind nulls the eight fields, removes the three
 * listeners and throws on a second call.
 */
package com.obravik.home_module.ui.attendance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class PunchFragment_ViewBinding implements Unbinder {
    private PunchFragment target;

    private View punchOnView;
    private View punchOffView;
    private View detailView;

    /**
     * Takes the root view explicitly because a fragment has no window of its own; every id must be
     * present under that view or construction throws.
     */
    public PunchFragment_ViewBinding(final PunchFragment target, View source) {
        this.target = target;

        View view;
        target.tv_punch_statistics = Utils.findRequiredViewAsType(source, R.id.tv_punch_statistics, "field 'tv_punch_statistics'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        // lin_punch_on is looked up once and reused for the field cast and the onDuty listener, so
        // both refer to the same view.
        view = Utils.findRequiredView(source, R.id.lin_punch_on, "field 'linPunchOn' and method 'onDuty'");
        target.linPunchOn = Utils.castView(view, R.id.lin_punch_on, "field 'linPunchOn'", LinearLayout.class);
        punchOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDuty();
            }
        });
        // Same pattern for lin_punch_off, but wired to offDuty rather than onDuty.
        view = Utils.findRequiredView(source, R.id.lin_punch_off, "field 'linPunchOff' and method 'offDuty'");
        target.linPunchOff = Utils.castView(view, R.id.lin_punch_off, "field 'linPunchOff'", LinearLayout.class);
        punchOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.offDuty();
            }
        });
        target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rvPlan'", RecyclerView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // btn_punch_detail is not a fragment field; detailView here is its only reference, kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.btn_punch_detail, "method 'onPunchDetail'");
        detailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPunchDetail();
            }
        });
    }

    @Override
    public void unbind() {
        PunchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_punch_statistics = null;
        target.tvName = null;
        target.tvDuty = null;
        target.tvCompany = null;
        target.linPunchOn = null;
        target.linPunchOff = null;
        target.rvPlan = null;
        target.rvList = null;

        // Detaching each listener drops its captured reference to the fragment, so the views no
        // longer hold the fragment through it.
        punchOnView.setOnClickListener(null);
        punchOnView = null;
        punchOffView.setOnClickListener(null);
        punchOffView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
