/*
 * Binds ClockOutSideFragment's views from the fragment's root view: thirteen fields are filled,
 * covering two tabs that each have a label, a plain view and count views, plus a CustomDaysView, a
 * ViewPager and a submit layout. Five controls get debouncing click handlers: a company picker,
 * the two tab containers, both routed to onTabChange with the clicked view, an add control and a
 * signature control. None of those five views is stored on the fragment, so this binder keeps them
 * for unbind, which nulls the thirteen fields, detaches the listeners and throws if called again.
 */
package com.obravik.home_module.ui.attendance.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.home_module.R;

public class ClockOutSideFragment_ViewBinding implements Unbinder {
    private ClockOutSideFragment target;

    private View companysView;
    private View tab0LayoutView;
    private View tab1LayoutView;
    private View addView;
    private View signatureView;

    /**
     * There is no constructor taking only the target: a fragment has no window, so the caller must
     * pass the inflated root view, and every id below must be present under it.
     */
    public ClockOutSideFragment_ViewBinding(final ClockOutSideFragment target, View source) {
        this.target = target;

        View view;
        target.rightTextView = Utils.findRequiredViewAsType(source, R.id.rightTextView, "field 'rightTextView'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        // customDayView is typed as the shared library's CustomDaysView, so the layout must
        // declare that widget at custom_day or the cast throws.
        target.customDayView = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'customDayView'", CustomDaysView.class);
        target.tvTab0 = Utils.findRequiredViewAsType(source, R.id.tv_tab0, "field 'tvTab0'", TextView.class);
        target.viewTab0 = Utils.findRequiredView(source, R.id.view_tab0, "field 'viewTab0'");
        target.tvCount0 = Utils.findRequiredViewAsType(source, R.id.tv_count0, "field 'tvCount0'", TextView.class);
        // These two fields are bound as FrameLayout, not TextView, so the views with these ids
        // must be FrameLayouts or subclasses.
        target.tvCount0s = Utils.findRequiredViewAsType(source, R.id.tv_count0s, "field 'tvCount0s'", FrameLayout.class);
        target.tvCount1s = Utils.findRequiredViewAsType(source, R.id.tv_count1s, "field 'tvCount1s'", FrameLayout.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
        target.viewTab1 = Utils.findRequiredView(source, R.id.view_tab1, "field 'viewTab1'");
        target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.linSubmit = Utils.findRequiredViewAsType(source, R.id.lin_submit, "field 'linSubmit'", LinearLayout.class);
        // tv_companys is distinct from tv_company above: the first is only a click target for
        // onCompany, the second only a bound field.
        view = Utils.findRequiredView(source, R.id.tv_companys, "method 'onCompany'");
        companysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompany();
            }
        });
        // fl_tab0 and fl_tab1 share onTabChange; passing p0 lets the fragment tell the two tabs
        // apart by the clicked view.
        view = Utils.findRequiredView(source, R.id.fl_tab0, "method 'onTabChange'");
        tab0LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabChange(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_tab1, "method 'onTabChange'");
        tab1LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabChange(p0);
            }
        });
        // addTextView and tv_signature are click-only; the fragment gets no field for either, so
        // addView and signatureView are their only references.
        view = Utils.findRequiredView(source, R.id.addTextView, "method 'onAdd'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_signature, "method 'onSignature'");
        signatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignature();
            }
        });
    }

    @Override
    public void unbind() {
        ClockOutSideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields are cleared is what makes a repeated unbind fail with
        // the exception above.
        this.target = null;

        target.rightTextView = null;
        target.tvCompany = null;
        target.customDayView = null;
        target.tvTab0 = null;
        target.viewTab0 = null;
        target.tvCount0 = null;
        target.tvCount0s = null;
        target.tvCount1s = null;
        target.tvTab1 = null;
        target.viewTab1 = null;
        target.tvCount1 = null;
        target.viewPager = null;
        target.linSubmit = null;

        // Listeners are removed after the fields are cleared; the five click views are reachable
        // only through this binder, so this is the single place they can be detached.
        companysView.setOnClickListener(null);
        companysView = null;
        tab0LayoutView.setOnClickListener(null);
        tab0LayoutView = null;
        tab1LayoutView.setOnClickListener(null);
        tab1LayoutView = null;
        addView.setOnClickListener(null);
        addView = null;
        signatureView.setOnClickListener(null);
        signatureView = null;
    }
}
