/*
 * Connects the overtime calendar detail activity to its layout. It finds the year-month label, the
 * previous and next month rows with their icons, the calendar container, the list and the add
 * label, and stores each one in the activity's fields. Only the two month rows get click handling,
 * through debounced listeners that call onMonthBefore and onMonthNext. unbind clears every field
 * and both listeners, and it throws if called twice.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class OvertimeCalendarDetailActivity_ViewBinding implements Unbinder {
    private OvertimeCalendarDetailActivity target;

    private View linMonthBeforeView;
    private View linMonthNextView;

    /**
     * Uses the activity window's decor view as the search root, so the content view must already
     * be set.
     */
    public OvertimeCalendarDetailActivity_ViewBinding(OvertimeCalendarDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OvertimeCalendarDetailActivity_ViewBinding(final OvertimeCalendarDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step, and it throws if the view is missing
        // or is of another class.
        target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
        // The month rows need both a field and a listener, so each view is found once, then cast
        // for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.lin_month_before, "field 'linMonthBefore' and method 'onMonthBefore'");
        target.linMonthBefore = Utils.castView(view, R.id.lin_month_before, "field 'linMonthBefore'", LinearLayout.class);
        linMonthBeforeView = view;
        // The debounced listener ignores a click that arrives before the main thread re-enables
        // it, so a quick double tap moves one month, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMonthBefore();
            }
        });
        target.iconMonthBefore = Utils.findRequiredViewAsType(source, R.id.icon_month_before, "field 'iconMonthBefore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_month_next, "field 'linMonthNext' and method 'onMonthNext'");
        target.linMonthNext = Utils.castView(view, R.id.lin_month_next, "field 'linMonthNext'", LinearLayout.class);
        linMonthNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMonthNext();
            }
        });
        // Only the rows are clickable; the icons are bound as fields alone.
        target.iconMonthNext = Utils.findRequiredViewAsType(source, R.id.icon_month_next, "field 'iconMonthNext'", ImageView.class);
        target.relCalendar = Utils.findRequiredViewAsType(source, R.id.rel_calendar, "field 'relCalendar'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.addTextView = Utils.findRequiredViewAsType(source, R.id.addTextView, "field 'addTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        OvertimeCalendarDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before clearing makes any later call fail the check above.
        this.target = null;

        target.tvYearMonth = null;
        target.linMonthBefore = null;
        target.iconMonthBefore = null;
        target.linMonthNext = null;
        target.iconMonthNext = null;
        target.relCalendar = null;
        target.rvList = null;
        target.addTextView = null;

        // Removing the listeners stops the rows from keeping the activity reachable after unbind.
        linMonthBeforeView.setOnClickListener(null);
        linMonthBeforeView = null;
        linMonthNextView.setOnClickListener(null);
        linMonthNextView = null;
    }
}
