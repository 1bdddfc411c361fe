/*
 * Binds an OvertimeAnalyzeActivity to a BarChart and a RecyclerView found under a root view;
 * unbind, allowed once, sets both activity fields back to null.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.obravik.home_module.R;

public class OvertimeAnalyzeActivity_ViewBinding implements Unbinder {
    private OvertimeAnalyzeActivity target;

    public OvertimeAnalyzeActivity_ViewBinding(OvertimeAnalyzeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * There are no click handlers here, so nothing beyond the target is kept. A missing or
     * mistyped view throws during construction.
     */
    public OvertimeAnalyzeActivity_ViewBinding(OvertimeAnalyzeActivity target, View source) {
        this.target = target;

        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OvertimeAnalyzeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.barChart = null;
        target.rvList = null;
    }
}
