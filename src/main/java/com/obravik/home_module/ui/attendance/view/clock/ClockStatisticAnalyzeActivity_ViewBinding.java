/*
 * Looks up the bar chart and the list view of a ClockStatisticAnalyzeActivity by resource id and
 * stores them in its fields, then clears those fields again on unbind.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.obravik.home_module.R;

public class ClockStatisticAnalyzeActivity_ViewBinding implements Unbinder {

    private ClockStatisticAnalyzeActivity target;

    /**
     * Searches the window's whole decor view, so any id in the activity's content layout can be
     * found; the layout must already be set on the window when this runs.
     */
    public ClockStatisticAnalyzeActivity_ViewBinding(ClockStatisticAnalyzeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClockStatisticAnalyzeActivity_ViewBinding(ClockStatisticAnalyzeActivity target,
                                                     View source) {
        this.target = target;

        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClockStatisticAnalyzeActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barChart = null;
        target.rvList = null;
    }
}
