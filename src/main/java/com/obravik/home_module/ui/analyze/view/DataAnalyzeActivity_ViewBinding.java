/*
 * Binds DataAnalyzeActivity's views: it fills ten view fields on the activity and wires four click
 * handlers, one on the right-hand selector and one on each of three tab containers. Each handler
 * is a debouncing listener that forwards to the activity, and each clicked view is also kept in a
 * field here so unbind can detach it. The constructor must run after the layout is inflated, since
 * a missing id or a view of the wrong type throws at once. unbind nulls the activity's fields,
 * then removes the listeners; calling it twice throws.
 */
package com.obravik.home_module.ui.analyze.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class DataAnalyzeActivity_ViewBinding implements Unbinder {
    private DataAnalyzeActivity target;

    /**
     * Click targets held only by this binder; the three tab containers are not stored on the
     * activity, so these fields are the one place they can be reached for unbinding.
     */
    private View linRightView;
    private View tabWorkView;
    private View tabAbnormalView;
    private View tabUseView;

    public DataAnalyzeActivity_ViewBinding(DataAnalyzeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DataAnalyzeActivity_ViewBinding(final DataAnalyzeActivity target, View source) {
        this.target = target;

        View view;
        // lin_right is looked up once and used twice: it is cast into the activity's field and
        // given the onTypeSelect click handler, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onTypeSelect'");
        target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
        linRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeSelect();
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvTabWork = Utils.findRequiredViewAsType(source, R.id.tv_tab_work, "field 'tvTabWork'", TextView.class);
        target.viewTabWork = Utils.findRequiredView(source, R.id.view_tab_work, "field 'viewTabWork'");
        target.tvTabAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_tab_abnormal, "field 'tvTabAbnormal'", TextView.class);
        target.viewTabAbnormal = Utils.findRequiredView(source, R.id.view_tab_abnormal, "field 'viewTabAbnormal'");
        target.tvTabUse = Utils.findRequiredViewAsType(source, R.id.tv_tab_use, "field 'tvTabUse'", TextView.class);
        target.viewTabUse = Utils.findRequiredView(source, R.id.view_tab_use, "field 'viewTabUse'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.waterMark = Utils.findRequiredView(source, R.id.view_mark, "field 'waterMark'");
        view = Utils.findRequiredView(source, R.id.lin_tab_work, "method 'onTabChange'");
        tabWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onTabChange can tell which of the three tab
                // containers was pressed; all three share this handler.
                target.onTabChange(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_tab_abnormal, "method 'onTabChange'");
        tabAbnormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabChange(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_tab_use, "method 'onTabChange'");
        tabUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabChange(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DataAnalyzeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second call fail with the exception above rather
        // than touching an activity already released.
        this.target = null;

        target.linRight = null;
        target.tvRight = null;
        target.tvTabWork = null;
        target.viewTabWork = null;
        target.tvTabAbnormal = null;
        target.viewTabAbnormal = null;
        target.tvTabUse = null;
        target.viewTabUse = null;
        target.viewPager = null;
        target.waterMark = null;

        // Removing each listener drops the anonymous class that captures the activity, so the
        // views no longer keep it reachable.
        linRightView.setOnClickListener(null);
        linRightView = null;
        tabWorkView.setOnClickListener(null);
        tabWorkView = null;
        tabAbnormalView.setOnClickListener(null);
        tabAbnormalView = null;
        tabUseView.setOnClickListener(null);
        tabUseView = null;
    }
}
