/*
 * Binds the list screen's views to an IndexListActivity: a mark view, a toolbar, a bar chart, a
 * title label, a RecyclerView, a clickable date label, three value labels each paired with a unit
 * label, and a comparison label. Only the date label gets a click handler, and it calls the
 * activity's no-argument onClick. The one-argument constructor uses the window's decor view as the
 * search root, so the content view must be set before binding. unbind nulls the thirteen fields
 * and detaches that one listener, and a second call throws.
 */
package com.obravik.home_module.ui.operationindexanalysis.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class IndexListActivity_ViewBinding implements Unbinder {
  private IndexListActivity target;

  private View tvDateView;

  public IndexListActivity_ViewBinding(IndexListActivity target) {
    // The decor view is the root of the whole window, so ids from the activity's content layout
    // are found under it.
    this(target, target.getWindow().getDecorView());
  }

  public IndexListActivity_ViewBinding(final IndexListActivity target, View source) {
    this.target = target;

    View view;
    target.waterMark = Utils.findRequiredView(source, R.id.view_mark, "field 'waterMark'");
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    // The chart type is checked like any other view, so a layout whose bar_chart is not a BarChart
    // fails here.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tvTitleDesc'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The date label is looked up once untyped so the same view can carry both the field and the
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The numbered labels come in value and unit pairs, for example tvText1 with tvText1Unit, all
    // required to be present.
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.tvText1Unit = Utils.findRequiredViewAsType(source, R.id.tv_text1_unit, "field 'tvText1Unit'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
    target.tvText2Unit = Utils.findRequiredViewAsType(source, R.id.tv_text2_unit, "field 'tvText2Unit'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
    target.tvText3Unit = Utils.findRequiredViewAsType(source, R.id.tv_text3_unit, "field 'tvText3Unit'", TextView.class);
    target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tv_compare, "field 'tvCompare'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waterMark = null;
    target.autoToolbar = null;
    target.barChart = null;
    target.tvTitleDesc = null;
    target.rvList = null;
    target.tvDate = null;
    target.tvText1 = null;
    target.tvText1Unit = null;
    target.tvText2 = null;
    target.tvText2Unit = null;
    target.tvText3 = null;
    target.tvText3Unit = null;
    target.tvCompare = null;

    // The date label is the only view with a listener, so it is the only one that needs detaching.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
