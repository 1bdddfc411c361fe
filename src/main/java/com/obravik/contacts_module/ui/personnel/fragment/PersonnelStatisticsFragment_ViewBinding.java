/*
 * Attaches a PersonnelStatisticsFragment to the views of its layout. A description label, a
 * CustomMonthsView, an MPAndroidChart BarChart and a RecyclerView are stored in fragment fields,
 * and the time label sends debounced clicks to onTime. unbind clears those fields and the
 * listener, and it throws if called twice.
 */
package com.obravik.contacts_module.ui.personnel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.contacts_module.R;

public class PersonnelStatisticsFragment_ViewBinding implements Unbinder {
    private PersonnelStatisticsFragment target;

    private View timeView;

    /**
     * There is no one-argument constructor here, so the caller must pass the fragment's root view
     * as source, and every id looked up below must exist inside it.
     */
    public PersonnelStatisticsFragment_ViewBinding(final PersonnelStatisticsFragment target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.customMonthView = Utils.findRequiredViewAsType(source, R.id.custom_month, "field 'customMonthView'", CustomMonthsView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_time, "method 'onTime'");
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTime();
            }
        });
    }

    @Override
    public void unbind() {
        PersonnelStatisticsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before touching any view makes a repeated unbind fail fast at the check
        // above.
        this.target = null;

        target.tvDesc = null;
        target.customMonthView = null;
        target.barChart = null;
        target.rvList = null;

        timeView.setOnClickListener(null);
        timeView = null;
    }
}
